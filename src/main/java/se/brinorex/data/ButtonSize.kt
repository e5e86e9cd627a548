/*
 * Two button sizes, M and L.
 */
package se.brinorex.data

enum class ButtonSize {
    M,
    L
}
