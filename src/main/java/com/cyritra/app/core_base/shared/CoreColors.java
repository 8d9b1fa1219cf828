/*
 * Wraps Android color ids from the sibling R.color class in moko-resources ColorResource
 * constants, so shared code can refer to a color through a field. The class is abstract and holds
 * only static final fields, and each field is built once, when the class loads, from a single id.
 * Most field names copy the resource name without its underscores, but several differ, so check
 * the R.color entry rather than the field name before changing one.
 */
package com.cyritra.app.core_base.shared;

import dev.icerock.moko.resources.ColorResource;

public abstract class CoreColors {
   /**
    * Unlike the other fields, this one keeps the underscore of its resource name, color_272239.
    */
   public static final ColorResource color_272239 = new ColorResource(R.color.color_272239);
   public static final ColorResource color3C3357 = new ColorResource(R.color.color_3C3357);
   public static final ColorResource colorFFFFFF = new ColorResource(R.color.color_FFFFFF);
   public static final ColorResource color776E94 = new ColorResource(R.color.color_776E94);
   public static final ColorResource colorEBB46A = new ColorResource(R.color.color_EBB46A);
   /**
    * The name drops both underscores of color_20_776E94, and this id is separate from the
    * color_776E94 that color776E94 wraps.
    */
   public static final ColorResource color20776E94 = new ColorResource(R.color.color_20_776E94);
   /**
    * transparentColor and transparentMoko wrap two distinct R.color entries, transparent and
    * transparent_moko, so editing one leaves the other unchanged.
    */
   public static final ColorResource transparentColor = new ColorResource(R.color.transparent);
   public static final ColorResource transparentMoko = new ColorResource(R.color.transparent_moko);
   public static final ColorResource commonTxtColor = new ColorResource(R.color.commonTxtColor);
   public static final ColorResource colorACA1D31A = new ColorResource(R.color.color_ACA1D31A);
   public static final ColorResource colorACA1D3FF = new ColorResource(R.color.color_ACA1D3FF);
   public static final ColorResource colorEB6A6E = new ColorResource(R.color.color_EB6A6E);
   public static final ColorResource color789BDE = new ColorResource(R.color.color_789BDE);
   public static final ColorResource colorAB8CFF = new ColorResource(R.color.color_AB8CFF);
   public static final ColorResource color58DDC8 = new ColorResource(R.color.color_58DDC8);
   public static final ColorResource colorFF4D52 = new ColorResource(R.color.color_FF4D52);
   public static final ColorResource color4D436A = new ColorResource(R.color.color_4D436A);
   /**
    * whiteColor wraps R.color.white and white30 wraps R.color.white_30; neither is the
    * color_FFFFFF id that colorFFFFFF uses.
    */
   public static final ColorResource whiteColor = new ColorResource(R.color.white);
   public static final ColorResource white30 = new ColorResource(R.color.white_30);
   public static final ColorResource color135360 = new ColorResource(R.color.color_135360);
   public static final ColorResource color953D52 = new ColorResource(R.color.color_953D52);
   public static final ColorResource colorBA8844 = new ColorResource(R.color.color_BA8844);
   public static final ColorResource color473D67 = new ColorResource(R.color.color_473D67);
   public static final ColorResource color322854 = new ColorResource(R.color.color_322854);
   public static final ColorResource color392D61 = new ColorResource(R.color.color_392D61);
}
