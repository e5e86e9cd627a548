/*
 * Builds the data for the business variant of the more screen. It offers a time-of-day greeting
 * with the person's given name, the employee position, the unpaid-invoice state and the selected
 * organization, each taken from a repository.
 */
package se.brinorex.pages.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import se.brinorex.privat.R
import se.brinorex.repository.InvoiceRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class MoreB2BViewModel @Inject constructor(
	organizationRepository: OrganizationRepository,
	invoiceRepository: InvoiceRepository,
) :
	ViewModel() {
	// Greeting chosen by the current time of day, paired with the person's given name
	val moreText: Flow<Pair<Int, String?>> = organizationRepository.person.transform {
		// The hour is read only when person emits, not on a timer, so the greeting changes only
		// with a new person value; for example, hour 17 gives afternoon and hour 18 gives evening.
		val hour = LocalDateTime.now().hour
		val goodMorningName =
			if (hour < 12) R.string.good_morning_name else if (hour < 18) R.string.good_afternoon_name else R.string.good_evening_name
		emit(Pair(goodMorningName, it?.givenName))
	}

	/**
	 * Unlike moreText, these three are turned into state flows tied to viewModelScope.
	 */
	val employeePosition = organizationRepository.employeePosition
		.defaultStateIn(viewModelScope, null)

	val unpaidInvoices = invoiceRepository.unpaidInvoices.defaultStateIn(viewModelScope, false)

	val organization = organizationRepository.selectedOrganization
		.defaultStateIn(viewModelScope, null)

}
