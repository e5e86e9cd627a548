/*
 * Keeps a flag saying whether the current employee has unpaid invoices and wraps the invoice calls
 * on PCPEndpoints. At construction an IO coroutine collects the organization's employee flow, so
 * the flag is recomputed on every emission without any caller having to trigger it. Only the
 * single-invoice call turns failures into AsyncResult values; the paged calls let exceptions reach
 * the caller, and the flag load logs them.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.PositionType
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.util.AsyncResult
import timber.log.Timber

@Singleton
class InvoiceRepository @Inject constructor(
  private val pcpEndpoints: PCPEndpoints,
  private val authRepository: AuthRepository,
  private val organizationRepository: OrganizationRepository
) {
  private val _unpaidInvoices = MutableStateFlow(false)
  val unpaidInvoices = _unpaidInvoices.asStateFlow()

  init {
    // Only employees with company signature rights get the unpaid invoices flag
    CoroutineScope(Dispatchers.IO).launch {
      organizationRepository.employee.collect {
        // Runs again on every employee emission; other position types clear the flag.
        if (it?.position?.positionType == PositionType.CompanySignature)
          loadUnpaidInvoices()
        else
          _unpaidInvoices.value = false
      }
    }
  }

  /**
   * Any exception from the endpoint becomes AsyncResult.Error instead of propagating.
   */
  suspend fun getInvoice(id: Int): AsyncResult<Invoice> = try {
    AsyncResult.Success(pcpEndpoints.getInvoice(id))
  } catch (e: Exception) {
    AsyncResult.Error(e)
  }

  internal suspend fun loadUnpaidInvoices() {
    val invoices = getUnpaidInvoices()
    // A failed request (null) and an empty list both leave the flag false.
    _unpaidInvoices.value = invoices != null && invoices.isNotEmpty()
  }

  /**
   * The second sort is stable, so unpaid invoices (false sorts before true) come first, each group
   * still ordered by due date.
   */
  suspend fun getInvoices(page: Int, itemsPerPage: Int): List<Invoice> = pcpEndpoints
    .getInvoices(page, itemsPerPage)
    .sortedBy { it.dueDate }
    .sortedBy { it.isPaid }

  suspend fun getUnpaidInvoices(page: Int, itemsPerPage: Int): List<Invoice> =
    pcpEndpoints.getInvoices(page, itemsPerPage, "Unpaid".lowercase())

  /**
   * Omits page and itemsPerPage, relying on the endpoint's defaults, and returns null on failure
   * so the flag logic can tell it apart from a real result.
   */
  private suspend fun getUnpaidInvoices(): List<Invoice>? {
    return try {
      pcpEndpoints.getInvoices(status = "Unpaid".lowercase())
    } catch (e: Exception) {
      Timber.e(e)
      null
    }
  }
}
