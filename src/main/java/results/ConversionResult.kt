package results

/**
 * What a conversion gives its screen: the output path on success, or the error text on failure.
 */
data class ConversionResult(val selectedImages: String?, val errorMessage: String?)
