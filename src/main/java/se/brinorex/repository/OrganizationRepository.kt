/*
 * Tracks which organization the signed-in user has chosen and the employee record returned for it,
 * and exposes both as state flows plus flows derived from them. organizationsLoader combines the
 * auth state with the current selection and is handed to MutableLoadFlow as its change signal,
 * with getCompanies as the loader. getCompanies fetches the list and may log in on its own through
 * setPreselectedCompany. loginOrganization swaps in the company token and fills both state flows.
 * A collector started at construction clears them again whenever both tokens are gone.
 */
package se.brinorex.repository

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.CompanyAuthRequest
import se.brinorex.network.data.auth.EmployeePosition
import se.brinorex.network.data.auth.MemberProgram
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.auth.Person
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow
import timber.log.Timber

@Singleton
class OrganizationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pcpEndpoints: PCPEndpoints,
    private val authRepository: AuthRepository,
    private val appStateRepository: AppStateRepository
) {
    private val tag = "OrganizationRepository"

    private val _selectedOrganization = MutableStateFlow<Organization?>(null)
    val selectedOrganization: StateFlow<Organization?> = _selectedOrganization.asStateFlow()

    // True while the user holds a token but has not yet picked an organization
    val organizationsLoader: Flow<Boolean> = authRepository.auth.combineTransform(_selectedOrganization) { auth, org ->
        emit(
            (auth?.tempAuthToken != null || auth?.accessToken != null)
            && org == null
        )
    }
    /**
     * loadCheck casts each value from organizationsLoader back to Boolean; that flow only ever
     * emits Booleans, so the cast holds.
     */
    val organizations: MutableLoadFlow<AsyncResult<List<Organization>>> = MutableLoadFlow(
        load = ::getCompanies,
        loadCheck = { it as Boolean },
        changeFlow = organizationsLoader,
        logTag = "OrganizationRepository"
    )

    private val _employee = MutableStateFlow<OrganizationEmployee?>(null)
    val employee: StateFlow<OrganizationEmployee?> = _employee.asStateFlow()

    /**
     * With no organization selected this emits an empty list, so isMember reads false until a
     * login succeeds.
     */
    val memberPrograms: Flow<List<MemberProgram>> = flow {
        selectedOrganization.collect { organization ->
            emit(organization?.memberPrograms ?: listOf())
        }
    }

    val isMember: Flow<Boolean> = flow {
        memberPrograms.collect { programs ->
            emit(programs.isNotEmpty())
        }
    }

    /**
     * Both person and employeePosition follow _employee, so they are null before any organization
     * login and again after clearData.
     */
    val person: Flow<Person?> = flow {
        _employee.collect { employee ->
            emit(employee?.person)
        }
    }

    val employeePosition: Flow<EmployeePosition?> = flow {
        _employee.collect { employee ->
            emit(employee?.position)
        }
    }

    init {
        // Starts the logout watcher on an IO coroutine as soon as the singleton is created.
        CoroutineScope(Dispatchers.IO).launch { observeLoginState() }
    }

    /**
     * distinctUntilChanged makes this clear once per transition to logged out, not on every
     * repeated false. B2B stores no refresh token, only the temp token, so either one counts as
     * logged in, as in B2BViewModel's pageState.
     */
    private suspend fun observeLoginState() {
        // If the first combined value is already false, clearData runs once at startup; both flows
        // start null, so nothing changes.
        authRepository.isLoggedIn.combine(authRepository.tempToken) { isLoggedIn, tempToken ->
            isLoggedIn || tempToken != null
        }.distinctUntilChanged().collect { isLoggedIn ->
            if (!isLoggedIn) {
                Timber.tag(tag).d("OrganizationRepository clearData")
                clearData()
            }
        }
    }

    private suspend fun setPreselectedCompany(organizations: List<Organization>) {
        // A lone organization is logged into straight away, whatever preference is stored.
        if (organizations.size == 1) {
            loginOrganization(organizations.first())
            return
        }

        val spf = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        // -1 means no preference saved; togglePreselectedCompany writes -1 when given null.
        val preselectedOrganizationId = spf.getLong("preselected_organization", -1)

        Timber.tag(tag).d("PreselectedOrganizationId == $preselectedOrganizationId")

        if (preselectedOrganizationId == -1L) {
            return
        }

        // A saved id missing from the fetched list leaves the selection empty and the stored id
        // untouched.
        val org = organizations.firstOrNull { organization ->
            organization.id == preselectedOrganizationId
        } ?: return

        Timber.tag(tag).d("PreselectedOrganization set, logging in")
        loginOrganization(org)
    }

    private suspend fun getCompanies(): AsyncResult<List<Organization>> {
        // Errors from the fetch clear auth, but a failed login inside setPreselectedCompany is
        // caught in loginOrganization and never reaches this catch. A null exception message falls
        // back to the fixed text.
        return try {
            val orgs = pcpEndpoints.getListCompanies()
            setPreselectedCompany(orgs)
            AsyncResult.Success(orgs)
        } catch (exception: Exception) {
            authRepository.clearAuth()
            AsyncResult.Error(exception.message ?: "Okänt fel")
        }
    }

    private fun togglePreselectedCompany(preselectedOrganization: Long?) {
        context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).apply {
            edit {
                this.putLong("preselected_organization", preselectedOrganization ?: -1)
            }
        }
    }

    /**
     * The preference is written after the login attempt even if it failed, because
     * loginOrganization swallows its errors.
     */
    suspend fun selectCompany(organization: Organization, preselect: Boolean) {
        Timber.tag(tag).d("selectCompany(org=${organization.legalName}, preselect=${preselect})")
        loginOrganization(organization)
        togglePreselectedCompany(if (preselect) organization.id else null)
    }

    private suspend fun loginOrganization(org: Organization) {
        Timber.tag(tag).d("loginOrganization(org=${org.legalName})")
        try {
            // On failure neither state flow changes and only the app-wide error flag is set.
            val response = pcpEndpoints.loginInToCompany(CompanyAuthRequest.fromCompanyId(org.id))
            Timber.tag(tag).d("loginOrganization success")
            // The token is stored before the flows update, so anything reacting to
            // selectedOrganization already sees the company token; the non-null selection also
            // turns organizationsLoader false.
            authRepository.updateAuthToken(response.token)
            _employee.value = response.organizationEmployee
            _selectedOrganization.value = org
        } catch (e: Exception) {
            appStateRepository.setError()
            Timber.e(e)
        }
    }

    /**
     * If a token is still held, emptying the selection makes organizationsLoader emit true again.
     */
    fun clearData() {
        _selectedOrganization.value = null
        _employee.value = null
    }
}
