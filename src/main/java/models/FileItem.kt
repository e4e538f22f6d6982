package models

import java.io.File

/** The Saved tab's file model under the name most callers use; its fields are oa.FileItem's. */
class FileItem(file: File, fileName: String, fileSize: String, dateModified: String, uri: String) :
    oa.FileItem(file, fileName, fileSize, dateModified, uri)
