/*
 * Wraps string ids from the sibling R.string class in moko-resources StringResource constants for
 * shared code. Each field is static final and is created once, when the class loads, from one id,
 * and its name is the camel-case form of the resource name. R.string also declares ids, such as
 * the feature_user_api_day, week and month entries, that no field here wraps, so exposing one of
 * those needs a new field.
 */
package com.cyritra.app.core_base.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class StringResources {
   public static final StringResource investmentsSimplified = new StringResource(R.string.investments_simplified);
   public static final StringResource bestOffers = new StringResource(R.string.best_offers);
   public static final StringResource viewAllOffers = new StringResource(R.string.view_all_offers);
   public static final StringResource saveInGold = new StringResource(R.string.save_in_gold);
   public static final StringResource couponApply = new StringResource(R.string.coupon_apply);
   public static final StringResource yourRewards = new StringResource(R.string.your_rewards);
   public static final StringResource doNotAskAgain = new StringResource(R.string.do_not_ask_again);
   public static final StringResource popular = new StringResource(R.string.popular);
   public static final StringResource moreOptions = new StringResource(R.string.more_options);
   public static final StringResource editProfile = new StringResource(R.string.edit_profile);
   public static final StringResource downloadInvoice = new StringResource(R.string.download_invoice);
   public static final StringResource savingsSimplified = new StringResource(R.string.savings_simplified);
   public static final StringResource financesSimplified = new StringResource(R.string.finances_simplified);
}
