/*
 * Lists the analytics events sent to Firebase, pairing each constant with the snake_case name that
 * is logged for it. LogItem.Event takes one of these constants alongside an InsiderEventType, and
 * LogItem.FirebaseEvent shows the constant's eventName when it is printed as text.
 */
package se.brinorex.di.logger

/**
 * eventName is what toString output shows. Gson writes the constant name instead, so the JSON log
 * shows StartLogin where the text shows start_login.
 */
enum class FirebaseEventType(val eventName: String) {
    StartMemberCreate("start_member_create"),
    StartLogin("start_login"),
    BtnTrailerRental("btn_trailer_rental"),
    PaymentAddCard("payment_add_card"),
    AddMail("add_mail"),
    StartRegistration("start_registration"),
    MemberSkip("member_skip"),
    MemberApply("member_apply"),
    MemberCreated("member_created"),
    UserCreated("user_created"),
    VerifyMail("verify_mail"),
    MailVerified("mail_verified"),
    StartCardApplication("start_card_application"),
    CardDisconnect("card_disconnect"),
    CardApply("card_apply"),
    LoginIkano("login_ikano"),
    SubmitCardApplicationSuccess("submit_card_application_success"),
    ShowReceiptSummary("show_receipt_summary"),
    StationViewed("station_viewed"),
    /**
     * The logged string reorders the words as payment_card_added_successful.
     * InsiderEventType.PaymentAddCardSuccessful uses the same string.
     */
    PaymentAddCardSuccessful("payment_card_added_successful"),
    BtnStartCharge("btn_start_charge"),
    ChargingSessionConfirmedStarted("charging_session_confirmed_started"),
    ChargingSessionStartFail("charging_session_start_fail"),
    SubmitRegistrationSuccess("submit_registration_success"),
    StationFilterOn("station_filter_on"),
    StationFilterOff("station_filter_off"),
    StationFavoriteAdd("station_favorite_add"),
    StationFavoriteRemove("station_favorite_remove"),
    StartLoginIkanoBank("start_login_ikanobank"),
    BlockCard("block_card"),
    DeactivateCardCharging("deactivate_card_charging"),
    ActivateCardCharging("activate_card_charging")
}
