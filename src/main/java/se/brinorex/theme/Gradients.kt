/*
 * Bundles the two named gradients, thick and transparent, into one comparable value.
 */
package se.brinorex.theme

data class Gradients(
    val thick: Gradient,
    val transparent: Gradient,
)
