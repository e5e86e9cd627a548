package se.brinorex.network.data.emsp

enum class ChargingSessionStatus {
    CREATED,
    WAITING_TO_START, //authorization sent to backend and is waiting for OCPI
    STARTED, // recieved OCPI session id
    WAITING_TO_STOP, // stop request sent to backend and is waiting on reply
    STOPPED, // stop session request from CPO, waiting final report
    COMPLETE, // payment success for final report
    FAILED, // authorization failed or session aborted by CPO state is not charging
    UNKNOWN,
    STOP_FAILED, // Session stopped by unkown reason
    COMPLETE_FAILED, // payment of completed session has not succeeded failed payment reported charge (may be temporary PSP Failure)
    NOT_SET;

    // statuses that is end of service so polling can stop
    fun stopPolling() = this in listOf(FAILED, COMPLETE, STOPPED, COMPLETE_FAILED)

    // statuses that should behave as running state on EMSP view
    fun isInUpStartState() = this in listOf(CREATED, WAITING_TO_START)

    /**
     * FAILED counts as a start state, so a failed session goes back to the start view while
     * isError still reports it.
     */
    fun isInStartState() = this in listOf(UNKNOWN, NOT_SET, CREATED, WAITING_TO_START, FAILED)
    fun isInProgress() = this in listOf(WAITING_TO_STOP, STOP_FAILED, STARTED)
    fun isInSummary() = this in listOf(COMPLETE, STOPPED, COMPLETE_FAILED)
    fun isLoading() = this in listOf(CREATED, WAITING_TO_STOP, WAITING_TO_START)

    /**
     * Exhaustive when with no else, so a new constant will not compile until it is classed here;
     * the list checks above just return false for it.
     */
    fun isError() = when (this) {
        CREATED,
        WAITING_TO_START,
        STARTED,
        WAITING_TO_STOP,
        STOPPED,
        COMPLETE,
        NOT_SET -> false

        FAILED,
        UNKNOWN,
        STOP_FAILED,
        COMPLETE_FAILED -> true
    }
}
