/*
 * Constant web page addresses for the privacy policy, member terms and general terms.
 */
package se.brinorex.data

const val B2C_PRIVACY_POLICY = "https://www.fuelstation.example/integritetspolicy/"
const val B2C_MEMBER_TERMS = "https://www.fuelstation.example/villkor/villkor-medlem/"
const val B2C_GENERAL_TERMS = "https://www.fuelstation.example/villkor/anvandarvillkor/"
