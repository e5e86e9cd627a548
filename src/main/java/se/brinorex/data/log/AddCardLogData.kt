/*
 * Holds one add-card log entry (state, optional card reference, optional session id) and compares
 * entries by all three fields.
 */
package se.brinorex.data.log

data class AddCardLogData(
	val cardLogState: CardLogState,
	val cardRef: String?,
	val swedBankSessionId: String?
) {

	/**
	 * Shows the state and card reference only, e.g. "STARTED ref=null"; the session id is left
	 * out.
	 */
	override fun toString(): String {
		return "$cardLogState ref=$cardRef"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AddCardLogData) return false

		if (cardLogState != other.cardLogState) return false
		if (cardRef != other.cardRef) return false
		if (swedBankSessionId != other.swedBankSessionId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = cardLogState.hashCode()
		result = 31 * result + (cardRef?.hashCode() ?: 0)
		result = 31 * result + (swedBankSessionId?.hashCode() ?: 0)
		return result
	}
}
