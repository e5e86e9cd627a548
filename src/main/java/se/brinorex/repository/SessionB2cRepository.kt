/*
 * Singleton that receives six repositories by injection for the B2C session, and its body holds
 * only a log tag string.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionB2cRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val conditionsRepository: ConditionsRepository,
    private val pushRepository: PushRepository,
    private val customerServiceRepository: CustomerServiceRepository,
    private val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository
) {
    private val tag = "SessionB2cRepository"
}
