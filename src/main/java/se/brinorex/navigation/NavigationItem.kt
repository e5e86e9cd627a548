/*
 * Defines each navigation destination as a data object in one of three sealed families, SHARED,
 * B2B and B2C. Each object carries a route template, bottom bar and system bar flags, and a log
 * name. getRoute turns a template into a concrete path. The top-level lookups use reflection to
 * collect the objects of one family plus SHARED, then return the first object whose route or log
 * name equals the input. B2B and B2C reuse routes such as "home" and "profile", so the lookup
 * chosen decides which object comes back.
 */
package se.brinorex.navigation

sealed class NavigationItem(
    open val route: String,
    open val showBottomNav: Boolean = true,
    open val hideSystemBar: Boolean = false,
    open val logName: String
) {
    // Fills the {placeholders} of the route in order with the given arguments, or strips them when none are given.
    fun getRoute(vararg formatArgs: Any): String {
        // Matches a brace pair around one or more characters other than '}', so "{sessionId}"
        // matches but "{}" does not.
        val argumentRegex = "\\{([^}]+)\\}".toRegex()
        return when {
            // With no arguments each placeholder is deleted and its slashes stay:
            // "stamp_details/{stampType}/{stampId}" becomes "stamp_details//".
            formatArgs.isEmpty() -> argumentRegex.replace(route, "")
            else -> {
                // The matches come from the unchanged route, so the replacements below never alter
                // which placeholders are found.
                val matches = argumentRegex.findAll(route)
                var updatedRoute = route
                // The n-th placeholder takes formatArgs[n].toString(). Fewer arguments than
                // placeholders throws ArrayIndexOutOfBoundsException, and extra arguments are
                // ignored. For example, PayTransaction with ("s1", 7) gives
                // "pay_transaction/s1/7".
                matches.forEachIndexed { index, matchResult ->
                    updatedRoute = updatedRoute.replace(matchResult.value, formatArgs[index].toString())
                }
                updatedRoute
            }
        }
    }

    /**
     * showBottomNav has no default here. The false passed to the base for hideSystemBar is
     * shadowed by this override, so reads through NavigationItem return each object's own value.
     */
    sealed class SHARED(
        override val route: String,
        override val showBottomNav: Boolean,
        override val hideSystemBar: Boolean = false,
        override val logName: String
    ) : NavigationItem(route, showBottomNav, false, logName) {
        /**
         * Positional arguments are showBottomNav, then hideSystemBar. Map and MapFilter are the
         * only SHARED entries that set hideSystemBar to true.
         */
        data object Map : SHARED("map", true, true, "FindStation")
        data object MapFilter : SHARED("map_filter", true, true, "MapFilter")
        data object About : SHARED("about", true, logName = "About")
        data object Theme : SHARED("theme", true, logName = "Theme")
        data object Debug : SHARED("debug", true, logName = "Debug")
        data object Coupons : SHARED("coupons", true, logName = "CouponList")
        data object Deals : SHARED("deals", true, logName = "DealList")
        /**
         * getRoute("abc") gives "payment_details/abc", and getRoute() gives "payment_details/".
         */
        data object TransactionDetails :
            SHARED(
                "payment_details/{sessionId}",
                false,
                logName = "TransactionStationPurchase"
            )

        data object Conditions : SHARED("conditions/{page_id}", false, logName = "Conditions")
        data object Opinions : SHARED("opinions", true, logName = "Feedback")
        data object DebugLogs : SHARED("debug_logs", false, logName = "DebugLog")
        data object DebugEnvironment :
            SHARED("debug_environment", false, logName = "DebugEnviroment")

        data object TechnicalInformation :
            SHARED("technical_information", true, logName = "TechnicalInformation")
    }

    /**
     * showBottomNav defaults to true only in this family. The constants passed to the base are
     * shadowed by the overrides.
     */
    sealed class B2B(
        override val route: String,
        override val showBottomNav: Boolean = true,
        override val hideSystemBar: Boolean = false,
        override val logName: String
    ) : NavigationItem(route, true, false, logName) {
        data object Home : B2B("home", logName = "Home")
        /**
         * Login and SelectCompany are the only B2B entries that hide both the bottom bar and the
         * system bar.
         */
        data object Login : B2B("login", false, true, logName = "Login")
        data object SelectCompany : B2B("select_company", false, true, logName = "SelectCompany")
        data object Profile : B2B("profile", false, logName = "Profile")
        data object Transactions : B2B("transactions/{card_id}", false, logName = "TransactionList")
        data object Card : B2B("card", false, logName = "Cards")
        data object CardSettings : B2B("card_settings", logName = "CardSettings")
        data object InvoiceDetails : B2B("invoice_details/{invoice_id}", false, logName = "InvoiceDetails")
        data object CardDetails : B2B("card_details", logName = "CardDetails")
        data object ChargeInformation : B2B("charge_information", logName = "ChargeInformation")
        data object Membership : B2B("membership", logName = "Membership")
        data object CustomerService : B2B("customer_service", logName = "CustomerService")
        data object Settings : B2B("settings", logName = "Settings")
        data object Invoice : B2B("invoice", logName = "Invoice")
        data object More : B2B("more", logName = "More")
        data object ChangeCompany : B2B("change_company", logName = "ChangeCompany")
        data object Benefits : B2B("benefits", logName = "Benefits")
        data object BenefitsOrder : B2B("benefits_order", logName = "BenefitsOrder")
    }

    /**
     * showBottomNav is required. No entry below passes hideSystemBar, so every B2C destination
     * reads false for it.
     */
    sealed class B2C(
        override val route: String,
        override val showBottomNav: Boolean,
        override val hideSystemBar: Boolean = false,
        override val logName: String
    ) : NavigationItem(route, showBottomNav, false, logName) {
        /**
         * Shares the route "home" with B2B.Home, so navItemFromB2CPath("home") finds this object
         * while navItemFromB2BPath("home") finds the B2B one.
         */
        data object Home : B2C("home", true, logName = "Home")
        data object MyBrinorex : B2C("my_brinorex", true, logName = "MyBrinorex")
        data object MyBrinorexIkano : B2C("my_brinorex_ikano", true, logName = "MyBrinorexIkano")
        data object Stamps : B2C("stamps", true, logName = "StampCardList")
        /**
         * Arguments fill the placeholders in order: getRoute("punch", 12) gives
         * "stamp_details/punch/12".
         */
        data object StampDetails :
            B2C("stamp_details/{stampType}/{stampId}", false, logName = "StampCardDetails")

        data object ConnectCard : B2C("connect_card", false, logName = "ConnectCard")
        data object Payment : B2C("payment", false, logName = "PaymentCardList")
        data object PayTransaction :
            B2C("pay_transaction/{sessionId}/{cardId}", false, logName = "PayUnpaid")

        data object ChargeStart : B2C("charge_start", false, logName = "ChargeStart")
        data object ChargeOngoing : B2C("charge_ongoing", false, logName = "ChargeOngoing")
        data object Transactions : B2C("transactions", false, logName = "TransactionList")
        data object ChargeTransactionDetails :
            B2C("charge_details/{sessionId}", false, logName = "TransactionChargeDetails")

        data object Profile : B2C("profile", false, logName = "Profile")
        data object CreatePaymentCard : B2C("create_payment_card", false, logName = "CreatePaymentCard")
        data object AddMail : B2C("add_mail", false, logName = "AddMail")
        data object EditMail : B2C("edit_mail", false, logName = "EditMail")
        data object EditPhone : B2C("edit_phone", false, logName = "EditPhone")
        data object VerifyEditMail : B2C("verify_edit_mail/{mail}", false, logName = "VerifyEditMail")
        data object VerifyEditPhone : B2C("verify_edit_phone/{number}", false, logName = "VerifyEditPhone")
        data object VerifyMail : B2C("verify_mail", false, logName = "VerifyMail")
        data object Communication : B2C("communication", false, logName = "Communication")
        data object ChargeSummary : B2C("charge_summary", false, logName = "ChargeSummary")
        data object SelectCharger : B2C("select_charger", false, logName = "SelectCharger")
        data object PDFReceipt : B2C("pdf_receipt/{sessionId}", false, logName = "Reciept")
        data object Settings : B2C("settings", true, logName = "Settings")
        data object CustomerService : B2C("customer_service", true, logName = "CustomerService")
        data object More : B2C("more", true, logName = "More")
        data object MemberApply : B2C("member_apply/{update}", false, logName = "MemberApply")


        data object DebugInsider :
            B2C("debug_insider", true, logName = "DebugInsider")

        data object DebugCharge :
            B2C("debug_charge", true, logName = "DebugCharge")

        data object DebugImpersonate :
            B2C("debug_impersonate", true, logName = "DebugImpersonate")
    }
}


/**
 * Matches on logName, checking B2C objects before SHARED ones. Non-object subclasses are dropped
 * because objectInstance is null for them. A null or unknown log returns null, and the lists are
 * rebuilt by reflection on every call.
 */
fun navItemFromB2CInsiderLog(log: String?): NavigationItem? {
    val b2cItems = NavigationItem.B2C::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2cItems + sharedItems).firstOrNull { item ->
        item.logName == log
    }
}

/**
 * Compares against the route template, not a filled path. "charge_details/{sessionId}" resolves to
 * ChargeTransactionDetails, but "charge_details/42" returns null.
 */
fun navItemFromB2CPath(route: String?): NavigationItem? {
    val b2cItems = NavigationItem.B2C::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2cItems + sharedItems).firstOrNull { item ->
        item.route == route
    }
}

/**
 * Searches B2B before SHARED, so "home" gives B2B.Home here, and a null route returns null.
 */
fun navItemFromB2BPath(route: String?): NavigationItem? {
    val b2bItems = NavigationItem.B2B::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2bItems + sharedItems).firstOrNull { item ->
        item.route == route
    }
}
