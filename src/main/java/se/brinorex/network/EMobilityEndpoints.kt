/*
 * Declares the Retrofit service for an e-mobility backend. Each suspend method maps to one HTTP
 * request, and Retrofit builds that request from the annotations: it fills path and query values
 * and converts bodies with whatever converter the Retrofit instance is given. Customer, auth,
 * card-link and location calls sit under integrations/api/v1, while charging sessions,
 * transactions, payment cards and receipts sit under /emobility. The interface holds no state. The
 * registration calls are tied together only by the session-id and useProductionBankId values the
 * caller passes to each of them.
 */
package se.brinorex.network

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import se.brinorex.network.data.auth.BankIdRef
import se.brinorex.network.data.auth.ImpersonateRequest
import se.brinorex.network.data.auth.ImpersonateResponse
import se.brinorex.network.data.auth.LogOutRequest
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.MemberMailRequest
import se.brinorex.network.data.auth.MemberPhoneUpdate
import se.brinorex.network.data.auth.TokenRefresh
import se.brinorex.network.data.auth.TokenResponse
import se.brinorex.network.data.auth.UserMemberOpt
import se.brinorex.network.data.auth.UserMemberUpdate
import se.brinorex.network.data.auth.VerifyMailRequest
import se.brinorex.network.data.auth.VerifyPhoneRequest
import se.brinorex.network.data.cards.CardConnectResponse
import se.brinorex.network.data.cards.ConnectCardRequest
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.network.data.cards.UnlinkRequest
import se.brinorex.network.data.emsp.ChargingSession
import se.brinorex.network.data.emsp.ChargingSessionBody
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.network.data.emsp.InitiatePaymentCardRegistrationResponse
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.emsp.PushRequest
import se.brinorex.network.data.emsp.UnpaidUrlRequest
import se.brinorex.network.data.emsp.UnpaidUrlResponse
import se.brinorex.network.data.emsp.UserSessions
import se.brinorex.network.data.station.Location
import se.brinorex.network.data.station.StationRequest
import se.brinorex.network.data.station.TagData
import se.brinorex.network.data.transaction.TransactionRequest
import se.brinorex.network.data.user.DebugInsiderUserResponse
import se.brinorex.network.data.user.DebugInsiderUsers
import se.brinorex.network.data.user.User

/**
 * Paths without a leading slash are resolved relative to the base URL's path, while paths starting
 * with a slash replace that path and start from the host root. The two styles below reach the same
 * place only when the base URL has no path of its own.
 */
interface EMobilityEndpoints {

    /**
     * This is one of three calls that send the No-Authentication header. The orderRef argument
     * fills the sessionId path segment, so orderRef "abc" gives customers/auth/session/abc.
     */
    @GET("integrations/api/v1/customers/auth/session/{sessionId}")
    @Headers("No-Authentication: true")
    suspend fun bankIdCollect(
        @Path("sessionId") orderRef: String,
        @Query("useProductionBankId") useProductionBankId: Boolean,
    ): BankIdRef

    /**
     * Takes the same session-id and useProductionBankId query pair as verifyMail and createMember.
     * ResponseBody hands back the raw body without conversion.
     */
    @POST("integrations/api/v1/customers/registration/request-email-verification")
    suspend fun requestEmailVerification(
        @Body body: MemberMailRequest,
        @Query("session-id") id: String,
        @Query("useProductionBankId") useProductionBankId: Boolean,
    ): ResponseBody

    @GET("integrations/api/v1/customers/contact-preferences")
    suspend fun getContactPreferences(): UserMemberOpt

    /**
     * Declared without a return type, so the response body is discarded and a non-2xx status
     * surfaces only as a thrown HTTP exception.
     */
    @PATCH("integrations/api/v1/customers/contact-preferences")
    suspend fun setContactPreferences(@Body body: UserMemberOpt)

    @POST("integrations/api/v1/customers/registration/confirm-email-verification")
    suspend fun verifyMail(
        @Body body: VerifyMailRequest,
        @Query("session-id") id: String,
        @Query("useProductionBankId") useProductionBankId: Boolean,
    )

    @POST("integrations/api/v1/customers/registration/create-customer")
    suspend fun createMember(
        @Body body: MemberData,
        @Query("session-id") id: String,
        @Query("useProductionBankId") useProductionBankId: Boolean,
    ): ResponseBody

    @POST("integrations/api/v1/customers/auth/revoke-session")
    suspend fun logOut(@Body body: LogOutRequest): ResponseBody

    /**
     * Sends the No-Authentication header, as the BankID start and collect calls do, and converts
     * the reply into a TokenResponse.
     */
    @Headers("No-Authentication: true")
    @POST("integrations/api/v1/customers/auth/refresh-token")
    suspend fun refreshToken(@Body body: TokenRefresh): TokenResponse

    @GET("/emobility/ChargingSessions/current")
    suspend fun getCurrentChargingSessions(): UserSessions

    /**
     * The nullable return type lets an empty response body come back as null instead of throwing.
     * The start and stop calls below use the same pattern.
     */
    @GET("/emobility/ChargingSessions/Session/{sessionId}")
    suspend fun getChargingSession(
        @Path("sessionId") sessionId: String,
    ): ChargingSession?

    @POST("/emobility/ChargingSessions/Session")
    suspend fun startChargingSession(@Body body: ChargingSessionBody): ChargingSession?

    @POST("/emobility/ChargingSessions/Session/{sessionId}/stop")
    suspend fun stopChargingSession(
        @Path("sessionId") sessionId: String,
    ): ChargingSession?

    @POST("/integrations/api/v1/preemlocation")
    suspend fun stations(
        @Body body: StationRequest,
    ): List<Location>

    @GET("/integrations/api/v1/preemlocation/filters")
    suspend fun stationTags(): List<TagData>

    @GET("integrations/api/v1/preemlocation/{stationId}")
    suspend fun stationById(@Path("stationId") id: String): Location

    /**
     * The body defaults to a fresh anonymous object with no properties, so callers may omit it. A
     * null useProductionBankId leaves that query parameter out of the URL entirely.
     */
    @POST("integrations/api/v1/customers/auth/session")
    @Headers("No-Authentication: true")
    suspend fun startBankIDAuthentication(
        @Body body: Any = object {},
        @Query("useProductionBankId") useProductionBankId: Boolean?,
    ): BankIdRef

    @PATCH("integrations/api/v1/customers/update-customer")
    suspend fun updateUser(@Body body: UserMemberUpdate): User

    /**
     * Passing null for include omits the query parameter, so the request is just customers/me.
     */
    @GET("integrations/api/v1/customers/me")
    suspend fun getUser(
        @Query("include") include: String?,
    ): User

    @POST("integrations/api/v1/customers/auth/test")
    suspend fun impersonate(@Body body: ImpersonateRequest): ImpersonateResponse

    @GET("/integrations/api/v1/customers/insider/{ssn}")
    suspend fun getInsiderUser(@Path("ssn") ssn: String): DebugInsiderUserResponse?

    @POST("/integrations/api/v1/customers/insider/upsert")
    suspend fun debugUpsertInsiderUser(@Body user: DebugInsiderUsers)

    /**
     * Shares its base path with getTransactions and adds the session id as a final segment.
     */
    @GET("/emobility/Transactions/BrinorexLocation/Details/{sessionId}")
    suspend fun getTransactionDetails(
        @Path("sessionId") sessionId: String
    ): ChargingSummary

    /**
     * The query names differ from the parameter names, so getTransactions(2, 20) requests
     * /emobility/Transactions/BrinorexLocation/Details?page=2&itemsPerPage=20.
     */
    @GET("/emobility/Transactions/BrinorexLocation/Details")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("itemsPerPage") pageSize: Int
    ): List<ChargingSummary>

    @GET("/emobility/Cards/PaymentCards")
    suspend fun getPaymentMethods(): List<PaymentCard>

    @POST("/emobility/Cards/InitiatePaymentCardRegistration")
    suspend fun initiatePaymentCardRegistration(): InitiatePaymentCardRegistrationResponse

    /**
     * The registration reference id goes into the path, and the reply is converted into a
     * PaymentCard.
     */
    @GET("/emobility/Cards/ValidatePaymentCardRegistration/{registrationReferenceId}")
    suspend fun validatePaymentCardRegistration(
        @Path("registrationReferenceId") registrationReferenceId: String
    ): PaymentCard

    @DELETE("/emobility/Cards/PaymentCards/{cardId}")
    suspend fun deletePaymentCard(@Path("cardId") cardId: String): String

    /**
     * Sends a plain String as the request body, so how it is encoded depends on the converter
     * registered for String.
     */
    @POST("/emobility/Cards/LogCardRegistrationResult")
    suspend fun logCardRegistrationResult(@Body data: String)

    @POST("/emobility/Transactions/Debug_CreateUnpaidTransaction")
    suspend fun debugCreateUnpaidTransaction(@Body transactionRequest: TransactionRequest)

    @POST("/emobility/Transactions/RetryTransactionPayment")
    suspend fun getUnpaidUrl(@Body body: UnpaidUrlRequest): UnpaidUrlResponse

    @POST("/emobility/RegisterDevice")
    suspend fun registerPushToken(@Body pushRequest: PushRequest)

    // CARDS
    @GET("integrations/api/v1/card/loyalty-account-cards")
    suspend fun getLoyaltyAccountCards(): List<LoyaltyAccountCard>

    /**
     * The body defaults to a ConnectCardRequest built with its own defaults, so callers can invoke
     * this with no arguments.
     */
    @POST("/integrations/api/v1/card/initiate-card-link")
    suspend fun getConnectCardLink(
        @Body data: ConnectCardRequest = ConnectCardRequest()
    ): CardConnectResponse

    @POST("/integrations/api/v1/card/unlink-card")
    suspend fun unlinkCard(
        @Body data: UnlinkRequest
    )

    /**
     * Unlike the registration versions above, these email and phone update calls take no
     * session-id or useProductionBankId and sit directly under customers.
     */
    @POST("integrations/api/v1/customers/request-email-verification")
    suspend fun requestEmailUpdateVerification(@Body body: MemberMailRequest): ResponseBody

    @POST("integrations/api/v1/customers/confirm-email-verification")
    suspend fun verifyMailUpdate(@Body body: VerifyMailRequest)

    @POST("integrations/api/v1/customers/request-phonenumber-verification")
    suspend fun requestPhoneUpdateVerification(@Body body: MemberPhoneUpdate): ResponseBody

    @POST("integrations/api/v1/customers/confirm-phonenumber-verification")
    suspend fun verifyPhoneNumberUpdate(@Body body: VerifyPhoneRequest)

    @GET("/emobility/Receipt/Create/{sessionId}")
    @Streaming
    suspend fun getReceipt(
        @Path("sessionId") sessionId: String
    ): ResponseBody
}
