/*
 * Builds a Material 3 modal bottom sheet from string and drawable resource ids, using the app
 * theme's colours and text components. Each text and the button action accept two parameter names,
 * and these are merged into single values before anything is drawn. The sheet body is a centred
 * column: a row with the icon or image and the close button, then the header, the body text and a
 * primary button.
 */
package se.brinorex.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.data.ButtonSize
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Modal sheet with an optional icon or image, a header, body text and one button. headerText,
 * bodyText and buttonText are string resource ids. The close button, system back and sheet
 * dismissal all call onDismiss.
 */
@Composable
fun InfoBottomSheet(
    headerText: Int? = null,
    bodyText: Int? = null,
    buttonText: Int? = null,
    buttonIcon: Int? = null,
    iconRes: Int? = null,
    imageRes: Int? = null,
    onDismiss: () -> Unit,
    // Other names the callers give the texts and the button action.
    titleRes: Int? = null,
    textRes: Int? = null,
    actionLabel: Int? = null,
    onAction: (() -> Unit)? = null,
    onButtonClick: () -> Unit = {},
) {
    // Each text uses its first name and falls back to its alias, so titleRes fills in when
    // headerText is null. If both are null, !! throws a NullPointerException during composition,
    // so callers must supply one of each pair.
    val headerText = (headerText ?: titleRes)!!
    val bodyText = (bodyText ?: textRes)!!
    val buttonText = (buttonText ?: actionLabel)!!
    // A non-null onAction overrides onButtonClick. If neither is passed, the default is an empty
    // lambda and the button does nothing.
    val onButtonClick = onAction ?: onButtonClick
    BackHandler {
        onDismiss()
    }

    val bgColor = BrinorexTheme.customColorScheme.background.primaryBase
    val onContainerColor = BrinorexTheme.customColorScheme.label.primary
    // Remembered so the sheet's show and hide state survives recomposition.
    val modalBottomSheetState = rememberModalBottomSheetState()
    val roundedTopCornerShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // Passing an empty lambda as dragHandle means no drag handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        shape = roundedTopCornerShape,
        containerColor = bgColor,
        contentColor = onContainerColor,
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.Companion.fillMaxWidth()
            ) {
                Box(modifier = Modifier.width(24.dp))  // Placeholder balancing the close button on the right
                // This spacer and the one after the image have equal weight and split the leftover
                // width. That centres the icon or image between the 24 dp placeholder and the
                // close button.
                Spacer(modifier = Modifier.weight(1f))

                // iconRes and imageRes are checked separately. Passing both shows them side by
                // side, and passing neither leaves only the close button in the row.
                if (iconRes != null) {
                    BasicIcon(
                        icon = iconRes,
                        modifier = Modifier.padding(top = 8.dp),
                        iconSize = 32.dp
                    )
                }

                if (imageRes != null) {
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = "",
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
                CloseImage { onDismiss() }
            }

            Spacer(modifier = Modifier.height(16.dp))

            TextPrimary(
                stringResource(headerText),
                font = Fonts.mediumLG,
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextSecondary(
                text = stringResource(bodyText),
                font = Fonts.regularSM,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp),
            )

            Spacer(modifier = Modifier.height(24.dp))

            PrimaryButton(
                text = stringResource(buttonText),
                onClick = onButtonClick,
                icon = buttonIcon,
                size = ButtonSize.M,
            )

            // Together with the column's 16 dp bottom padding, this leaves 64 dp below the button.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
