package se.brinorex.theme

import androidx.compose.ui.graphics.Color

/**
 * Light set of every color role the app reads. Each slot is a role rather than a fixed shade, and
 * one palette entry often fills several roles: label.contrastAlert, fill.contrastAlert, fill.error
 * and border.error all take red200 here. So recoloring one role means changing that slot, not the
 * palette entry, or every other role sharing it moves too. Values written as Color(0xAARRGGBB) use
 * the Compose ARGB layout, with alpha in the top byte. symbol.cafe is Color(0x40131213), so alpha
 * is 0x40 = 64 of 255, roughly 25% opacity over whatever lies beneath. The blackToAlert gradient
 * keeps the RGB part fixed and only raises alpha, from 0x00FEFAF5 (fully transparent) to
 * 0xFFFEFAF5 (opaque). That gives a fade-in of one hue, not a blend between two colors, so both
 * ends must keep the same RGB for that effect to hold.
 */
val customBrinorexLightTheme = CustomColors(
    background = Background(
        primary = ColorPalette.orange300,
        secondary = ColorPalette.green400,
        tertiary = ColorPalette.sand050,
        highlight = ColorPalette.sand100,
        secondaryPressed = ColorPalette.sand050,
        secondaryHover = ColorPalette.sand050,
        secondaryDisabled = ColorPalette.sand050,
        secondarySubtle = ColorPalette.sand200,
        tertiaryPressed = ColorPalette.green400,
    ),

    label = Label(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral400,
        inverse = ColorPalette.green700,
        emphasis = ColorPalette.green600,
        action = ColorPalette.green400,
        interactivePressed = ColorPalette.green400,
        disabled = ColorPalette.neutral400,
        onAction = ColorPalette.neutral700Trans18,
        contrastAlert = ColorPalette.red200,
        contrastHighlight = ColorPalette.green300,
        onEmphasis = ColorPalette.neutral400,
        brand = ColorPalette.orange600,
        onTertiary = ColorPalette.neutral00,
        onSecondary = ColorPalette.orange300,
        secondaryDisabled = ColorPalette.orange500,
    ),

    fill = Fill(
        primary = ColorPalette.sand100,
        secondary = ColorPalette.sand100,
        secondaryPressed = ColorPalette.sand200,
        neutralDisabled = ColorPalette.orange200,
        contrastAlert = ColorPalette.red200,
        mixSecondary = ColorPalette.green400,
        subtleSelected = ColorPalette.orange300,
        inverseSelected = ColorPalette.neutral00,
        inverseAction = ColorPalette.green600,
        info = ColorPalette.neutral700Trans85,
        highlight = ColorPalette.green300,
        error = ColorPalette.red200,
        brandDisabled = ColorPalette.orange600,
        disabled = ColorPalette.neutral400,
        tertiary = ColorPalette.neutral700Trans35,
        inverseDisabled = ColorPalette.neutral700Trans55,
        action = ColorPalette.sand300Trans50,
        primaryPressed = ColorPalette.green400,
        primaryPressedDisabled = ColorPalette.green500,
        primaryHover = ColorPalette.green300,
        primarySubtle = ColorPalette.orange50Trans50,
        primaryPressedDisabledBackground = ColorPalette.sand300Trans25,
        transparent = ColorPalette.blackTrans10,
        primaryPressedHover = Color(0xFFE3DCD3),
    ),

    backdrop = Backdrop(
        overlay = ColorPalette.blackTrans25,
        sheet = ColorPalette.blackTrans85,
    ),

    separator = Separator(
        primary = ColorPalette.neutral400Trans25,
        primarySubtle = ColorPalette.sand300,
    ),

    border = Border(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral700Trans12,
        selected = ColorPalette.neutral100,
        inverse = ColorPalette.neutral700Trans25,
        onTertiary = ColorPalette.green300,
        error = ColorPalette.red200,
    ),

    icon = Icon(
        primary = ColorPalette.green600,
        secondary = ColorPalette.neutral700Trans25,
        inverse = ColorPalette.green700,
        action = ColorPalette.green400,
        mix = ColorPalette.orange300,
        disabled = ColorPalette.neutral400,
        onAction = ColorPalette.neutral700Trans18,
        contrastHighlight = ColorPalette.red200,
        fillSecondary = ColorPalette.sand100,
        error = ColorPalette.orange200,
        highlight = Color(0xFF25459A),
        contrastAlert = Color(0xFF016FD0)
    ),

    system = System(
        defaultBackgroundColor = Color(0xFFF2F2F7),
        black = ColorPalette.black,
    ),

    symbol = Symbol(
        store = ColorPalette.green600,
        cafe = Color(0x40131213),
        parking = ColorPalette.red200,
        gasStation = Color(0x2F131213),
        brinorex = ColorPalette.neutral400,
    ),

    gradients = Gradients(
        buttonTertiary = Gradient(
            foremost = ColorPalette.sand050,
            last = ColorPalette.sand200,
        ),
        blackToAlert = Gradient(
            foremost = Color(0x00FEFAF5),
            last = Color(0xFFFEFAF5),
        ),
    ),
)

/**
 * Dark counterpart of customBrinorexLightTheme, built from the same CustomColors type, so both sets
 * always supply the same slots. A component reading a slot gets the value for whichever set is
 * active. Editing a slot here leaves the light set unchanged. Slot names describe roles, not
 * literal colors: system.black holds neutral00 here, not ColorPalette.black as in the light set,
 * so callers should not assume the name matches the shade. icon.highlight and icon.contrastAlert
 * are both opaque 0xFFFFFFFF here, where the light set gives them two different colors. The
 * blackToAlert gradient again fades alpha only, from 0x00001618 to 0xFF001618.
 */
val customBrinorexDarkTheme = CustomColors(
    background = Background(
        primary = ColorPalette.green700,
        secondary = ColorPalette.green700,
        tertiary = ColorPalette.green800,
        highlight = ColorPalette.green700,
        secondaryPressed = ColorPalette.green700,
        secondaryHover = ColorPalette.green600,
        secondaryDisabled = ColorPalette.green800,
        secondarySubtle = ColorPalette.green600,
        tertiaryPressed = ColorPalette.green200,
    ),

    label = Label(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral300,
        inverse = ColorPalette.green700,
        emphasis = ColorPalette.neutral300,
        action = ColorPalette.green200,
        interactivePressed = ColorPalette.green200,
        disabled = ColorPalette.neutral00Trans66,
        onAction = ColorPalette.neutral00Trans18,
        contrastAlert = ColorPalette.red100,
        contrastHighlight = ColorPalette.green300,
        onEmphasis = ColorPalette.neutral00Trans66,
        brand = ColorPalette.orange500,
        onTertiary = ColorPalette.green600,
        onSecondary = ColorPalette.orange300,
        secondaryDisabled = ColorPalette.orange500,
    ),

    fill = Fill(
        primary = ColorPalette.green600,
        secondary = ColorPalette.green800,
        secondaryPressed = ColorPalette.green600,
        neutralDisabled = ColorPalette.orange200,
        contrastAlert = ColorPalette.red100,
        mixSecondary = ColorPalette.green400,
        subtleSelected = ColorPalette.orange300,
        inverseSelected = ColorPalette.neutral00,
        inverseAction = ColorPalette.neutral00,
        info = ColorPalette.neutral050Trans85,
        highlight = ColorPalette.green300,
        error = ColorPalette.red100,
        brandDisabled = ColorPalette.orange500,
        disabled = ColorPalette.neutral300,
        tertiary = ColorPalette.neutral050Trans55,
        inverseDisabled = ColorPalette.neutral050Trans75,
        action = ColorPalette.neutral400Trans35,
        primaryPressed = ColorPalette.green200,
        primaryPressedDisabled = ColorPalette.green500,
        primaryHover = ColorPalette.green300,
        primarySubtle = ColorPalette.neutral400Trans25,
        primaryPressedDisabledBackground = ColorPalette.neutral400Trans8,
        transparent = ColorPalette.neutral00Trans10,
        primaryPressedHover = Color(0xFF1A2D2F),
    ),

    backdrop = Backdrop(
        overlay = ColorPalette.blackTrans50,
        sheet = ColorPalette.blackTrans85,
    ),

    separator = Separator(
        primary = ColorPalette.neutral400Trans45,
        primarySubtle = ColorPalette.neutral400,
    ),

    border = Border(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral400Trans25,
        selected = ColorPalette.neutral100,
        inverse = ColorPalette.neutral00Trans35,
        onTertiary = ColorPalette.green300,
        error = ColorPalette.red100,
    ),

    icon = Icon(
        primary = ColorPalette.neutral00,
        secondary = ColorPalette.neutral00Trans35,
        inverse = ColorPalette.green700,
        action = ColorPalette.green200,
        mix = ColorPalette.orange300,
        disabled = ColorPalette.neutral00Trans66,
        onAction = ColorPalette.neutral00Trans18,
        contrastHighlight = ColorPalette.red100,
        fillSecondary = ColorPalette.green600,
        error = ColorPalette.green200,
        highlight = Color(0xFFFFFFFF),
        contrastAlert = Color(0xFFFFFFFF)
    ),

    system = System(
        defaultBackgroundColor = Color(0xFF151518),
        black = ColorPalette.neutral00,
    ),

    symbol = Symbol(
        store = ColorPalette.neutral00,
        cafe = Color(0x59FFFFFF),
        parking = ColorPalette.red100,
        gasStation = Color(0x2E000FFF),
        brinorex = Color(0xA8FFFFFF),
    ),

    gradients = Gradients(
        buttonTertiary = Gradient(
            foremost = ColorPalette.green800,
            last = ColorPalette.green700,
        ),
        blackToAlert = Gradient(
            foremost = Color(0x00001618),
            last = Color(0xFF001618),
        ),
    ),
)
