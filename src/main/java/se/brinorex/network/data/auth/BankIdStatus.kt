/*
 * Lists BankID order states, and each value falls into exactly one group: success, keep polling or
 * error.
 */
package se.brinorex.network.data.auth

enum class BankIdStatus {
    CREATED,
    SUCCESS,
    ERROR,
    ABORT,
    CANCELLED,
    WAITING_FOR_USER,
    EXPIRED,
    INVALID;

    val isSuccess: Boolean
        get() = SUCCESS == this

    // should continue polling?
    val keepPolling: Boolean
        get() = CREATED == this || WAITING_FOR_USER == this

    /**
     * This covers every state except SUCCESS, CREATED and WAITING_FOR_USER.
     */
    val isError: Boolean
        get() = ERROR == this || ABORT == this || CANCELLED == this || EXPIRED == this || INVALID == this
}
