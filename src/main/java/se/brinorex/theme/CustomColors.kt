package se.brinorex.theme

import androidx.compose.ui.graphics.Color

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

/**
 * Light set of every color role the app reads. Each slot is a role rather than a fixed shade, and
 * one palette entry often fills several roles: label.error, fill.error, fill.unavailable
 * and border.error all take red200 here. So recoloring one role means changing that slot, not the
 * palette entry, or every other role sharing it moves too. Values written as Color(0xAARRGGBB) use
 * the Compose ARGB layout, with alpha in the top byte. symbol.secondary is Color(0x40131213), so alpha
 * is 0x40 = 64 of 255, roughly 25% opacity over whatever lies beneath. The transparent gradient
 * keeps the RGB part fixed and only raises alpha, from 0x00FEFAF5 (fully transparent) to
 * 0xFFFEFAF5 (opaque). That gives a fade-in of one hue, not a blend between two colors, so both
 * ends must keep the same RGB for that effect to hold.
 */
val customBrinorexLightTheme = CustomColors(
    background = Background(
        homeCardB2C = ColorPalette.orange300,
        homeCardB2B = ColorPalette.green400,
        primaryBase = ColorPalette.sand050,
        primaryElevated = ColorPalette.sand100,
        secondaryBase = ColorPalette.sand050,
        secondaryElevated = ColorPalette.sand050,
        tertiaryBase = ColorPalette.sand050,
        tertiaryElevated = ColorPalette.sand200,
        accentGreen = ColorPalette.green400,
    ),

    label = Label(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral400,
        tertiary = ColorPalette.green700,
        homeCardB2C = ColorPalette.green600,
        accent = ColorPalette.green400,
        accentGreen = ColorPalette.green400,
        placeholder = ColorPalette.neutral400,
        disabled = ColorPalette.neutral700Trans18,
        error = ColorPalette.red200,
        success = ColorPalette.green300,
        pending = ColorPalette.neutral400,
        warning = ColorPalette.orange600,
        primaryInverted = ColorPalette.neutral00,
        accentOrange = ColorPalette.orange300,
        accentMember = ColorPalette.orange500,
    ),

    fill = Fill(
        primary = ColorPalette.sand100,
        secondary = ColorPalette.sand100,
        input = ColorPalette.sand200,
        warning = ColorPalette.orange200,
        error = ColorPalette.red200,
        accentGreen = ColorPalette.green400,
        accentOrange = ColorPalette.orange300,
        accentNeutral = ColorPalette.neutral00,
        primaryInverted = ColorPalette.green600,
        inverted = ColorPalette.neutral700Trans85,
        available = ColorPalette.green300,
        unavailable = ColorPalette.red200,
        busy = ColorPalette.orange600,
        offline = ColorPalette.neutral400,
        onSurface = ColorPalette.neutral700Trans35,
        onSurfaceVariant = ColorPalette.neutral700Trans55,
        default = ColorPalette.sand300Trans50,
        active = ColorPalette.green400,
        onPrimary = ColorPalette.green500,
        onPrimaryVariant = ColorPalette.green300,
        onElevatedHigh = ColorPalette.orange50Trans50,
        onElevatedLow = ColorPalette.sand300Trans25,
        onDisabled = ColorPalette.blackTrans10,
        extras = Color(0xFFE3DCD3),
    ),

    backdrop = Backdrop(
        overlayThin = ColorPalette.blackTrans25,
        overlayThick = ColorPalette.blackTrans85,
    ),

    separator = Separator(
        nonOpaque = ColorPalette.neutral400Trans25,
        opaque = ColorPalette.sand300,
    ),

    border = Border(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral700Trans12,
        tertiary = ColorPalette.neutral100,
        quaternary = ColorPalette.neutral700Trans25,
        typeLine = ColorPalette.green300,
        error = ColorPalette.red200,
    ),

    icon = Icon(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral700Trans25,
        tertiary = ColorPalette.green700,
        accentGreen = ColorPalette.green400,
        accentOrange = ColorPalette.orange300,
        placeholder = ColorPalette.neutral400,
        disabled = ColorPalette.neutral700Trans18,
        error = ColorPalette.red200,
        primaryInverted = ColorPalette.sand100,
        homeCardB2B = ColorPalette.orange200,
        visa = Color(0xFF25459A),
        amex = Color(0xFF016FD0)
    ),

    system = System(
        grey6 = Color(0xFFF2F2F7),
        label = ColorPalette.black,
    ),

    symbol = Symbol(
        primary = ColorPalette.green600,
        secondary = Color(0x40131213),
        error = ColorPalette.red200,
        disabled = Color(0x2F131213),
        placeholder = ColorPalette.neutral400,
    ),

    gradients = Gradients(
        thick = Gradient(
            start = ColorPalette.sand050,
            end = ColorPalette.sand200,
        ),
        transparent = Gradient(
            start = Color(0x00FEFAF5),
            end = Color(0xFFFEFAF5),
        ),
    ),
)

/**
 * Dark counterpart of customBrinorexLightTheme, built from the same CustomColors type, so both sets
 * always supply the same slots. A component reading a slot gets the value for whichever set is
 * active. Editing a slot here leaves the light set unchanged. Slot names describe roles, not
 * literal colors: system.label holds neutral00 here, not ColorPalette.black as in the light set,
 * so callers should not assume the name matches the shade. icon.visa and icon.amex
 * are both opaque 0xFFFFFFFF here, where the light set gives them two different colors. The
 * transparent gradient again fades alpha only, from 0x00001618 to 0xFF001618.
 */
val customBrinorexDarkTheme = CustomColors(
    background = Background(
        homeCardB2C = ColorPalette.green700,
        homeCardB2B = ColorPalette.green700,
        primaryBase = ColorPalette.green800,
        primaryElevated = ColorPalette.green700,
        secondaryBase = ColorPalette.green700,
        secondaryElevated = ColorPalette.green600,
        tertiaryBase = ColorPalette.green800,
        tertiaryElevated = ColorPalette.green600,
        accentGreen = ColorPalette.green200,
    ),

    label = Label(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral300,
        tertiary = ColorPalette.green700,
        homeCardB2C = ColorPalette.neutral300,
        accent = ColorPalette.green200,
        accentGreen = ColorPalette.green200,
        placeholder = ColorPalette.neutral00Trans66,
        disabled = ColorPalette.neutral00Trans18,
        error = ColorPalette.red100,
        success = ColorPalette.green300,
        pending = ColorPalette.neutral00Trans66,
        warning = ColorPalette.orange500,
        primaryInverted = ColorPalette.green600,
        accentOrange = ColorPalette.orange300,
        accentMember = ColorPalette.orange500,
    ),

    fill = Fill(
        primary = ColorPalette.green600,
        secondary = ColorPalette.green800,
        input = ColorPalette.green600,
        warning = ColorPalette.orange200,
        error = ColorPalette.red100,
        accentGreen = ColorPalette.green400,
        accentOrange = ColorPalette.orange300,
        accentNeutral = ColorPalette.neutral00,
        primaryInverted = ColorPalette.neutral00,
        inverted = ColorPalette.neutral050Trans85,
        available = ColorPalette.green300,
        unavailable = ColorPalette.red100,
        busy = ColorPalette.orange500,
        offline = ColorPalette.neutral300,
        onSurface = ColorPalette.neutral050Trans55,
        onSurfaceVariant = ColorPalette.neutral050Trans75,
        default = ColorPalette.neutral400Trans35,
        active = ColorPalette.green200,
        onPrimary = ColorPalette.green500,
        onPrimaryVariant = ColorPalette.green300,
        onElevatedHigh = ColorPalette.neutral400Trans25,
        onElevatedLow = ColorPalette.neutral400Trans8,
        onDisabled = ColorPalette.neutral00Trans10,
        extras = Color(0xFF1A2D2F),
    ),

    backdrop = Backdrop(
        overlayThin = ColorPalette.blackTrans50,
        overlayThick = ColorPalette.blackTrans85,
    ),

    separator = Separator(
        nonOpaque = ColorPalette.neutral400Trans45,
        opaque = ColorPalette.neutral400,
    ),

    border = Border(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral400Trans25,
        tertiary = ColorPalette.neutral100,
        quaternary = ColorPalette.neutral00Trans35,
        typeLine = ColorPalette.green300,
        error = ColorPalette.red100,
    ),

    icon = Icon(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral00Trans35,
        tertiary = ColorPalette.green700,
        accentGreen = ColorPalette.green200,
        accentOrange = ColorPalette.orange300,
        placeholder = ColorPalette.neutral00Trans66,
        disabled = ColorPalette.neutral00Trans18,
        error = ColorPalette.red100,
        primaryInverted = ColorPalette.green600,
        homeCardB2B = ColorPalette.green200,
        visa = Color(0xFFFFFFFF),
        amex = Color(0xFFFFFFFF)
    ),

    system = System(
        grey6 = Color(0xFF151518),
        label = ColorPalette.neutral00,
    ),

    symbol = Symbol(
        primary = ColorPalette.neutral00,
        secondary = Color(0x59FFFFFF),
        error = ColorPalette.red100,
        disabled = Color(0x2EFFFFFF),
        placeholder = Color(0xA8FFFFFF),
    ),

    gradients = Gradients(
        thick = Gradient(
            start = ColorPalette.green800,
            end = ColorPalette.green700,
        ),
        transparent = Gradient(
            start = Color(0x00001618),
            end = Color(0xFF001618),
        ),
    ),
)
