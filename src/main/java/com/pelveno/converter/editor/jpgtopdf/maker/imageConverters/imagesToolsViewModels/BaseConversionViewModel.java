/*
 * Abstract view-model base that declares three conversion entry points for subclasses to
 * implement: image conversion, PDF conversion and PDF watermarking. Each takes its input model and
 * a Context, and all share one LiveData through which results reach observers.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ConversionData;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.ConversionFilesModel;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.WatermarkDataModel;

public abstract class BaseConversionViewModel extends ViewModel {
    public abstract void convert(ConversionData data, Context context);
    public abstract void convertPDF(ConversionFilesModel data, Context context);
    public abstract void watermarkPDF(WatermarkDataModel data, Context context);

    /**
     * Raw, untyped LiveData, so observers receive Object and must cast; it is created once per
     * view-model instance and handed out unchanged by the getter.
     */
    private final MutableLiveData conversionResult = new MutableLiveData();

    public final MutableLiveData getConversionResult() {
        return conversionResult;
    }
}
