/*
 * Holds the app's fixed colors as Compose Color values in 0xAARRGGBB form, grouped by hue, where
 * each TransN entry keeps a base entry's RGB and changes only the alpha byte; the theme sets pick
 * from these to fill their role slots.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

class ColorPalette {
    /**
     * Kept in a companion object so entries are read as ColorPalette.name without an instance.
     */
    companion object {
        //     RED
        val error = Color(0xFFEC515B)

        //     NEUTRAL
        val systemGrey = Color(0xFF8E8E93)
        /**
         * Same RGB as systemGrey with alpha 0x40, so about 25% opacity.
         */
        val systemGreyNonOpaque = Color(0x408E8E93)

        val black = Color(0xFF000000)
        /**
         * The TransN suffix is the alpha rounded to a percentage: 0x1A is 26 of 255, about 10.2%,
         * giving Trans10.
         */
        val blackTrans10 = Color(0x1A000000)
        val blackTrans25 = Color(0x40000000)
        val blackTrans50 = Color(0x80000000)
        val blackTrans85 = Color(0xD9000000)

        val neutral00Trans10 = Color(0x1AFFFFFF)
        /**
         * Because of rounding, equal suffixes need not share a byte: this Trans18 uses 0x2F (47,
         * 18.4%), while neutral700Trans18 uses 0x2E (46, 18.0%).
         */
        val neutral00Trans18 = Color(0x2FFFFFFF)
        val neutral00Trans35 = Color(0x59FFFFFF)
        val neutral00Trans60 = Color(0x99FFFFFF)
        val neutral00Trans66 = Color(0xA8FFFFFF)
        val neutral00 = Color(0xFFFFFFFF)

        val neutral050Trans55 = Color(0x8CF4F4F4)
        val neutral050Trans75 = Color(0xBFF4F4F4)
        val neutral050Trans85 = Color(0xD9F4F4F4)
        val neutral050 = Color(0xFFF4F4F4)

        val neutral100 = Color(0xFFE7E7E7)
        val neutral200 = Color(0xFFCECCCC)
        val neutral300 = Color(0xFF9C9899)
        val neutral400Trans8 = Color(0x146D6668)
        val neutral400Trans25 = Color(0x406D6668)
        val neutral400Trans35 = Color(0x596D6668)
        val neutral400Trans45 = Color(0x736D6668)
        val neutral400 = Color(0xFF6D6668)

        val neutral600 = Color(0xFF241F21)

        val neutral700Trans12 = Color(0x1F131213)
        val neutral700Trans18 = Color(0x2E131213)
        val neutral700Trans25 = Color(0x40131213)
        val neutral700Trans35 = Color(0x59131213)
        val neutral700Trans55 = Color(0x8C131213)
        val neutral700Trans85 = Color(0xD9131213)
        val neutral700 = Color(0xFF131213)

        //     TURQUOISE/GREEN
        val green100 = Color(0xFFC4DB9F)
        /**
         * In this ramp a larger number gives a darker shade, from C4DB9F at green100 to 00161B at
         * green800.
         */
        val green200 = Color(0xFF92D26B)
        val green300 = Color(0xFF129738)
        val green400 = Color(0xFF006341)
        val green500 = Color(0xFF034D38)
        val green600 = Color(0xFF002E38)
        val green700 = Color(0xFF00232A)
        val green800 = Color(0xFF00161B)

        // ORANGE
        val orange50Trans50 = Color(0x80FFEBC1)
        val orange50 = Color(0xFFFFEBC1)
        val orange100 = Color(0xFFFFD985)
        val orange200 = Color(0xFFFFC35E)
        val orange300 = Color(0xFFFFAC3A)
        val orange400 = Color(0xFFFF922B)
        val orange500 = Color(0xFFFF7317)
        val orange600 = Color(0xFFF15200)

        // SAND
        val sand050 = Color(0xFFFEFAF5)
        val sand100 = Color(0xFFFCF5EB)
        val sand200 = Color(0xFFF5EBDC)
        val sand300Trans25 = Color(0x40EBE1C8)
        val sand300Trans50 = Color(0x80EBE1C8)
        val sand300 = Color(0xFFEBE1C8)

        // RED
        val red100 = Color(0xFFE2414C)
        val red200 = Color(0xFFB51C26)
    }
}
