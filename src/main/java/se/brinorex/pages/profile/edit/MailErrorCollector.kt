package se.brinorex.pages.profile.edit

import kotlinx.coroutines.flow.FlowCollector
import se.brinorex.data.ErrorData

// Forwards code field errors from the app-wide error flow to the view model's input error.
internal class MailErrorCollector(private val model: VerifyMailViewModel) :
    FlowCollector<ErrorData?> {
    override suspend fun emit(value: ErrorData?) {
        // A null value, a missing key or an empty list leaves inputError as it is; several
        // messages are joined with ", ".
        value?.errors?.get("Code")?.let {
            if (it.isNotEmpty()) {
                model.inputError.emit(it.joinToString())
            }
        }
    }
}
