/*
 * Mirrors customer service entries from the remote endpoint into a local table. Preloading fetches
 * only when the table is empty, while listing stores each fresh fetch and, if anything fails,
 * serves the stored rows instead.
 */
package se.brinorex.repository

import javax.inject.Inject
import se.brinorex.db.dao.CustomerServiceDao
import se.brinorex.db.data.DbCustomerService
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.customer_service.CustomerService
import se.brinorex.util.AsyncResult
import timber.log.Timber

class CustomerServiceRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val customerServiceDao: CustomerServiceDao
) {

    suspend fun preloadCustomerService() {
        // Any existing row skips the network call, so rows already stored are not refreshed here.
        if (customerServiceDao.getAll().isNotEmpty()) return

        try {
            customerServiceDao.insertAll(pcpEndpoints.getServices().map { DbCustomerService.toDbCustomerService(it) })
        } catch (e: Exception) {
            // Failures are only logged, so the table stays empty and the next preload tries again.
            Timber.e(e)
        }
    }

    suspend fun getCustomerServiceList(): AsyncResult<List<CustomerService>> {
        return try {
            val services = pcpEndpoints.getServices()
            customerServiceDao.insertAll(services.map { DbCustomerService.toDbCustomerService(it) })
            AsyncResult.Success(services)
        } catch (e: Exception) {
            // Reached on any exception, including a failed insert after a successful fetch.
            val cachedServices = customerServiceDao.getAll().map { it.toCustomerService() }
            if (cachedServices.isNotEmpty()) AsyncResult.Success(cachedServices)
            else AsyncResult.Error(e)
        }
    }
}
