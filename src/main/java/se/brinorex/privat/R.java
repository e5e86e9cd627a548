package se.brinorex.privat;

public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background = 0x7f05006b;

    public static int splashBackground = 0x7f0500d2;

    private color() {}
  }

  public static final class dimen {
    public static int splash_icon_size = 0x7f060195;

    private dimen() {}
  }

  public static final class drawable {
    public static int abk = 0x7f070055;

    public static int abk_laying = 0x7f070056;

    public static int add_card = 0x7f070057;

    public static int amex_outlined = 0x7f070058;

    public static int arrow_outward = 0x7f07005b;

    public static int b2b_login = 0x7f07005e;

    public static int b2b_member_foretag_plus = 0x7f07005f;

    public static int b2b_member_foretag_plus_light = 0x7f070060;

    public static int b2b_member_saifa = 0x7f070061;

    public static int b2b_member_saifa_light = 0x7f070062;

    public static int b2b_onboarding = 0x7f070063;

    public static int b2b_select = 0x7f070064;

    public static int background_bear = 0x7f070065;

    public static int bg_gradient = 0x7f070066;

    public static int bg_onboarding = 0x7f070067;

    public static int block = 0x7f070068;

    public static int bransle_95 = 0x7f070069;

    public static int bransle_98 = 0x7f07006a;

    public static int bransle_adblue = 0x7f07006b;

    public static int bransle_cbg = 0x7f07006c;

    public static int bransle_diesel = 0x7f07006d;

    public static int bransle_e85 = 0x7f07006e;

    public static int bransle_hvo_100 = 0x7f07006f;

    public static int bransle_lbg = 0x7f070070;

    public static int bransle_lpg = 0x7f070071;

    public static int business_messages = 0x7f07007a;

    public static int card_thumb = 0x7f07007b;

    public static int check_circle = 0x7f07007c;

    public static int chevron = 0x7f07007d;

    public static int delete = 0x7f070093;

    public static int filter_alt = 0x7f070099;

    public static int freshfood = 0x7f07009a;

    public static int fuel = 0x7f07009b;

    public static int ic_account_box = 0x7f07009e;

    public static int ic_action_start = 0x7f07009f;

    public static int ic_arrow_forward = 0x7f0700a0;

    public static int ic_b2b_onboarding = 0x7f0700a1;

    public static int ic_back = 0x7f0700a2;

    public static int ic_bank_id = 0x7f0700a3;

    public static int ic_beach = 0x7f0700a4;

    public static int ic_bolt = 0x7f0700a5;

    public static int ic_bolt_filled = 0x7f0700a6;

    public static int ic_call = 0x7f0700a7;

    public static int ic_car = 0x7f0700ae;

    public static int ic_card = 0x7f0700af;

    public static int ic_card_amex = 0x7f0700b0;

    public static int ic_card_and_benefits = 0x7f0700b1;

    public static int ic_card_mastercard = 0x7f0700b2;

    public static int ic_card_visa = 0x7f0700b3;

    public static int ic_carwash = 0x7f0700b4;

    public static int ic_charge_bolt_stop = 0x7f0700b5;

    public static int ic_charging_available = 0x7f0700b6;

    public static int ic_charging_ccs = 0x7f0700b7;

    public static int ic_charging_chademo = 0x7f0700b8;

    public static int ic_charging_in_use = 0x7f0700b9;

    public static int ic_charging_not_available = 0x7f0700ba;

    public static int ic_charging_type1 = 0x7f0700bb;

    public static int ic_charging_type2 = 0x7f0700bc;

    public static int ic_check = 0x7f0700bd;

    public static int ic_cog = 0x7f0700bf;

    public static int ic_coupon = 0x7f0700c0;

    public static int ic_coupon_filled = 0x7f0700c1;

    public static int ic_deal = 0x7f0700c2;

    public static int ic_deal_filled = 0x7f0700c3;

    public static int ic_down = 0x7f0700c4;

    public static int ic_draft = 0x7f0700c5;

    public static int ic_error = 0x7f0700c6;

    public static int ic_exit = 0x7f0700c7;

    public static int ic_expand_less = 0x7f0700c8;

    public static int ic_expand_more = 0x7f0700c9;

    public static int ic_framed_person = 0x7f0700ca;

    public static int ic_fueltracker = 0x7f0700cb;

    public static int ic_hand_carwash = 0x7f0700cc;

    public static int ic_heart = 0x7f0700cd;

    public static int ic_history = 0x7f0700ce;

    public static int ic_home = 0x7f0700cf;

    public static int ic_home_filled = 0x7f0700d0;

    public static int ic_info = 0x7f0700d1;

    public static int ic_kaffe = 0x7f0700d2;

    public static int ic_laddning = 0x7f0700d4;

    public static int ic_link = 0x7f0700d5;

    public static int ic_lock = 0x7f0700d6;

    public static int ic_lock_open = 0x7f0700d7;

    public static int ic_log_in = 0x7f0700d8;

    public static int ic_log_out = 0x7f0700d9;

    public static int ic_loyalty = 0x7f0700da;

    public static int ic_mail = 0x7f0700db;

    public static int ic_map = 0x7f0700dc;

    public static int ic_map_filled = 0x7f0700dd;

    public static int ic_minus = 0x7f0700de;

    public static int ic_moon = 0x7f0700df;

    public static int ic_more = 0x7f0700e0;

    public static int ic_more_filled = 0x7f0700e1;

    public static int ic_navigate = 0x7f0700e6;

    public static int ic_not_near_me = 0x7f0700e7;

    public static int ic_notification_24dp = 0x7f0700e8;

    public static int ic_parking = 0x7f0700e9;

    public static int ic_person = 0x7f0700ea;

    public static int ic_phone = 0x7f0700eb;

    public static int ic_plus = 0x7f0700ec;

    public static int ic_brinorex_logo = 0x7f0700ed;

    public static int ic_privacy_policy = 0x7f0700ee;

    public static int ic_qr = 0x7f0700ef;

    public static int ic_question = 0x7f0700f0;

    public static int ic_receipt = 0x7f0700f1;

    public static int ic_remove_card = 0x7f0700f2;

    public static int ic_search = 0x7f0700f3;

    public static int ic_shoppingmode = 0x7f0700f4;

    public static int ic_shoppingmode_filled = 0x7f0700f5;

    public static int ic_stamp_card = 0x7f0700f6;

    public static int ic_star = 0x7f0700f7;

    public static int ic_star_filled = 0x7f0700f8;

    public static int ic_store = 0x7f0700f9;

    public static int ic_sun = 0x7f0700fa;

    public static int ic_system = 0x7f0700fb;

    public static int ic_terms = 0x7f0700fc;

    public static int ic_theme = 0x7f0700fd;

    public static int ic_transaction = 0x7f0700fe;

    public static int ic_vacuum = 0x7f0700ff;

    public static int ic_verified = 0x7f070100;

    public static int ic_verified_filled = 0x7f070101;

    public static int ic_vertical_dots = 0x7f070102;

    public static int ic_vertical_dots_bold = 0x7f070103;

    public static int ic_wc = 0x7f070104;

    public static int ic_x = 0x7f070105;

    public static int info = 0x7f070107;

    public static int login = 0x7f07010a;

    public static int mail = 0x7f07010b;

    public static int map_cluster = 0x7f07010c;

    public static int map_cluster_saifa = 0x7f07010d;

    public static int map_recharge = 0x7f07010e;

    public static int map_saifa = 0x7f07010f;

    public static int map_uno_x = 0x7f070110;

    public static int map_uno_x_truck = 0x7f070111;

    public static int map_yx = 0x7f070112;

    public static int mastercard_outlined = 0x7f070113;

    public static int member_badge = 0x7f07011e;

    public static int near_me = 0x7f07012a;

    public static int near_me_filled = 0x7f07012b;

    public static int offline_bolt = 0x7f070139;

    public static int pmc = 0x7f07013a;

    public static int pmc_card_background = 0x7f07013b;

    public static int pmc_laying = 0x7f07013c;

    public static int ppk_bg = 0x7f07013d;

    public static int ppk_laying = 0x7f07013e;

    public static int ppm = 0x7f07013f;

    public static int brinorex = 0x7f070140;

    public static int brinorex_charge = 0x7f070141;

    public static int brinorex_sjalvtvatt = 0x7f070142;

    public static int brinorex_slap = 0x7f070143;

    public static int brinorex_slap_bold = 0x7f070144;

    public static int brinorex_tung_lastbil_med_slap = 0x7f070145;

    public static int shopping_cart = 0x7f070154;

    public static int slap = 0x7f070147;

    public static int slap_one_way = 0x7f070148;

    public static int sms = 0x7f070149;

    public static int splash_background = 0x7f07014a;

    public static int stamp_card_placeholder = 0x7f07014b;

    public static int timer_filled = 0x7f07014e;

    public static int unfold_less = 0x7f070151;

    public static int unfold_more = 0x7f070152;

    public static int visa_outlined = 0x7f070153;

    private drawable() {}
  }

  public static final class font {
    public static int credit_card = 0x7f080000;

    public static int brinorex_sans_new_bold = 0x7f080001;

    public static int brinorex_sans_new_italic = 0x7f080002;

    public static int brinorex_sans_new_medium = 0x7f080003;

    public static int brinorex_sans_new_regular = 0x7f080004;

    public static int brinorex_sans_regular = 0x7f080005;

    private font() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_foreground = 0x7f0d0001;

    public static int ic_launcher_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static int about = 0x7f10001b;

    public static int about_transaction = 0x7f10001c;

    public static int about_transactions = 0x7f10001d;

    public static int about_transactions_text = 0x7f10001e;

    public static int about_transactions_title = 0x7f10001f;

    public static int accept_terms = 0x7f100020;

    public static int actions = 0x7f100021;

    public static int activate = 0x7f100022;

    public static int activate_by = 0x7f100023;

    public static int activate_voucher = 0x7f100024;

    public static int activate_voucher_body = 0x7f100025;

    public static int activate_voucher_title = 0x7f100026;

    public static int activating_voucher = 0x7f100027;

    public static int add = 0x7f100028;

    public static int add_card_for_charge_info = 0x7f100029;

    public static int add_card_to_charge = 0x7f10002a;

    public static int add_mobile = 0x7f10002b;

    public static int add_multiple_cards_info = 0x7f10002c;

    public static int add_payment_card = 0x7f10002d;

    public static int add_phonenumber = 0x7f10002e;

    public static int agree_terms = 0x7f10002f;

    public static int agree_terms_1 = 0x7f100030;

    public static int agree_terms_2 = 0x7f100031;

    public static int agree_terms_3 = 0x7f100032;

    public static int agree_terms_4 = 0x7f100033;

    public static int all_transactions = 0x7f100034;

    public static int allow_one_time = 0x7f100035;

    public static int allow_while_using = 0x7f100036;

    public static int amount = 0x7f100037;

    public static int amount_before_vat = 0x7f100038;

    public static int amount_to_pay = 0x7f100039;

    public static int another_card = 0x7f10003d;

    public static int app_info_b2b = 0x7f10003e;

    public static int app_name = 0x7f10003f;

    public static int app_settings = 0x7f100040;

    public static int app_settings_info_android = 0x7f100041;

    public static int app_settings_info_ios = 0x7f100042;

    public static int app_version = 0x7f100043;

    public static int appearance = 0x7f100045;

    public static int apply_brinorex_mastercard = 0x7f100046;

    public static int apply_brinorex_privat = 0x7f100047;

    public static int approve = 0x7f100048;

    public static int approve_terms = 0x7f100049;

    public static int approximate = 0x7f10004a;

    public static int as_employee = 0x7f10004b;

    public static int as_employee_1 = 0x7f10004c;

    public static int as_employee_2 = 0x7f10004d;

    public static int as_employee_3 = 0x7f10004e;

    public static int as_member = 0x7f10004f;

    public static int as_signatory = 0x7f100050;

    public static int as_signatory_1 = 0x7f100051;

    public static int as_signatory_2 = 0x7f100052;

    public static int as_signatory_3 = 0x7f100053;

    public static int awaiting_amount = 0x7f100054;

    public static int b_account_become_member = 0x7f100055;

    public static int back = 0x7f100056;

    public static int bankid = 0x7f100057;

    public static int become_member = 0x7f100058;

    public static int become_member_info = 0x7f100059;

    public static int before_you_continue = 0x7f10005a;

    public static int benefits = 0x7f10005b;

    public static int block = 0x7f10005c;

    public static int block_card = 0x7f10005d;

    public static int block_card_info = 0x7f10005e;

    public static int block_card_title = 0x7f10005f;

    public static int blocked = 0x7f100060;

    public static int blocked_card_section_title = 0x7f100061;

    public static int blocking = 0x7f100062;

    public static int brand = 0x7f100065;

    public static int build_version = 0x7f100066;

    public static int bullet_1 = 0x7f100067;

    public static int bullet_2 = 0x7f100068;

    public static int call_company = 0x7f100069;

    public static int call_station = 0x7f100071;

    public static int cancel = 0x7f100072;

    public static int cancel_membership = 0x7f100073;

    public static int cancel_membership_info = 0x7f100074;

    public static int cancelled = 0x7f100075;

    public static int car_wash = 0x7f100076;

    public static int card = 0x7f100077;

    public static int card_blocked = 0x7f100078;

    public static int card_connected = 0x7f100079;

    public static int card_connected_info = 0x7f10007a;

    public static int card_expired_body = 0x7f10007b;

    public static int card_expired_title = 0x7f10007c;

    public static int card_ikano = 0x7f10007d;

    public static int card_invoice = 0x7f10007e;

    public static int card_number = 0x7f10007f;

    public static int card_owner = 0x7f100080;

    public static int card_payment = 0x7f100081;

    public static int card_privat = 0x7f100082;

    public static int card_text = 0x7f100083;

    public static int card_type = 0x7f100084;

    public static int card_usp = 0x7f100085;

    public static int cards = 0x7f100086;

    public static int cards_and_benefits = 0x7f100087;

    public static int change_company = 0x7f100088;

    public static int change_later = 0x7f100089;

    public static int change_user_info = 0x7f10008a;

    public static int charge_complete = 0x7f10008e;

    public static int charge_complete_no_payment_info = 0x7f10008f;

    public static int charge_complete_unpaid = 0x7f100090;

    public static int charge_cooldown_warning = 0x7f100091;

    public static int charge_ongoing_body = 0x7f100092;

    public static int charge_ongoing_title = 0x7f100093;

    public static int charge_paid = 0x7f100094;

    public static int charge_usp = 0x7f100095;

    public static int charge_your_EV = 0x7f100096;

    public static int charger = 0x7f100097;

    public static int charger_and_plug = 0x7f100098;

    public static int chargers = 0x7f100099;

    public static int charging = 0x7f10009a;

    public static int charging_station = 0x7f10009b;

    public static int charging_time = 0x7f10009c;

    public static int city = 0x7f10009e;

    public static int city_error = 0x7f10009f;

    public static int clear = 0x7f1000a0;

    public static int close = 0x7f1000a2;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1000a5;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f1000a6;

    public static int communication = 0x7f1000b9;

    public static int company = 0x7f1000ba;

    public static int complete_charge = 0x7f1000bb;

    public static int completed = 0x7f1000bc;

    public static int confirmation = 0x7f1000bd;

    public static int connect_card = 0x7f1000be;

    public static int connect_card_body = 0x7f1000bf;

    public static int connect_card_title = 0x7f1000c0;

    public static int connected_card_info = 0x7f1000c1;

    public static int connected_cards = 0x7f1000c2;

    public static int contact_person = 0x7f1000c3;

    public static int contact_person_error = 0x7f1000c4;

    public static int continue_ = 0x7f1000c5;

    public static int continue_bankid = 0x7f1000c6;

    public static int copied = 0x7f1000c7;

    public static int copy = 0x7f1000c8;

    public static int created = 0x7f1000c9;

    public static int customer_service_opening_hours = 0x7f1000ca;

    public static int customize_to_vehicle = 0x7f1000cb;

    public static int dark = 0x7f1000cc;

    public static int date = 0x7f1000cd;

    public static int date_data = 0x7f1000ce;

    public static int date_of_purchase = 0x7f1000cf;

    public static int deal_error_body = 0x7f1000d0;

    public static int deal_from_partners = 0x7f1000d1;

    public static int deals = 0x7f1000d2;

    public static int default_web_client_id = 0x7f1000d5;

    public static int delayed = 0x7f1000d6;

    public static int delivery_address = 0x7f1000d7;

    public static int delivery_adress_error = 0x7f1000d8;

    public static int deny = 0x7f1000d9;

    public static int digital_id = 0x7f1000db;

    public static int disconnect = 0x7f1000dc;

    public static int disconnect_card = 0x7f1000dd;

    public static int disconnect_card_question = 0x7f1000de;

    public static int discount = 0x7f1000df;

    public static int discount_amount = 0x7f1000e0;

    public static int display_app_name = 0x7f1000e1;

    public static int done = 0x7f1000e2;

    public static int due_date = 0x7f1000e4;

    public static int e_mail = 0x7f1000e5;

    public static int edit = 0x7f1000e6;

    public static int edit_mail = 0x7f1000e7;

    public static int edit_mobil = 0x7f1000e8;

    public static int email = 0x7f1000e9;

    public static int email_verified = 0x7f1000ea;

    public static int empty_in_here = 0x7f1000eb;

    public static int empty_log = 0x7f1000ec;

    public static int empty_membership_body = 0x7f1000ed;

    public static int empty_memberships_title = 0x7f1000ee;

    public static int empty_result_card_body = 0x7f1000ef;

    public static int empty_result_card_title = 0x7f1000f0;

    public static int empty_transactions = 0x7f1000f1;

    public static int empty_transactions_body = 0x7f1000f2;

    public static int empty_transactions_info = 0x7f1000f3;

    public static int empty_transactions_title = 0x7f1000f4;

    public static int end_time = 0x7f1000f5;

    public static int energy_charged = 0x7f1000f6;

    public static int enter_code = 0x7f1000f7;

    public static int enter_code_six_digits = 0x7f1000f8;

    public static int enter_mail = 0x7f1000f9;

    public static int enter_swe_number = 0x7f1000fa;

    public static int enter_valid_code = 0x7f1000fb;

    public static int enter_valid_mail = 0x7f1000fc;

    public static int enter_valid_phone = 0x7f1000fd;

    public static int error = 0x7f1000fe;

    public static int ev_charge = 0x7f100100;

    public static int ev_charging = 0x7f100101;

    public static int ev_charging_a1 = 0x7f100102;

    public static int ev_charging_a2 = 0x7f100103;

    public static int ev_charging_a2_1 = 0x7f100104;

    public static int ev_charging_a2_2 = 0x7f100105;

    public static int ev_charging_a2_3 = 0x7f100106;

    public static int ev_charging_footnote = 0x7f100107;

    public static int ev_charging_q1 = 0x7f100108;

    public static int ev_charging_q2 = 0x7f100109;

    public static int ev_charging_title = 0x7f10010a;

    public static int evse_id = 0x7f10010b;

    public static int expiry_date = 0x7f10010c;

    public static int explore_our_cards = 0x7f10010d;

    public static int feedback = 0x7f100112;

    public static int feedback_form = 0x7f100113;

    public static int filter = 0x7f100114;

    public static int filter_charging = 0x7f100115;

    public static int find_stations = 0x7f100116;

    public static int firebase_database_url = 0x7f100117;

    public static int from_brinorex = 0x7f100118;

    public static int fuel_types = 0x7f100119;

    public static int gcm_defaultSenderId = 0x7f10011a;

    public static int get_directions = 0x7f10011b;

    public static int get_more_from_membership = 0x7f10011c;

    public static int get_more_from_membership_bottomsheet = 0x7f10011d;

    public static int get_more_from_membership_bottomsheet_body = 0x7f10011e;

    public static int get_more_from_membership_info = 0x7f10011f;

    public static int get_started = 0x7f100120;

    public static int give_feedback = 0x7f100121;

    public static int give_feedback_info = 0x7f100122;

    public static int good_afternoon_name = 0x7f100123;

    public static int good_evening_name = 0x7f100124;

    public static int good_morning_name = 0x7f100125;

    public static int google_api_key = 0x7f100126;

    public static int google_app_id = 0x7f100127;

    public static int google_crash_reporting_api_key = 0x7f100128;

    public static int google_storage_bucket = 0x7f100129;

    public static int handle_card = 0x7f10012a;

    public static int hi_user = 0x7f10012b;

    public static int hide = 0x7f10012c;

    public static int home = 0x7f10012e;

    public static int id_with_bankid = 0x7f100130;

    public static int identification_with_bankid = 0x7f100131;

    public static int including_vat_2 = 0x7f100133;

    public static int invoice = 0x7f100152;

    public static int invoice_number = 0x7f100153;

    public static int invoices = 0x7f100154;

    public static int issue_info = 0x7f100155;

    public static int language = 0x7f100157;

    public static int later = 0x7f100158;

    public static int latest_transaction = 0x7f100159;

    public static int latest_transactions = 0x7f10015a;

    public static int leave = 0x7f10015b;

    public static int level = 0x7f10015c;

    public static int light = 0x7f10015d;

    public static int litre = 0x7f10015e;

    public static int loading_content = 0x7f10015f;

    public static int loading_station_error = 0x7f100160;

    public static int location_alert_info = 0x7f100161;

    public static int location_alert_title = 0x7f100162;

    public static int location_info = 0x7f100163;

    public static int location_title = 0x7f100164;

    public static int logging_in = 0x7f100165;

    public static int long_start = 0x7f100166;

    public static int loyalty_car_wash_description = 0x7f100167;

    public static int loyalty_cards = 0x7f100168;

    public static int loyalty_fuel_description = 0x7f100169;

    public static int loyalty_status_count = 0x7f10016a;

    public static int mail_to = 0x7f1001ad;

    public static int make_order_selection_body = 0x7f1001ae;

    public static int make_order_selection_title = 0x7f1001af;

    public static int manage_payment = 0x7f1001b0;

    public static int manage_payment_info = 0x7f1001b1;

    public static int market_primary = 0x7f1001b2;

    public static int market_secondary = 0x7f1001b3;

    public static int member_delete_warning = 0x7f1001c9;

    public static int member_error_body = 0x7f1001ca;

    public static int member_qr_info = 0x7f1001cb;

    public static int member_server_error = 0x7f1001cc;

    public static int member_since = 0x7f1001cd;

    public static int member_terms = 0x7f1001ce;

    public static int member_usp = 0x7f1001cf;

    public static int membership = 0x7f1001d0;

    public static int membership_activated = 0x7f1001d1;

    public static int membership_updated = 0x7f1001d2;

    public static int missing_card = 0x7f1001d3;

    public static int missing_card_info = 0x7f1001d4;

    public static int missing_mail = 0x7f1001d5;

    public static int missing_message = 0x7f1001d6;

    public static int mobil_number = 0x7f1001d7;

    public static int mobile_bankid = 0x7f1001d8;

    public static int model = 0x7f1001d9;

    public static int more = 0x7f1001da;

    public static int my_benefits = 0x7f1001fe;

    public static int my_cards_error_body = 0x7f1001ff;

    public static int my_cards_error_title = 0x7f100200;

    public static int my_coupons = 0x7f100201;

    public static int my_details = 0x7f100202;

    public static int my_information = 0x7f100203;

    public static int my_brinorex = 0x7f100204;

    public static int my_brinorex_ikano_info = 0x7f100205;

    public static int my_brinorex_sub = 0x7f100206;

    public static int my_transactions = 0x7f100207;

    public static int nearest_stations = 0x7f10020b;

    public static int network_type = 0x7f10020c;

    public static int next_level = 0x7f10020d;

    public static int no_benefits = 0x7f10020e;

    public static int no_card_text = 0x7f10020f;

    public static int no_card_title = 0x7f100210;

    public static int no_cards = 0x7f100211;

    public static int no_connection_body = 0x7f100212;

    public static int no_connection_title = 0x7f100213;

    public static int no_invoices_title = 0x7f10032d;

    public static int no_offers_body = 0x7f100214;

    public static int no_offers_title = 0x7f100215;

    public static int no_regretti = 0x7f100216;

    public static int no_result_for_you_search = 0x7f10032e;

    public static int no_suggestions = 0x7f100217;

    public static int no_transactions = 0x7f100218;

    public static int nothing_to_pay = 0x7f10021a;

    public static int of_total = 0x7f10021b;

    public static int offline = 0x7f10021c;

    public static int ok = 0x7f10021d;

    public static int okay = 0x7f10021e;

    public static int on_other_unit = 0x7f10021f;

    public static int on_this_unit = 0x7f100220;

    public static int onboarding_body = 0x7f100221;

    public static int onboarding_info_title = 0x7f100222;

    public static int onboarding_list = 0x7f100223;

    public static int onboarding_list_title = 0x7f100224;

    public static int onboarding_title = 0x7f100225;

    public static int open_bankid_this_unit = 0x7f100226;

    public static int order = 0x7f100227;

    public static int order_confirmation_mail = 0x7f100228;

    public static int order_confirmation_title = 0x7f100229;

    public static int order_leave_body = 0x7f10022a;

    public static int order_leave_title = 0x7f10022b;

    public static int order_price_info = 0x7f10022c;

    public static int organization_number = 0x7f10022d;

    public static int package_name = 0x7f10022e;

    public static int paid = 0x7f10022f;

    public static int paid_invoices = 0x7f100230;

    public static int pay = 0x7f100236;

    public static int pay_met_alert_failed_action = 0x7f100237;

    public static int pay_met_alert_failed_text = 0x7f100238;

    public static int pay_met_alert_failed_title = 0x7f100239;

    public static int pay_met_alert_pending_action = 0x7f10023a;

    public static int pay_met_alert_pending_text = 0x7f10023b;

    public static int pay_met_alert_pending_title = 0x7f10023c;

    public static int pay_met_alert_remove_action_primary = 0x7f10023d;

    public static int pay_met_alert_remove_action_secondary = 0x7f10023e;

    public static int pay_met_alert_remove_text = 0x7f10023f;

    public static int pay_met_alert_remove_title = 0x7f100240;

    public static int pay_met_bottom_sheet_action = 0x7f100241;

    public static int pay_met_button = 0x7f100242;

    public static int pay_met_empty_state_text = 0x7f100243;

    public static int pay_met_empty_state_title = 0x7f100244;

    public static int pay_met_list_helper = 0x7f100245;

    public static int pay_met_toolbar_back = 0x7f100246;

    public static int pay_met_toolbar_title = 0x7f100247;

    public static int payment_date = 0x7f100248;

    public static int payment_method = 0x7f100249;

    public static int payment_method_charging = 0x7f10024a;

    public static int pcs = 0x7f10024b;

    public static int pending = 0x7f10024c;

    public static int permissions = 0x7f10024d;

    public static int phone_number_error = 0x7f10024e;

    public static int phone_verified = 0x7f10024f;

    public static int pin_signing_method_bankid = 0x7f100250;

    public static int pin_signing_method_mobile_bankid = 0x7f100251;

    public static int pin_signing_method_on_other_unit = 0x7f100252;

    public static int pin_signing_method_on_this_unit = 0x7f100253;

    public static int pin_signing_method_title = 0x7f100254;

    public static int platform = 0x7f100255;

    public static int please_try_again = 0x7f100256;

    public static int plug = 0x7f100257;

    public static int postal_code = 0x7f100258;

    public static int postal_code_error = 0x7f100259;

    public static int precise = 0x7f10025a;

    public static int brinorex_customer_service = 0x7f10025b;

    public static int brinorex_mastercard = 0x7f10025c;

    public static int brinorex_member = 0x7f10025d;

    public static int press_and_hold = 0x7f10025e;

    public static int price_per_kwh = 0x7f10025f;

    public static int price_per_litre = 0x7f100260;

    public static int privacy_policy = 0x7f100261;

    public static int proceed_order_details = 0x7f100262;

    public static int project_id = 0x7f100263;

    public static int purchase = 0x7f100264;

    public static int purchase_history = 0x7f100265;

    public static int qr_start_info = 0x7f100266;

    public static int questions_about_cards = 0x7f100267;

    public static int rate_app_android = 0x7f10026a;

    public static int rate_app_ios = 0x7f10026b;

    public static int read_more = 0x7f10026c;

    public static int read_privacy_policy = 0x7f10026d;

    public static int read_terms = 0x7f10026e;

    public static int receipt = 0x7f10026f;

    public static int recieve_communication = 0x7f100270;

    public static int recieve_communication_partners = 0x7f100271;

    public static int register_b2b_account = 0x7f100272;

    public static int remaining_credit = 0x7f100273;

    public static int remaining_credit_week = 0x7f100274;

    public static int remember_company = 0x7f100275;

    public static int remember_disconnect = 0x7f100276;

    public static int remove = 0x7f100277;

    public static int remove_card = 0x7f100278;

    public static int remove_card_error = 0x7f100279;

    public static int remove_card_error_info = 0x7f10027a;

    public static int remove_card_error_try_agin = 0x7f10027b;

    public static int remove_card_prompt = 0x7f10027c;

    public static int remove_card_prompt_info = 0x7f10027d;

    public static int remove_payment_card = 0x7f10027e;

    public static int rent_trailer = 0x7f10027f;

    public static int report_problem = 0x7f100280;

    public static int save = 0x7f100281;

    public static int save_phone_number = 0x7f100282;

    public static int saved = 0x7f100283;

    public static int saved_plural = 0x7f100284;

    public static int search = 0x7f100285;

    public static int search_cards = 0x7f100286;

    public static int search_placeholder = 0x7f100288;

    public static int search_station_error = 0x7f10032f;

    public static int see_all = 0x7f100289;

    public static int sek_per_litre = 0x7f10028a;

    public static int sek_per_pcs = 0x7f10028b;

    public static int select_app_looks = 0x7f10028c;

    public static int select_charge_station = 0x7f10028d;

    public static int select_company = 0x7f10028e;

    public static int select_effect = 0x7f10028f;

    public static int select_option = 0x7f100290;

    public static int select_plug_type = 0x7f100291;

    public static int select_plug_type_filter = 0x7f100292;

    public static int select_preferred_plug = 0x7f100293;

    public static int send = 0x7f100295;

    public static int send_code = 0x7f100296;

    public static int services = 0x7f100297;

    public static int session_id = 0x7f100298;

    public static int settings = 0x7f100299;

    public static int settings_cancel_membership = 0x7f10029a;

    public static int shortcut_ev_info = 0x7f10029b;

    public static int show = 0x7f10029c;

    public static int show_all = 0x7f10029d;

    public static int show_all_transactions = 0x7f10029e;

    public static int show_receipt = 0x7f10029f;

    public static int show_result = 0x7f1002a0;

    public static int show_voucher = 0x7f1002a1;

    public static int sign_in = 0x7f1002a2;

    public static int sign_in_ikano = 0x7f1002a3;

    public static int sign_in_info = 0x7f1002a4;

    public static int sign_in_info_short = 0x7f1002a5;

    public static int sign_in_needed = 0x7f1002a6;

    public static int sign_in_to_charge = 0x7f1002a7;

    public static int sign_in_to_charge_body = 0x7f1002a8;

    public static int sign_in_to_charge_info = 0x7f1002a9;

    public static int sign_in_to_charge_title = 0x7f1002aa;

    public static int sign_in_up = 0x7f1002ab;

    public static int sign_in_with = 0x7f1002ac;

    public static int sign_out = 0x7f1002ad;

    public static int sign_out_body = 0x7f1002ae;

    public static int sign_out_title = 0x7f1002af;

    public static int skip = 0x7f1002b0;

    public static int sms = 0x7f1002b1;

    public static int something_went_wrong = 0x7f1002b3;

    public static int spend_30_days = 0x7f1002b4;

    public static int stamp_card_body = 0x7f1002b5;

    public static int stamp_card_title = 0x7f1002b6;

    public static int stamps_left = 0x7f1002b7;

    public static int start = 0x7f1002b8;

    public static int start_charge_info = 0x7f1002b9;

    public static int start_ev_charge = 0x7f1002ba;

    public static int start_time = 0x7f1002bb;

    public static int starting_charging = 0x7f1002bc;

    public static int state_available = 0x7f1002bd;

    public static int state_in_use = 0x7f1002bf;

    public static int state_offline = 0x7f1002c1;

    public static int state_unknown = 0x7f1002c3;

    public static int station = 0x7f1002c4;

    public static int station_error_body = 0x7f1002c5;

    public static int stations = 0x7f1002c6;

    public static int status = 0x7f1002c7;

    public static int stop = 0x7f1002c9;

    public static int stop_charge_error = 0x7f1002ca;

    public static int stop_charge_info = 0x7f1002cb;

    public static int strings_empty_state_label = 0x7f100330;

    public static int subtotal = 0x7f1002cc;

    public static int summary = 0x7f1002cd;

    public static int sup_list_phone = 0x7f1002ce;

    public static int sup_list_web = 0x7f1002cf;

    public static int sup_section_text = 0x7f1002d0;

    public static int sup_section_title = 0x7f1002d1;

    public static int sup_toolbar_back = 0x7f1002d2;

    public static int sup_toolbar_title = 0x7f1002d3;

    public static int support = 0x7f1002d4;

    public static int system_settings = 0x7f1002d6;

    public static int tap_to_try_again = 0x7f100331;

    public static int technical_error = 0x7f1002d8;

    public static int technical_error_info = 0x7f1002d9;

    public static int technical_specification = 0x7f1002da;

    public static int telephone = 0x7f1002db;

    public static int terms = 0x7f1002dd;

    public static int terms_and_conditions = 0x7f1002de;

    public static int thanks_for_payment = 0x7f1002df;

    public static int the_app = 0x7f1002e0;

    public static int theme = 0x7f1002e1;

    public static int to_my_transactions = 0x7f1002e2;

    public static int to_pay = 0x7f1002e3;

    public static int total_amount = 0x7f1002e6;

    public static int total_discount = 0x7f1002e7;

    public static int total_time = 0x7f1002e8;

    public static int transacion_error_body = 0x7f1002e9;

    public static int transaction_details = 0x7f1002ea;

    public static int transactions = 0x7f1002eb;

    public static int try_again = 0x7f1002ec;

    public static int try_another_term = 0x7f1002ed;

    public static int unit = 0x7f1002ee;

    public static int unit_price = 0x7f1002ef;

    public static int unpaid = 0x7f1002f0;

    public static int unpaid_ev_charge_body = 0x7f1002f1;

    public static int unpaid_ev_charge_title = 0x7f1002f2;

    public static int unpaid_info = 0x7f1002f3;

    public static int unpaid_invoices = 0x7f1002f4;

    public static int unpaid_plural = 0x7f1002f5;

    public static int unpaid_reminder = 0x7f1002f6;

    public static int unpaid_single = 0x7f1002f7;

    public static int unspecified = 0x7f1002f8;

    public static int update = 0x7f1002f9;

    public static int update_available = 0x7f1002fa;

    public static int update_body = 0x7f1002fb;

    public static int update_info = 0x7f1002fc;

    public static int update_now = 0x7f1002fd;

    public static int update_required = 0x7f1002fe;

    public static int update_title = 0x7f1002ff;

    public static int use_bankid = 0x7f100300;

    public static int user_a_member_info = 0x7f100301;

    public static int user_a_member_title = 0x7f100302;

    public static int user_b_member_info = 0x7f100303;

    public static int user_c_mail = 0x7f100304;

    public static int user_c_update = 0x7f100305;

    public static int user_c_verify_mail = 0x7f100306;

    public static int user_d_mail = 0x7f100307;

    public static int user_d_update = 0x7f100308;

    public static int user_details = 0x7f100309;

    public static int user_mail = 0x7f10030a;

    public static int user_mail_error = 0x7f10030b;

    public static int user_settings = 0x7f10030c;

    public static int valid_indefinitely = 0x7f10030d;

    public static int valid_through = 0x7f10030e;

    public static int valid_thru = 0x7f10030f;

    public static int validation_error_body = 0x7f100310;

    public static int validation_error_title = 0x7f100311;

    public static int vat = 0x7f100312;

    public static int vat_amount = 0x7f100313;

    public static int vehicle = 0x7f100314;

    public static int verification_code = 0x7f100315;

    public static int verify_mail = 0x7f100316;

    public static int verify_you = 0x7f100317;

    public static int version = 0x7f100318;

    public static int voucher_active = 0x7f100319;

    public static int voucher_state_active = 0x7f10031a;

    public static int voucher_state_pending = 0x7f10031b;

    public static int voucher_to_redeem = 0x7f10031c;

    public static int vouchers = 0x7f10031d;

    public static int vouchers_empty = 0x7f10031e;

    public static int vouchers_info = 0x7f10031f;

    public static int welcome = 0x7f100320;

    public static int welcome_b2b = 0x7f100321;

    public static int welcome_body = 0x7f100322;

    public static int whats_new_body = 0x7f100323;

    public static int whats_new_title = 0x7f100324;

    public static int withdrawal_error_please_check = 0x7f100325;

    public static int withdrawal_error_please_check_again = 0x7f100326;

    public static int yearly_fee = 0x7f100327;

    public static int yes_mail_me = 0x7f100328;

    public static int you_sure = 0x7f100329;

    public static int your_card_privat = 0x7f10032a;

    public static int your_brinorex_mastercard = 0x7f10032b;

    public static int your_settings = 0x7f10032c;

    private string() {}
  }

  public static final class style {
    public static int Theme_AppCompat_Light_NoActionBar_Mine = 0x7f1101a8;

    public static int Theme_SplashScreen_MySplash = 0x7f1101e5;

    private style() {}
  }

  public static final class xml {
    public static int fileprovider_paths = 0x7f130000;

    private xml() {}
  }
}
