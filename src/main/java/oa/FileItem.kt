package oa

import java.io.File

/**
 * One file of the Saved tab: size in bytes and last change in milliseconds, both as text, and
 * uri, the file's FileProvider content URI as text. Java reads and (for name) writes the fields.
 */
open class FileItem(
    @JvmField val file: File,
    @JvmField var name: String,
    @JvmField val size: String,
    @JvmField val date: String,
    @JvmField val uri: String,
) {
    /** What a tap on the row opens (ActionClickListener): the content URI, which the viewer and other apps can read. */
    @JvmField val filePath: String = uri
}
