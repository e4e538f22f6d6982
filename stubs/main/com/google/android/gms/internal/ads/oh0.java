// Stand-in for an R8-merged helper: w posts a conversion's outcome (the output, or the error text) to a view model's
// result LiveData, as DocumentsConversionViewModel does inline.
package com.google.android.gms.internal.ads;

import androidx.lifecycle.MutableLiveData;
import results.ConversionResult;

public final class oh0 {
    public static void w(String output, String errorMessage, MutableLiveData result) {
        result.postValue(new ConversionResult(output, errorMessage));
    }
}
