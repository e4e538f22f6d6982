package app.models

typealias ConversionResult = results.ConversionResult
