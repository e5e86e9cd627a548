/*
 * Lists the fields of an order form and gives each one its editability, keyboard setup, label
 * string and error string. Each property is a when over this. supportingText and errorText have no
 * else branch, so a new constant fails to compile until both name it. isEditable and
 * keyboardOptions fall back to defaults.
 */
package se.brinorex.data

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import se.brinorex.privat.R

enum class OrderFieldType {
    OrganizationName,
    OrganizationNumber,
    DeliveryAddress,
    City,
    PostalCode,
    UserMail,
    UserPhone,
    ContactPerson;

    /**
     * Only the two organization fields are read-only; every other field can be edited.
     */
    val isEditable: Boolean
        get() = when (this) {
            OrganizationName -> false
            OrganizationNumber -> false
            else -> true
        }

    /**
     * Every branch sets ImeAction.Next so focus moves on to the following field; only postal code,
     * mail and phone change the keyboard type.
     */
    val keyboardOptions: KeyboardOptions
        get() = when (this) {
            PostalCode -> KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )

            UserMail -> KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            )

            UserPhone -> KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            )

            ContactPerson -> KeyboardOptions(
                imeAction = ImeAction.Next,
            )

            else -> KeyboardOptions(
                imeAction = ImeAction.Next,
            )
        }

    val supportingText: Int
        get() = when (this) {
            OrganizationName -> R.string.company
            OrganizationNumber -> R.string.organization_number
            PostalCode -> R.string.postal_code
            UserPhone -> R.string.telephone
            UserMail -> R.string.user_mail
            DeliveryAddress -> R.string.delivery_address
            City -> R.string.city
            ContactPerson -> R.string.contact_person
        }

    /**
     * Both organization fields share the generic something_went_wrong string instead of a
     * field-specific error message.
     */
    val errorText: Int
        get() = when (this) {
            OrganizationName -> R.string.something_went_wrong
            OrganizationNumber -> R.string.something_went_wrong
            PostalCode -> R.string.postal_code_error
            UserPhone -> R.string.phone_number_error
            UserMail -> R.string.user_mail_error
            DeliveryAddress -> R.string.delivery_adress_error
            City -> R.string.city_error
            ContactPerson -> R.string.contact_person_error
        }
}
