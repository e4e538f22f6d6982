/*
 * Wraps a single image file path used as a conversion input.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels

data class ImageData(
    val imagePath: String
)
