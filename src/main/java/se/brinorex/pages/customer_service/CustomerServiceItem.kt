/*
 * Renders one CustomerService entry as a Compose block with its title, its hours, an optional
 * tappable line built from phoneBlockCardText and phoneBlockCard, and a card of contact rows for
 * phone, link and email. Each optional part appears only when its field is non-null. A tap passes
 * the value and the current Context to tryCall, tryOpenLink or tryMailTo. The preview at the end
 * fills every field so that all parts show at once.
 */
package se.brinorex.pages.customer_service

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicCard
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.customer_service.CustomerService
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryCall
import se.brinorex.util.tryMailTo
import se.brinorex.util.tryOpenLink

@Composable
fun CustomerServiceItem(customerService: CustomerService) {
    // The Context is read during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextPrimary(customerService.title, textStyle = Fonts.mediumBase)
        Spacer(modifier = Modifier.height(2.dp))
        TextSecondary(customerService.hours)
        // Only phoneBlockCardText is checked here, so this line and its spacer appear whenever
        // that text exists.
        if (customerService.phoneBlockCardText != null) {
            Spacer(modifier = Modifier.height(2.dp))
            val text = "${customerService.phoneBlockCardText} ${customerService.phoneBlockCard}"
            // Keying remember on context and customerService keeps the same lambda across
            // recompositions and makes a new one only when either key changes.
            val onClick = remember(context, customerService) { { tryCall(context, customerService.phoneBlockCard) } }
            TextSecondary(
                text = text,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        BasicCard {
            // Each row's icon, text and action come from the same field check, so a null field
            // drops the whole row.
            if (customerService.phone != null) {
                CustomerServiceListItem(
                    icon = R.drawable.ic_call,
                    text = stringResource(R.string.call_company, customerService.title),
                    onClick = remember(context, customerService) { { tryCall(context, customerService.phone) } }
                )
            }


            if (customerService.link != null) {
                SeparatorNonOpaque()
                CustomerServiceListItem(
                    icon = R.drawable.ic_link,
                    text = customerService.displayLink.orEmpty(),
                    onClick = remember(context, customerService) { { tryOpenLink(context, customerService.link) } }
                )
            }

            if (customerService.email != null) {
                SeparatorNonOpaque()
                CustomerServiceListItem(
                    icon = R.drawable.ic_mail,
                    text = stringResource(R.string.mail_to, customerService.title),
                    onClick = remember(context, customerService) { { tryMailTo(context, customerService.email) } }
                )
            }
        }
    }
}

/**
 * Every optional field is non-null here, so the block line and all three card rows are rendered.
 */
@Preview
@Composable
fun CustomerServiceItemPreview() {
    BrinorexTheme {
        CustomerServiceItem(CustomerService(
            id = 1,
            title = "Title",
            hours = "Hours",
            phoneBlockCardText = "Block Text",
            phoneBlockCard = "Block Card",
            phone = "Phone",
            email = "Email",
            link = "https://link.example",
        ))
    }
}
