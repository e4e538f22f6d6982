package app.models

typealias ToolItem = models.ToolItem
