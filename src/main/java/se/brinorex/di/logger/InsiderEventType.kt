/*
 * Lists the events sent to Insider with their logged names. LogItem.InsiderEventLog's toString
 * prints the constant itself, such as StartCharge, rather than eventName.
 */
package se.brinorex.di.logger

enum class InsiderEventType(val eventName: String) {
    MobileLogin("mobile_login"),
    OpenCoupon("open_coupon"),
    RedeemCoupon("redeem_coupon"),
    OpenDeal("open_deal"),
    SelectCharger("select_charger"),
    SelectChargerType("select_charger_type"),
    StopCharge("stop_charge"),
    StartCharge("start_charge"),
    /**
     * The word order is flipped here: the logged string is charge_update.
     */
    UpdateCharge("charge_update"),
    BecomeMember("become_member"),
    PaymentAddCard("payment_add_card"),
    PaymentAddCardSuccessful("payment_card_added_successful"),
    CardConnectClicked("card_connect_clicked"),
    CardDisconnect("card_disconnect"),
    CardConnected("card_connected"),
    CardApply("card_apply"),
    LoginIkano("login_ikano"),
    StationViewed("station_viewed")
}
