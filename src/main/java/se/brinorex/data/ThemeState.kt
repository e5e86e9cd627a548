/*
 * Enumerates the three theme choices: Light, Dark and System.
 */
package se.brinorex.data

enum class ThemeState {
    Light,
    Dark,
    System
}
