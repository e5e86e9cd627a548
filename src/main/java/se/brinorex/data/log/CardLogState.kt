/*
 * Lists the states an add-card attempt can be logged in.
 */
package se.brinorex.data.log

enum class CardLogState {
	UNKOWN,
	STARTED,
	URL_RECEIVED,
	URL_RECEIVED_FAILED,
	URL_LOADED,
	DATA_SUBMITTED,
	PAYMENT_SUCCESS,
	PAYMENT_CANCELLED,
	INTERNAL_VALIDATION_SUCCESS,
	INTERNAL_VALIDATION_FAILED
}
