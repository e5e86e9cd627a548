/*
 * Seven subject categories, where declaration order sets each constant's ordinal.
 */
package se.brinorex.network.data.auth

enum class SubjectType {
    A1,
    A2,
    B,
    C,
    D,
    E,
    X
}
