/*
 * Declares a Retrofit service for a versioned REST API covering BankID login, company selection,
 * cards, transactions, offers, rewards, stamp cards, invoices, orders and device tokens. Retrofit
 * builds the implementation at runtime, and each suspend call performs one HTTP request. Calls
 * that return a body type throw on a non-2xx status, while calls returning Response<Unit> hand
 * back the status for the caller to inspect. Some calls carry literal No-Authentication or
 * Temp-Authentication headers, which let a client-side interceptor treat those requests
 * differently from the rest.
 */
package se.brinorex.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import se.brinorex.network.data.auth.BankIdCollect
import se.brinorex.network.data.auth.BankIdPcpRef
import se.brinorex.network.data.auth.BankIdQRPcpRef
import se.brinorex.network.data.auth.CompanyAuthRequest
import se.brinorex.network.data.auth.CompanyAuthResponse
import se.brinorex.network.data.auth.FirebaseToken
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.Page
import se.brinorex.network.data.coupon.CouponRedeem
import se.brinorex.network.data.customer_service.CustomerService
import se.brinorex.network.data.messages.VersionResponse
import se.brinorex.network.data.my_pages.CompanyRewardProgram
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.offers.Reward
import se.brinorex.network.data.order.OrderData
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.network.data.stamps.StampCardResponse
import se.brinorex.network.data.transaction.Card
import se.brinorex.network.data.transaction.CardActivateResponse
import se.brinorex.network.data.transaction.CardStatus
import se.brinorex.network.data.transaction.DebugCreateTransactionRequest
import se.brinorex.network.data.transaction.Transaction

interface PCPEndpoints {

    @POST("v4/coupons")
    suspend fun redeemCoupon(@Body couponIdRequest: CouponRedeem): Coupon

    /**
     * The order_ref path value comes from a reference returned by one of the auth start calls and
     * is used to query the outcome of that attempt.
     */
    @Headers("No-Authentication: true")
    @GET("v4/se/bankid/collect/{order_ref}")
    suspend fun bankIdCollect(@Path("order_ref") orderRef: String): BankIdCollect

    /**
     * The default arguments apply only to Kotlin callers; the request always sends both page and
     * itemsPerPage as query parameters.
     */
    @GET("v4/rewards")
    suspend fun getRewards(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 50
    ): List<Reward>

    @GET("v4/organization_programs")
    suspend fun getCompanyRewardPrograms(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 100
    ): List<CompanyRewardProgram>

    @Headers("No-Authentication: true")
    @GET("v4/pages/{pageId}")
    suspend fun getPage(
        @Path("pageId") pageId: Int
    ): Page

    @GET("v4/version_status")
    suspend fun getVersionStatus(): VersionResponse

    /**
     * When search is null, Retrofit leaves that parameter out, so the default call sends
     * activeOnly=true&page=1&itemsPerPage=50.
     */
    @GET("v4/cards")
    suspend fun getCards(
        @Query("activeOnly") activeOnly: Boolean = true,
        @Query("page") page: Int = 1,
        @Query("search") search: String? = null,
        @Query("itemsPerPage") itemsPerPage: Int = 50,
    ): List<Card>

    @GET("v4/customer_services")
    suspend fun getServices(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 50
    ): List<CustomerService>

    /**
     * Returning Response<Unit> means a failed status comes back as a value instead of being
     * thrown, so the caller must check isSuccessful.
     */
    @DELETE("v4/authentication/token") // note body not required
    suspend fun logout(): Response<Unit>

    @Headers(
        "No-Authentication: true",
    )
    @GET("v4/test/customer/{customerId}")
    suspend fun getDebugToken(
        @Path("customerId") customerId: Int
    ): BankIdCollect

    /**
     * With no declared return type, the response body is discarded, and an error status surfaces
     * only as a thrown exception.
     */
    @POST("v4/test/transactions/create")
    suspend fun createDebugTransaction(
        @Body request: DebugCreateTransactionRequest
    )

    @Headers(
        "No-Authentication: true",
    )
    @POST("v4/se/bankid/auth")
    suspend fun startBankIDAuthentication(): BankIdPcpRef

    @Headers(
        "No-Authentication: true",
    )
    /**
     * Because of the leading slash, this path resolves from the host root and ignores any path
     * segment in the base URL, unlike the relative paths used elsewhere.
     */
    @POST("/v4/se/bankid/auth/qr")
    suspend fun startQRBankIDAuthentication(): BankIdQRPcpRef

    @Headers(
        "Temp-Authentication: true",
    )
    @GET("v4/organizations")
    suspend fun getListCompanies(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 50
    ): List<Organization>

    @Headers(
        "Temp-Authentication: true",
    )
    @POST("v4/organization/auth")
    suspend fun loginInToCompany(@Body companyId: CompanyAuthRequest) : CompanyAuthResponse

    /**
     * The fixed types=benefit query in the URL is kept, and page and itemsPerPage are appended
     * after it; getOffers differs only in types=offer and its default page size.
     */
    @GET("v4/offers?types=benefit")
    suspend fun getBenefits(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 100,
    ): List<Offer>

    /**
     * Path values are matched by name, so the parameter order here does not have to follow the
     * order of the placeholders in the URL.
     */
    @GET("v4/stampcards_fueltracker_combined/{type}/{id}")
    suspend fun getStampCardById(
        @Path("id") stampCardId: Long,
        @Path("type") type: String
    ) : StampCard


    @GET("v4/stampcards_fueltracker_combined")
    suspend fun getStampCards(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 50
    ): StampCardResponse

    @GET("v4/offers?types=offer")
    suspend fun getOffers(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 100
    ): List<Offer>

    @GET("v4/rewards/{id}")
    suspend fun getCouponByRewardId(
        @Path("id") rewardId: Long
    ): Reward

    @POST("v4/cards/{id}/activate")
    suspend fun activateCardCharge(
        @Path("id") cardId: String
    ): CardActivateResponse

    @POST("v4/cards/{id}/deactivate")
    suspend fun deactivateCardCharge(
        @Path("id") cardId: String
    ): CardActivateResponse

    @DELETE("v4/cards/{id}")
    suspend fun blockCard(
        @Path("id") cardId: Long
    ): Response<Unit>

    @GET("v4/cards/{id}/get_charging_active_status")
    suspend fun getCardChargingStatus(
        @Path("id") cardId: String
    ): CardStatus

    @GET("v4/invoices")
    suspend fun getInvoices(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 100,
        @Query("status") status: String? = null
    ): List<Invoice>

    /**
     * The leading slash resolves this path from the host root, the same as the QR auth start call.
     */
    @GET("/v4/invoices/{id}")
    suspend fun getInvoice(
        @Path("id") id: Int
    ): Invoice

    @POST("v4/ecommerce_orders")
    suspend fun submitOrder(@Body orderData: OrderData
    ): Response<Unit>

    /**
     * Starts a BankID flow for a single card and returns the same reference types as login, one
     * for each of the two start variants.
     */
    @POST("v4/cards/{id}/initialize_show_pin/auth")
    suspend fun startCardPinSign(
        @Path("id") cardId: String,
    ): BankIdPcpRef

    @POST("v4/cards/{id}/initialize_show_pin/auth/qr")
    suspend fun startCardPinQRSign(
        @Path("id") cardId: String,
    ): BankIdQRPcpRef

    @GET("v4/transactions/{id}")
    suspend fun getTransactionById(
        @Path("id") transactionId: Long,
    ): Transaction


    /**
     * itemsPerPage and search have no defaults, so callers must pass them; a null search is
     * omitted. Each card id adds one repeated parameter, so listOf("3","7") sends card.id[] twice,
     * and an empty list sends none, leaving the results unfiltered by card.
     */
    @GET("v4/transactions")
    suspend fun getTransactionByCardIds(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("search") search : String?,
        @Query("card.id[]") cardIds: List<String> = listOf()
    ): List<Transaction>


    @POST("v4/person_devices")
    suspend fun sendFirebaseToken(@Body token: FirebaseToken): Response<Unit>
}
