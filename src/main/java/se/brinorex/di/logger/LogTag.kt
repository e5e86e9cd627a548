/*
 * Tag names whose string values the Timber trees match to route messages.
 */
package se.brinorex.di.logger

enum class LogTag {
    NETWORK_REQUEST,
    NETWORK_RESPONSE,
    EXCEPTION,
    FIREBASE_EXCEPTION,
    NAVIGATION,
    FIREBASE_EVENT,
    TEXT,
    INSIDER_EVENT
}
