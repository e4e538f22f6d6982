/*
 * Turns an Android Uri into a filesystem path string, choosing a route from the Uri's authority
 * and then its scheme in a fixed order. External-storage documents are mapped onto candidate
 * storage roots, download documents onto the public Download folder, and media documents onto the
 * MediaStore _data column. Google Photos content yields its last path segment, while Drive and
 * other content Uris are copied into a named folder under the app's files directory, and file Uris
 * return their own path. Results differ on failure: null when no route applies or a media lookup
 * finds nothing, and an empty string when a copy or root search comes up empty.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import kotlin.collections.CollectionsKt;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class FileUtils {
    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    @SuppressLint("NewApi")
    public final String getPath(Uri uri) {
        String scheme = uri.getScheme();
        // Authority checks run before the scheme check, so these providers take their own routes
        // even though their Uris carry the content scheme.
        if (isExternalStorageDocument(uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Expects the document id to contain a colon; for example "primary:DCIM/a.jpg" splits
            // into ["primary", "DCIM/a.jpg"].
            return getPathFromExternalStorage(StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]));
        } else if (isDownloadsDocument(uri)) {
            return handleDownloadUri(uri);
        } else {
            if (isMediaDocument(uri)) {
                return handleMediaDocumentUri(uri);
            }
            if (isGoogleDriveUri(uri)) {
                return handleGoogleDriveUri(uri);
            }
            if ("content".equals(scheme)) {
                return handleContentUri(uri);
            }
            // Any scheme other than content or file yields null.
            return "file".equals(scheme) ? uri.getPath() : null;
        }
    }

    /**
     * Prefers an existing file with the provider's display name in the public Download folder; for
     * example "report.pdf" gives <external storage>/Download/report.pdf. When the cursor is null
     * or empty, or that file is absent, the content is copied into the "downloads" folder instead.
     */
    private final String handleDownloadUri(Uri uri) {
        Cursor query = this.context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        if (query != null) {
            String downloadPath = null;
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(0);
                    String candidate = Environment.getExternalStorageDirectory() + "/Download/" + string;
                    if (new File(candidate).exists()) {
                        downloadPath = candidate;
                    }
                }
            } catch (Throwable th) {
                // closeFinally closes the cursor while keeping the original throwable as the one
                // rethrown.
                CloseableKt.closeFinally(query, th);
                throw th;
            }
            CloseableKt.closeFinally(query, null);
            if (downloadPath != null) {
                return downloadPath;
            }
        }
        return copyFileToInternalStorage(this.context, uri, "downloads");
    }

    private final String handleMediaDocumentUri(Uri uri) {
        Uri contentUri;
        String documentId = DocumentsContract.getDocumentId(uri);
        String[] parts = StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
        // For "image:42" the type is "image" and parts[1] is "42", which becomes the argument for
        // the "_id=?" selection.
        String type = parts[0];
        int hashCode = type.hashCode();
        // Each hash comparison is confirmed by equals against the type name, so only an exact
        // "audio", "image" or "video" picks a table; any other type leaves contentUri null and
        // getDataColumn then returns null.
        if (hashCode != 93166550) {
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && type.equals("video")) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
            } else if (type.equals("image")) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = null;
            }
        } else if (type.equals("audio")) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = null;
        }
        return getDataColumn(contentUri, "_id=?", new String[]{parts[1]});
    }

    private final boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private final boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private final boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private final boolean isGoogleDriveUri(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority()) || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }

    private final boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private final String handleContentUri(Uri uri) {
        if (isGooglePhotosUri(uri)) {
            // Google Photos Uris return only their last path segment, or an empty string when
            // there is none, and no copy is made.
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment == null) {
                return "";
            }
            return lastPathSegment;
        }
        return copyFileToInternalStorage(context,uri, "userfiles");
    }

    private final String handleGoogleDriveUri(Uri uri) {
        return copyFileToInternalStorage(this.context,uri, "google_drive");
    }

    /**
     * Streams the Uri's content into filesDir/subDir under the provider's display name and returns
     * the new file's path. Two sources with the same display name map to one target file, and the
     * later copy overwrites the earlier.
     */
    private final String copyFileToInternalStorage(Context context,Uri uri, String subDir) {
        try {
            File targetDir = new File(context.getFilesDir(), subDir);
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // A provider that yields no stream gives an empty path, and nothing is written.
            if (inputStream == null) {
                return "";
            }
            String path;
            try {
                Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                String displayName = null;
                if (query != null) {
                    try {
                        // A cursor with no rows names the file "unknown_file"; a missing
                        // _display_name column throws, and the outer catch rethrows that throwable
                        // unchanged.
                        displayName = query.moveToFirst() ? query.getString(query.getColumnIndexOrThrow("_display_name")) : "unknown_file";
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(query, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(query, null);
                }
                String fileName = displayName;
                // This null covers both a null cursor and a null name value from the row.
                if (fileName == null) {
                    fileName = "unknown_file";
                }
                // keep only the last path segment so the copy stays inside the target folder
                fileName = new File(fileName).getName();
                if (!targetDir.exists()) {
                    // If the folder still does not exist, the FileOutputStream constructor throws
                    // FileNotFoundException, an IOException, and the catch below turns it into an
                    // empty path.
                    targetDir.mkdirs();
                }
                File file = new File(targetDir, fileName);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies in 1024-byte chunks, writing only the count read each time, until
                        // read reports end of stream with -1.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                    path = file.getPath();
                } catch (IOException e) {
                    Log.e("FileUtils", "Error copying file: " + e.getMessage());
                    path = "";
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStream, null);
            return path;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Tries the primary external storage directory first, then the SECONDARY_STORAGE and
     * EXTERNAL_STORAGE environment roots, each joined with "/" + parts[1]. It returns the first
     * candidate that exists on disk, or an empty string when none does.
     */
    private final String getPathFromExternalStorage(String[] parts) {
        Object obj;
        String storageType = parts[0];
        String[] candidates = new String[3];
        String suffix = "/" + parts[1];
        candidates[0] = Environment.getExternalStorageDirectory() + suffix;
        candidates[1] = System.getenv("SECONDARY_STORAGE") + suffix;
        candidates[2] = System.getenv("EXTERNAL_STORAGE") + suffix;
        Iterator iterator = CollectionsKt.listOf(candidates).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (new File((String) obj).exists()) {
                break;
            }
        }
        String found = (String) obj;
        return found == null ? "" : found;
    }

    /**
     * Returns the _data column of the first matching row, or null when the table Uri is null, the
     * query returns no cursor, or no row matches.
     */
    private final String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        Cursor query;
        if (uri == null || (query = this.context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) == null) {
            return null;
        }
        String string;
        try {
            if (!query.moveToFirst()) {
                string = null;
            } else {
                string = query.getString(query.getColumnIndexOrThrow("_data"));
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(query, th);
            throw th;
        }
        CloseableKt.closeFinally(query, null);
        return string;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast runs at runtime and the throwable propagates as is;
        // the return type only lets callers write "throw sneakyThrow(...)", and the method never
        // returns.
        throw (T) thrown;
    }
}
