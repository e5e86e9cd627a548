/*
 * Renders the user profile screen. ProfileView gets a Hilt-provided ProfileViewModel, collects its
 * user flow and passes the unwrapped user to ProfilePageContent inside the shared scaffold.
 * ProfilePageContent holds no state of its own. It draws a name card with an optional member badge
 * and a details card. The details rows open the mail and phone edit routes through callbacks that
 * ProfileView supplies. While no user is available, every text falls back to an empty string.
 */
package se.brinorex.pages.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.ListRowPlug
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.user.User
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun ProfileView(
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val viewModel: ProfileViewModel = hiltViewModel()

    // Collection pauses while the lifecycle is below STARTED, so user updates only trigger
    // recomposition while the screen is visible.
    val userState = viewModel.user.collectAsStateWithLifecycle()

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.Profile,
        title = stringResource(id = R.string.user_details),
        navHostController = navHostController,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null state and a null dataOrNull both give the content a null user, which renders
            // as blank fields rather than a loading or error view.
            ProfilePageContent(
                user = userState.value?.dataOrNull,
                onUpdateMail = remember(navHostController) {
                    { navHostController.navigate(NavigationItem.B2C.EditMail.route) }
                },
                onUpdatePhone = remember(navHostController) {
                    { navHostController.navigate(NavigationItem.B2C.EditPhone.route) }
                },
            )
        }
    }
}

@Composable
private fun ProfilePageContent(
    onUpdateMail: () -> Unit = {},
    onUpdatePhone: () -> Unit = {},
    user: User?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BasicCard {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name all width left after the spacer and badge, so a long
                // name shrinks instead of pushing the badge off the card.
                TextPrimary(
                    text = user?.firstName ?: "",
                    font = Fonts.mediumBase,
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Comparing with true treats a null user the same as a non-member, so the badge
                // stays hidden until a loaded user is a member.
                if (user?.isMember == true) {
                    // A null contentDescription makes accessibility services skip the badge as
                    // decorative.
                    Image(
                        painter = painterResource(id = R.drawable.member_badge),
                        contentDescription = null,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Kotlin's uppercase() is locale-invariant, so the heading casing does not follow the
        // device locale's special rules.
        TextSecondary(
            text = stringResource(id = R.string.my_details).uppercase(),
            font = Fonts.regular2XS,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        BasicCard {
            ListRowPlug(
                iconRes = R.drawable.ic_mail,
                title = stringResource(id = R.string.e_mail),
                body = user?.emailAddress ?: "",
                editText = stringResource(id = R.string.edit),
                onClick = onUpdateMail,
            )
            SeparatorNonOpaque()
            // Unlike the email row, this row's action label depends on the value: a null or empty
            // phone number (for example "") shows the add label, and any other value shows edit.
            ListRowPlug(
                iconRes = R.drawable.ic_phone,
                title = stringResource(id = R.string.mobil_number),
                body = user?.phoneNumber ?: "",
                editText =
                if (user?.phoneNumber.isNullOrEmpty()) stringResource(id = R.string.add)
                else stringResource(id = R.string.edit),
                onClick = onUpdatePhone,
            )
        }

        // This trailing gap adds 8dp below the details card, on top of the column's 16dp padding.
        Spacer(modifier = Modifier.size(8.dp))
    }
}
