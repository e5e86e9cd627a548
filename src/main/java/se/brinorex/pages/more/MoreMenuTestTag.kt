/*
 * Enumerates twelve fixed identifiers for entries of the more menu.
 */
package se.brinorex.pages.more

enum class MoreMenuTestTag {
	SIGN_IN,
	STAMP_CARDS,
	COUPONS,
	TRAILER_RENTAL,
	CUSTOMER_SERVICE,
	DEBUG,
	ABOUT,
	MY_BRINOREX,
	CARDS,
	PAYMENT,
	TRANSACTIONS,
	FEEDBACK
}
