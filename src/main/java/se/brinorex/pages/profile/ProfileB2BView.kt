/*
 * Renders a business user's profile screen inside the shared scaffold. ProfileB2BPage gets a view
 * model through Hilt, collects its user, selected-organization and employee flows as state, and
 * passes the current values to a private content composable that holds no state of its own. That
 * content shows a summary card with the name, legal name and position. Below it come a
 * created-date caption and a details card with e-mail and mobile number. Every nullable value
 * falls back to an empty string, so the layout renders before any data arrives.
 */
package se.brinorex.pages.profile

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import java.util.Locale

import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.ListRowPlug
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.auth.Person
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun ProfileB2BPage(onBack: () -> Unit,
                   navHostController: NavHostController) {

    // The view model comes from Hilt rather than being constructed here, so recomposition reuses
    // the same instance.
    val model: ProfileB2BViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, so the three values only update
    // while the screen is visible.
    val person by model.user.collectAsStateWithLifecycle()
    val selectedOrganization by model.selectedOrg.collectAsStateWithLifecycle()
    val employee by model.employee.collectAsStateWithLifecycle()

    BaseScaffold(
        onBack = onBack,
        title = stringResource(R.string.user_details),
        navigationItem = NavigationItem.B2B.Profile,
        navHostController = navHostController
    ) {
        // Applies the padding value handed to the scaffold's content lambda before filling the
        // remaining space.
        Box(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            ProfilePageContent(person, selectedOrganization, employee)
        }
    }
}

@Composable
private fun ProfilePageContent(person: Person?,
                               organization: Organization?,
                               employee: OrganizationEmployee?) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        BasicCard {
            Row(modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
                ) {
                // Both sides take weight 1f, so they split the row evenly after the spacer. For
                // example, 328dp of inner width minus the 8dp spacer leaves 160dp per side.
                TextPrimary(text = person?.name ?: "",
                    modifier = Modifier.weight(1f),
                    style = Fonts.mediumBase)
                Spacer(Modifier.size(8.dp))
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                    TextSecondary(text = organization?.legalName ?: "", fontSize = Fonts.regularSM)
                    // A null at any step of the employee-position chain yields an empty line
                    // rather than hiding the text.
                    TextSecondary(text = employee?.position?.positionType?.displayName ?: "", fontSize = Fonts.regularSM)
                }

            }
        }
        // The date is passed as a format argument, and an empty string is substituted when
        // employee is null.
        TextSecondary(text = stringResource(R.string.created, employee?.createdAtDisplayDate ?: ""),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = Fonts.regular2XS)
        Spacer(Modifier.height(16.dp))
        // Locale.ROOT keeps the uppercasing the same whatever the device language is.
        TextSecondary(text = stringResource(R.string.my_details).uppercase(Locale.ROOT),
            modifier = Modifier.padding(horizontal = 16.dp), fontSize = Fonts.regular2XS)
        Spacer(Modifier.height(8.dp))
        BasicCard {
            ListRowPlug(R.drawable.ic_mail,
                stringResource(R.string.e_mail), person?.email ?: "")
            SeparatorNonOpaque()
            ListRowPlug(R.drawable.ic_phone,
                stringResource(R.string.mobil_number), person?.telephone ?: "")
        }

        Spacer(Modifier.size(8.dp))
    }
}
