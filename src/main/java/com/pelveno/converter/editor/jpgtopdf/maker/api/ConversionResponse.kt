/*
 * Data class carrying one string value, d_url, with generated equality and copy.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.api

data class ConversionResponse(val d_url: String)
