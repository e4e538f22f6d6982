/*
 * Groups the source PDF file and a tool name with the watermark's text, font, size, colour,
 * rotation and opacity settings.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters

import java.io.File

data class WatermarkDataModel(
    val pdfFile: File,
    val toolsName: String,
    val watermarkText:String,
    val fontFamily:String,
    val fontSize:Float,
    val textColor:Int,
    val rotationDegrees:Float,
    val opacity:Float
)
