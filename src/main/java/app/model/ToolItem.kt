package app.model

typealias ToolItem = models.ToolItem
