/*
 * Routes image conversion requests by tool name to ConverterUtil and hands finished outputs to the
 * inherited conversionResult. convert compares the tool name against localized string resources.
 * PDF-producing tools go to createPdfFromImages, and image-format tools go to convertImages on an
 * IO coroutine. In both cases this view model is passed as the callback, so every output returns
 * through onPdfCreationComplete.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels

import android.content.Context
import results.postConversionResult
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ConversionData
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.ConversionFilesModel
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.PdfCreationCallback
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.WatermarkDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagesConversionViewModel : BaseConversionViewModel(), PdfCreationCallback {

    override fun convert(conversionData: ConversionData, context: Context) {
        val inputPaths = conversionData.inputPaths
        val toolName = conversionData.toolsName
        // Matching uses the given context's resource strings, so toolsName must hold the same text
        // as those resources. A name that matches no branch makes convert do nothing, and no
        // result is posted.
        when (toolName) {
            context.resources?.getString(R.string.image_to_pdf),
            context.resources?.getString(R.string.svg_to_pdf),
            context.resources?.getString(R.string.tiff_to_pdf),
            -> {
                // Image, SVG and TIFF tools share this PDF path, which is called directly rather
                // than launched in a coroutine like the image-to-image branches.
                ConverterUtil.createPdfFromImages(inputPaths, context, this@ImagesConversionViewModel)
            }
            context.resources?.getString(R.string.tiff_to_jpg)-> {
                // The second argument is the output extension. The launch is not awaited, so
                // convert returns before the files exist and completion arrives only through the
                // callback.
                CoroutineScope(Dispatchers.IO).launch { ConverterUtil.convertImages(inputPaths,".jpg",context,this@ImagesConversionViewModel) }
            }
            context.resources?.getString(R.string.bmp_to_pdf)-> {
                ConverterUtil.createPdfFromImages(inputPaths, context, this@ImagesConversionViewModel)
            }
            context.resources?.getString(R.string.gif_to_png)-> {
                CoroutineScope(Dispatchers.IO).launch { ConverterUtil.convertImages(inputPaths,".png",context,this@ImagesConversionViewModel) }
            }
            context.resources?.getString(R.string.tiff_to_png)-> {
                CoroutineScope(Dispatchers.IO).launch { ConverterUtil.convertImages(inputPaths,".png",context,this@ImagesConversionViewModel) }
            }
            context.resources?.getString(R.string.gif_to_jpg)-> {
                // This branch passes the .jpeg extension, while tiff_to_jpg passes .jpg.
                CoroutineScope(Dispatchers.IO).launch { ConverterUtil.convertImages(inputPaths,".jpeg",context,this@ImagesConversionViewModel) }
            }
            context.resources?.getString(R.string.ocr)-> {
                // OCR is matched but starts no work, so no result is posted for it.
                return
            }
            context.resources?.getString(R.string.png_to_pdf)-> {
                ConverterUtil.createPdfFromImages(inputPaths, context, this@ImagesConversionViewModel)
            }
            context.resources?.getString(R.string.jpg_to_pdf)-> {
                ConverterUtil.createPdfFromImages(inputPaths, context, this@ImagesConversionViewModel)
            }
            context.resources?.getString(R.string.jpg_to_png)-> {
                CoroutineScope(Dispatchers.IO).launch { ConverterUtil.convertImages(inputPaths,".png",context,this@ImagesConversionViewModel) }
            }
        }

    }

    override fun onPdfCreationComplete(path: String?, name: String?) {
        // Path and name may be null and are passed on as they are.
        postConversionResult(path, name, conversionResult)
    }

    /**
     * PDF conversion and watermark requests perform no work in this view model and post nothing.
     */
    override fun convertPDF(conversionData: ConversionFilesModel, context: Context) {

    }

    override fun watermarkPDF(watermarkData: WatermarkDataModel, context: Context) {

    }
}
