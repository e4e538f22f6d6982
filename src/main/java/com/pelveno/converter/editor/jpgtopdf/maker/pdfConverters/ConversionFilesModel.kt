/*
 * Carries a source PDF file, an output path string and a tool name together.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters

import java.io.File

data class ConversionFilesModel(
    val pdfFilePath: File,
    val outputPath: String,
    val toolsName: String
)
