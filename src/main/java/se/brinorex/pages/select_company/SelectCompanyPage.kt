/*
 * Shows a full-screen company picker that lists the organizations exposed by
 * SelectCompanyViewModel and sends the tapped one back to the view model. The organizations flow
 * is collected into state, and each non-null list item becomes a clickable row. A local rememberMe
 * flag is shared by the bottom switch card and every row's click handler, so the flag's value at
 * tap time goes along with the chosen organization. The system back gesture calls onLogOut instead
 * of navigating.
 */
package se.brinorex.pages.select_company

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BasicCard
import se.brinorex.components.BrinorexNextIcon
import se.brinorex.components.BrinorexSwitch
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.auth.Organization
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import timber.log.Timber

@Composable
fun SelectCompanyPage(
    onLogOut: () -> Unit,
    navHostController: NavHostController,
) {
    // LaunchedEffect keyed on Unit runs once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        Timber.tag("Page").d("SelectCompanyPage Init")
    }
    val selectOrgModel = hiltViewModel<SelectCompanyViewModel>()
    // Collection is active only while the lifecycle is at least STARTED; the value may be null,
    // which leaves the list card empty.
    val organizationsResult = selectOrgModel.organizations.collectAsStateWithLifecycle()
    // The flag starts false and survives recomposition, but remember does not keep it across
    // configuration changes or leaving the page.
    val rememberMe = remember { mutableStateOf(false) }

    BackHandler {
        onLogOut()
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so the column and bottom card are painted on top of it.
        Image(
            painter = painterResource(id = R.drawable.b2b_select),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )

        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextPrimary(
                stringResource(id = R.string.select_company),
                style = Fonts.mediumXL,
                color = ColorPalette.neutral00
            )
            Spacer(Modifier.height(32.dp))
            BasicCard {
                // A null result or a null dataOrNull skips the loop below, so no rows are
                // rendered.
                val loginOrganizations = organizationsResult.value?.dataOrNull

                loginOrganizations?.forEachIndexed { index, organization ->
                    val onClick = remember(selectOrgModel, organization) {
                        {
                            selectOrgModel.selectOrganization(organization, rememberMe.value)
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = onClick
                            )
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // An organization without a legal name shows a fixed fallback label.
                        TextPrimary(organization.legalName ?: "Okänt")
                        BrinorexNextIcon()
                    }
                    // Adds separators only between rows: with three organizations lastIndex is 2,
                    // so rows 0 and 1 get one and row 2 does not.
                    if (index < (organizationsResult.value?.dataOrNull?.lastIndex ?: 0)) {
                        SeparatorNonOpaque()
                    }
                }
            }
            Spacer(Modifier.height(32.dp))
        }

        // Pinned to the bottom, with navigationBarsPadding keeping it clear of the system
        // navigation bar.
        BasicCard(
            Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            // Ignores the value the switch passes and flips the current flag instead. It needs no
            // remember keys because it only touches the remembered state object.
            val onCheckedChanged = remember {
                { ignored: Boolean ->
                    rememberMe.value = !rememberMe.value
                }
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.Start) {
                    TextPrimary(stringResource(id = R.string.remember_company), style = Fonts.regularXS)
                    Spacer(modifier = Modifier.height(8.dp))
                    TextSecondary(stringResource(id = R.string.change_later), style = Fonts.regularXS)
                }
                // The switch shows rememberMe.value and recomposes whenever the flag flips.
                BrinorexSwitch(checked = rememberMe.value, onCheckedChange = onCheckedChanged)
            }
        }
    }
}
