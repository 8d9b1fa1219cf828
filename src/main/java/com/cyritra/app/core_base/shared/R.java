package com.cyritra.app.core_base.shared;

public final class R {
   private R() {
   }

   public static final class color {
      public static int backgroundColor = 2131099685;
      public static int color_000000B2 = 2131099742;
      public static int color_135360 = 2131099777;
      public static int color_141021 = 2131099779;
      public static int color_1C192A = 2131099810;
      public static int color_1F1B2E = 2131099823;
      public static int color_20_776E94 = 2131099833;
      public static int color_272239 = 2131099864;
      public static int color_27223900 = 2131099865;
      public static int color_2E2942 = 2131099910;
      public static int color_322854 = 2131099935;
      public static int color_37314B = 2131099972;
      public static int color_392D61 = 2131099983;
      public static int color_3C3357 = 2131100004;
      public static int color_443E5B = 2131100061;
      public static int color_473D67 = 2131100075;
      public static int color_4B4366 = 2131100101;
      public static int color_4D436A = 2131100107;
      public static int color_4D4765 = 2131100108;
      public static int color_504966 = 2131100129;
      public static int color_534A71 = 2131100142;
      public static int color_534C6B = 2131100144;
      public static int color_58DDC8 = 2131100163;
      public static int color_58DDC81A = 2131100164;
      public static int color_6637E4 = 2131100211;
      public static int color_68535C = 2131100220;
      public static int color_7745FF = 2131100250;
      public static int color_776E94 = 2131100257;
      public static int color_776E9433 = 2131100259;
      public static int color_776E944D = 2131100260;
      public static int color_789BDE = 2131100267;
      public static int color_9169FF = 2131100314;
      public static int color_953D52 = 2131100322;
      public static int color_AB8CFF = 2131100363;
      public static int color_AB8CFF1A = 2131100364;
      public static int color_ACA1D31A = 2131100367;
      public static int color_ACA1D3FF = 2131100368;
      public static int color_BA8844 = 2131100388;
      public static int color_D5CDF2 = 2131100427;
      public static int color_EB6A6E = 2131100454;
      public static int color_EBB46A = 2131100458;
      public static int color_EBB46A33 = 2131100459;
      public static int color_EEEAFF = 2131100469;
      public static int color_FF4D52 = 2131100513;
      public static int color_FFACA1D3 = 2131100528;
      public static int color_FFFFFF = 2131100556;
      public static int commonTxtColor = 2131100572;
      public static int transparent = 2131101811;
      public static int transparent_moko = 2131101813;
      public static int white = 2131101823;
      public static int white_30 = 2131101826;
   }

   public static final class raw {
      public static int remote_config_defaults_prod_json = 2131951660;
      public static int remote_config_defaults_prodreplica_json = 2131951661;
      public static int remote_config_defaults_staging_json = 2131951662;
   }

   public static final class string {
      public static int best_offers = 2132017244;
      public static int coupon_apply = 2132017601;
      public static int do_not_ask_again = 2132017654;
      public static int download_invoice = 2132017684;
      public static int edit_profile = 2132017702;
      public static int feature_user_api_day = 2132020349;
      public static int feature_user_api_days = 2132020350;
      public static int feature_user_api_month = 2132020352;
      public static int feature_user_api_months = 2132020353;
      public static int feature_user_api_week = 2132020355;
      public static int feature_user_api_weeks = 2132020356;
      public static int finances_simplified = 2132020462;
      public static int investments_simplified = 2132020708;
      public static int more_options = 2132020885;
      public static int popular = 2132021095;
      public static int save_in_gold = 2132021159;
      public static int savings_simplified = 2132021169;
      public static int view_all_offers = 2132021385;
      public static int your_rewards = 2132021469;
   }
}
