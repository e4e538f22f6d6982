package com.pelveno.converter.editor.jpgtopdf.maker;

import java.io.File;
import java.nio.file.Path;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's storage as on a device: the public Documents folder lies in the external storage that FileProvider's
 *  paths name, in one folder for the whole run (FileProvider keeps its roots for the JVM). */
public final class HostStorage {
    public static File use() {
        Path storage = new File("target/storage").getAbsoluteFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        return storage.toFile();
    }

    /** The app's saved files (Documents/PDFConverter in the host storage), emptied. */
    public static File emptySavedFolder() {
        File saved = new File(use(), "Documents/PDFConverter");
        File[] files = saved.listFiles();
        if (files != null) for (File f : files) f.delete();
        saved.mkdirs();
        return saved;
    }
}
