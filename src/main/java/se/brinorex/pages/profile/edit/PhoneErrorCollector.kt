package se.brinorex.pages.profile.edit

import kotlinx.coroutines.flow.FlowCollector
import se.brinorex.data.ErrorData

// Forwards phone number field errors from the app-wide error flow to the view model's input error.
internal class PhoneErrorCollector(private val model: VerifyPhoneNumberViewModel) :
    FlowCollector<ErrorData?> {
    override suspend fun emit(value: ErrorData?) {
        // A null value, a missing key or an empty list leaves inputError unchanged; several
        // messages are joined with ", ".
        value?.errors?.get("PhoneNumber")?.let {
            if (it.isNotEmpty()) {
                model.inputError.emit(it.joinToString())
            }
        }
    }
}
