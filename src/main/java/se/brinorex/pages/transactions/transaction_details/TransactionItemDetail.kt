/*
 * Renders one transaction line item as a column of text rows in Jetpack Compose.
 * TransactionItemDetail is a thin entry point that passes the TransactionDetails straight to
 * TransactionItemDetailsContent. That function lays out a name, quantity and point-of-sale amount
 * row, then optional price-per-unit and discount rows, then the central amount and VAT rows. Which
 * optional rows appear depends only on isFuel, quantity and rebate. No state is kept, so the
 * layout is rebuilt from the item on every recomposition. Four previews wrap sample items in
 * BasicCard to show the fuel and non-fuel layouts.
 */
package se.brinorex.pages.transactions.transaction_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import se.brinorex.components.BasicCard
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.transaction.Product
import se.brinorex.network.data.transaction.ProductType
import se.brinorex.network.data.transaction.TransactionDetails
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.getLocale
import se.brinorex.util.toAmountKrString
import se.brinorex.util.toQuantityString

/**
 * Adds no modifiers or state of its own; every layout decision is made in
 * TransactionItemDetailsContent.
 */
@Composable
fun TransactionItemDetail(
    item: TransactionDetails,
) {
    TransactionItemDetailsContent(
        item = item
    )

}

/**
 * Although the product type is DISCOUNT, isFuel is true, so this preview shows the litre quantity
 * and the price-per-litre row. The layout follows isFuel, not ProductType.
 */
@Preview(widthDp = 480, showSystemUi = true)
@Composable
private fun TransactionItemDetailsPreview() = BasicCard {
    TransactionItemDetail(
        item = TransactionDetails(
            transactionProduct = Product(
                name = "91O FÖRSÄLJNING",
                vat = 25,
                type = ProductType.DISCOUNT,
                id = 32023,
            ),
            quantity = 1f,
            isFuel = true,
            centralAmountPerItem = 12.30f,
            rebate = 0.99f,
            rebatePerItem = 0.369f,
            posAmount = 12.7200f,
            centralAmount = 13.7f,
            vatAmount = 3.4267f,
            id = 0,
        )
    )
}

/**
 * With 7.76 litres and a rebate of 1.99, which is above zero, this preview shows the per-litre
 * discount row as well as the price-per-litre row.
 */
@Preview(widthDp = 480, showSystemUi = true)
@Composable
private fun TransactionItemFuelDetailsPreview() = BasicCard {
    TransactionItemDetail(
        item = TransactionDetails(
            transactionProduct = Product(
                name = "DIESEL(REBATE)",
                vat = 25,
                type = ProductType.FUEL,
                id = 32023,
            ),
            quantity = 7.76f,
            isFuel = true,
            centralAmountPerItem = 14.65f,
            rebate = 1.99f,
            rebatePerItem = 0.256443f,
            posAmount = 111.01f,
            centralAmount = 113.7f,
            vatAmount = 28.4267f,
            id = 0,
        )
    )
}

/**
 * Non-fuel with quantity 7, which is above 1, so the unit-price row appears and the quantity is
 * shown as 7 pieces.
 */
@Preview(widthDp = 480, showSystemUi = true)
@Composable
private fun TransactionItemDetailsPreviewSv() = BasicCard {
    TransactionItemDetail(
        item = TransactionDetails(
            transactionProduct = Product(
                name = "RACER 2 PUSH-UPP",
                vat = 25,
                type = ProductType.DISCOUNT,
                id = 32023,
            ),
            quantity = 7f,
            isFuel = false,
            centralAmountPerItem = 16.2857f,
            rebate = 1.00f,
            rebatePerItem = 0.1428571f,
            posAmount = 112.01f,
            centralAmount = 114.0f,
            vatAmount = 28.50f,
            id = 0,
        )
    )
}

/**
 * Same product as the previous preview, but with isFuel true and quantity 1. It therefore shows
 * litre formatting and the price-per-litre row instead of the unit-price row.
 */
@Preview(widthDp = 480, showSystemUi = true)
@Composable
private fun TransactionItemFuelDetailsPreviewSv() = BasicCard {
    TransactionItemDetail(
        item = TransactionDetails(
            transactionProduct = Product(
                name = "RACER 2 PUSH-UPP",
                vat = 25,
                type = ProductType.DISCOUNT,
                id = 32023,
            ),
            quantity = 1f,
            isFuel = true,
            centralAmountPerItem = 16.2857f,
            rebate = 1.00f,
            rebatePerItem = 0.1428571f,
            posAmount = 112.01f,
            centralAmount = 114.0f,
            vatAmount = 28.50f,
            id = 0,
        )
    )
}

/**
 * Rows are emitted in a fixed top-to-bottom order with 8dp between them. Every row after the first
 * is indented by 8dp so it reads as a detail of the product line.
 */
@Composable
fun TransactionItemDetailsContent(
    item: TransactionDetails,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Product name and quantity row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top

        ) {
            // A null transactionProduct gives an empty name rather than hiding the row, so the
            // quantity and amount still render.
            TextPrimary(
                text = item.transactionProduct?.name ?: "",
                font = Fonts.regularXS
            )


            // The 1f and 0.1f spacer weights split the leftover width about 91% to 9%. This pushes
            // the quantity and amount to the right, with a small gap between them.
            Spacer(modifier = Modifier.weight(1f))
            // Quantity
            if (item.isFuel) {
                // Fuel quantities keep their decimals and are formatted for the current locale, so
                // 7.76 is not rounded.
                TextSecondary(
                    text = stringResource(
                        id = R.string.litre,
                        item.quantity.toQuantityString(getLocale())
                    ),
                    font = Fonts.regularXS
                )
            } else {
                // Non-fuel quantities are rounded to a whole number for the pieces string.
                // roundToInt rounds halves upward, so 2.5 becomes 3 and 7.0 becomes 7.
                TextSecondary(
                    text = stringResource(id = R.string.pcs, item.quantity.roundToInt()),
                    font = Fonts.regularXS
                )
            }
            Spacer(modifier = Modifier.weight(.1f))
            // Amount
            TextPrimary(text = item.posAmount.toAmountKrString(), font = Fonts.regularSM)
        }

        // centralAmountPerItem row
        if (item.isFuel) {
            // Fuel items always get this row. If centralAmountPerItem is null, the value text is
            // empty but the label still shows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TextSecondary(
                    text = stringResource(id = R.string.price_per_litre),
                    font = Fonts.regularXS
                )
                TextSecondary(
                    text = item.centralAmountPerItem?.toAmountKrString().orEmpty(),
                    font = Fonts.regularSM
                )
            }
        }

        // The unit-price row is shown only for non-fuel items with more than one unit. Exactly 1f
        // fails the strict comparison, so a single item shows no unit price.
        if (!item.isFuel && item.quantity > 1f) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TextSecondary(text = stringResource(id = R.string.unit_price), font = Fonts.regularXS)
                TextSecondary(
                    text = item.centralAmountPerItem?.toAmountKrString().orEmpty(),
                    font = Fonts.regularSM
                )
            }
        }

        // Rabatt row
        if (item.rebate != null && item.rebate > 0f) {
            // Both parts of the condition are needed: a null rebate or one of zero or less hides
            // the whole discount row. The null check also lets item.rebate be used further down
            // without a safe call.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextSecondary(text = stringResource(R.string.discount), font = Fonts.regularXS)
                Spacer(modifier = Modifier.weight(1f))
                if (item.isFuel) {
                    // The per-litre rebate is formatted as a kr amount, then "kr" is stripped so
                    // only the number goes into the sek_per_litre template. A null rebatePerItem
                    // produces an empty argument.
                    TextSecondary(
                        text = stringResource(
                            id = R.string.sek_per_litre,
                            item.rebatePerItem?.toAmountKrString()?.replace("kr", "")
                                .orEmpty()
                        ),
                        font = Fonts.regularXS
                    )
                } else {
                    TextSecondary(
                        text = stringResource(
                            id = R.string.sek_per_pcs,
                            item.rebatePerItem?.toAmountKrString()?.replace("kr", "")
                                .orEmpty()
                        ),
                        font = Fonts.regularXS
                    )
                }
                Spacer(modifier = Modifier.weight(.1f))
                // Passes negative = false to toAmountKrString for the total rebate and draws it in
                // the accentMember label colour.
                TextPrimary(
                    text = item.rebate.toAmountKrString(negative = false),
                    font = Fonts.regularSM,
                    color = BrinorexTheme.customColorScheme.label.accentMember
                )
            }
        }

        // Amount row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row shows centralAmount, whereas the top row shows posAmount. No arithmetic
            // links the two here; each value is displayed exactly as the item holds it.
            TextPrimary(text = stringResource(R.string.amount), font = Fonts.regularXS)

            TextPrimary(
                text = item.centralAmount.toAmountKrString(),
                font = Fonts.mediumSM
            )
        }

        // vatAmount row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextSecondary(
                text = stringResource(R.string.including_vat_2),
                font = Fonts.regularXS
            )
            // The VAT amount is displayed as stored, not derived from the vat percentage. For
            // example, 28.4267 goes straight into toAmountKrString.
            TextSecondary(text = item.vatAmount.toAmountKrString(), font = Fonts.regularSM)
        }
    }
}
