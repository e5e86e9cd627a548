package se.brinorex.theme

/**
 * As a data class, one color group can be swapped with copy().
 */
data class CustomColors(
    val background: Background,
    val label: Label,
    val fill: Fill,
    val backdrop: Backdrop,
    val separator: Separator,
    val border: Border,
    val icon: Icon,
    val system: System,
    val symbol: Symbol,
    val gradients: Gradients
)
