package se.brinorex.pages

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.data.OrderFieldType
import se.brinorex.di.ConnectivityModule
import se.brinorex.di.DbModule
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel
import se.brinorex.pages.card.CardPagingSource
import se.brinorex.pages.card.card_settings.CardSettingsViewModel
import se.brinorex.pages.change_company.ChangeCompanyViewModel
import se.brinorex.pages.select_company.SelectCompanyViewModel
import se.brinorex.pages.settings.SettingsViewModelB2B
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.BankIdRPcpRepository
import se.brinorex.repository.CardPcpRepository
import se.brinorex.repository.NetworkRepository
import se.brinorex.repository.OrderRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult

/** The B2B pages' view models against the stub PCP, signed in as Maria Berg (two companies). */
@RunWith(RobolectricTestRunner::class)
class CompanyPagesTest {
    private val graph = StubGraph(null)
    private val appState =
        AppStateRepository(graph.context, NetworkRepository(ConnectivityModule.connectivityManager(graph.context)))
    private val organizations = OrganizationRepository(graph.context, graph.pcp, graph.authRepository, appState)
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun signIn() {
        val bankId = BankIdRPcpRepository(graph.pcp, UserRepository(graph.emsp, DbModule.provideAuthDao(graph.db)), graph.authRepository)
        assertTrue(runBlocking { bankId.debugLogin(1003) })
    }

    @After
    fun close() {
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        graph.close()
    }

    /** Selects a company through the select-company page and waits for its employee. */
    private fun selectCompany(id: Long) {
        val select = SelectCompanyViewModel(organizations, appState)
        scope.launch { select.organizations.collect {} }
        waitUntil { select.organizations.value?.dataOrNull != null }
        select.selectOrganization(select.organizations.value!!.dataOrNull!!.single { it.id == id }, preselect = true)
        waitUntil { organizations.employee.value?.organization?.id == id }
    }

    @Test
    fun aPersonWithTwoCompaniesPicksOneAndChangesItFromSettings() {
        val settings = SettingsViewModelB2B(organizations)
        scope.launch { settings.organizationCount.collect {} }
        selectCompany(501)
        // Two companies: the settings page offers the change of company.
        waitUntil { settings.organizationCount.value == 2 }
        assertEquals("Chaufför", organizations.employee.value!!.title)

        val change = ChangeCompanyViewModel(organizations)
        scope.launch { change.selectedCompany.collect {} }
        change.onSelectOrganization(organizations.organizations.value!!.dataOrNull!!.single { it.id == 502L })
        waitUntil { change.selectedCompany.value?.id == 502L }
        assertEquals("Ägare", organizations.employee.value!!.title)
        // A change from settings does not keep the company for the next login.
        val prefs = graph.context.getSharedPreferences("brinorex", 0)
        assertEquals(-1L, prefs.getLong("preselected_organization", 0))
    }

    @Test
    fun anOrderWithAnInvalidMailShowsTheValidationErrorAndIsSentOnceMended() {
        selectCompany(501)
        val offer = runBlocking { graph.pcp.getOffers() }.single { it.product?.productArticles?.isNotEmpty() == true }
        val order = BenefitsOrderViewModel(organizations, OrderRepository(graph.pcp))
        waitUntil { order.orderState.value.items.isNotEmpty() }
        val prefilled = order.orderState.value.items.toMap()
        assertEquals("Bygg & Transport AB", prefilled.getValue(OrderFieldType.OrganizationName).text)
        assertFalse(prefilled.getValue(OrderFieldType.OrganizationName).isEditable)

        order.onTextValueChange(OrderFieldType.UserMail, "maria.berg@")
        order.submit(offer.id, offer.product!!.productArticles.first())
        assertTrue(order.orderState.value.validationError)
        assertTrue(order.orderState.value.items.toMap().getValue(OrderFieldType.UserMail).error)
        assertNull(order.orderState.value.order)
        order.dismissValidationError()
        assertFalse(order.orderState.value.validationError)

        listOf(OrderFieldType.UserMail to "maria.berg@example.com", OrderFieldType.DeliveryAddress to "Hamngatan 1",
            OrderFieldType.City to "Göteborg", OrderFieldType.PostalCode to "41101")
            .forEach { (field, text) -> order.onTextValueChange(field, text) }
        order.submit(offer.id, offer.product!!.productArticles.first())
        waitUntil { order.orderState.value.order !is AsyncResult.Loading && order.orderState.value.order != null }
        assertEquals(AsyncResult.Success(Unit), order.orderState.value.order)
    }

    @Test
    fun aCardIsFoundBySearchSwitchedForChargingAndBlocked() {
        selectCompany(501)
        val source = CardPagingSource(graph.pcp).apply { searchTerm = "abc123" }
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        val card = (page as PagingSource.LoadResult.Page).data.single()
        assertEquals(7001L, card.id)

        val settings = CardSettingsViewModel(CardPcpRepository(graph.pcp))
        settings.setCard(card)
        waitUntil { settings.cardStatusFlow.value is AsyncResult.Success }
        assertFalse(settings.cardStatusFlow.value.dataOrNull!!.isActive)
        settings.toggleCharge(card.id.toString())
        waitUntil { settings.cardStatusFlow.value.dataOrNull?.isActive == true }

        settings.blockCard(card.id)
        waitUntil { settings.cardDeleteFlow.value is AsyncResult.Success }
        assertTrue(settings.cardDetailsFlow.value!!.blocked)
        // Only active cards are listed, so the blocked card is gone from the search.
        val after = runBlocking { CardPagingSource(graph.pcp).apply { searchTerm = "abc123" }.load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertTrue((after as PagingSource.LoadResult.Page).data.isEmpty())
    }
}
