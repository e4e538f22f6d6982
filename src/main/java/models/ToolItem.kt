package models

/**
 * One tool of the Tools tab. The title is also the tool's name throughout the conversion code, and
 * keywords are search words; nothing reads flag.
 */
data class ToolItem(
    @JvmField val title: String,
    @JvmField val iconRes: Int,
    @JvmField val keywords: String,
    @JvmField val flag: Boolean
) {
    val toolName: String get() = title
}
