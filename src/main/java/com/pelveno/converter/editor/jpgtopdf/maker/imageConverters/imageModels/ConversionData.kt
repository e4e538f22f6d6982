/*
 * Holds one conversion request: optional source images, an output path and a tool name.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels

data class ConversionData(val inputPaths: List<ImageData>?, val outputPath: String, val toolsName: String)
