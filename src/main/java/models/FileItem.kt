package models

import java.io.File

/**
 * One file of the Saved tab: size in bytes and last change in milliseconds, both as text, and
 * uri, the file's FileProvider content URI as text. Java reads and (for name) writes the fields.
 */
class FileItem(file: File, fileName: String, fileSize: String, dateModified: String, uri: String) {
    @JvmField val file: File = file
    @JvmField var name: String = fileName
    @JvmField val size: String = fileSize
    @JvmField val date: String = dateModified
    @JvmField val uri: String = uri

    /** What a tap on the row opens (ActionClickListener): the content URI, which the viewer and other apps can read. */
    @JvmField val filePath: String = uri
}
