package app.tools

import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass

/**
 * Builds the preview grid's adapter from the named arguments ImagePreviewActivity passes (a Java
 * class takes no named arguments).
 */
fun ImageAdapter(images: List<Any?>, clickCount: Int, billing: BillingModel, nativeAds: NativeAdsClass): ImageAdapter =
    ImageAdapter().also {
        it.images = images
        it.clickCount = clickCount
        it.billing = billing
        it.nativeAds = nativeAds
    }
