package results

import androidx.lifecycle.MutableLiveData

/**
 * What a conversion gives its screen: the output path on success, or the error text on failure.
 */
data class ConversionResult(val selectedImages: String?, val errorMessage: String?)

/** Posts a conversion's outcome, the output path or the error text, to a view model's result LiveData. */
fun postConversionResult(output: String?, errorMessage: String?, result: MutableLiveData<Any?>) =
    result.postValue(ConversionResult(output, errorMessage))
