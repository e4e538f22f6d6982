/*
 * Component factory chosen by type. Type 0 builds a LibraryVersion named by tag, whose version
 * string is read from the binding's Context in a way selected by the source's own type. Any other
 * type runs the source Component's factory inside a trace section named by tag.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;


import app.dispatch.TypeSwitch;

import components.Component;
import components.ComponentFactory;

import widget.ActivityOtherAppsBinding;

public final class LibraryVersionRegistrar implements ComponentFactory {
    public final int type;
    public final Object source;
    public final String tag;

    public LibraryVersionRegistrar(int type, Object source, String tag) {
        this.type = type;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(ActivityOtherAppsBinding appsBinding) {
        int i = this.type;
        Object obj = this.source;
        String str = this.tag;
        switch (i) {
            case 0:
                VersionExtractor fingerprinter = (VersionExtractor) obj;
                Context context = (Context) appsBinding.get(Context.class);
                // Defaults to the empty string, so the version stays non-null when the information
                // is unavailable.
                String version = "";
                switch (((TypeSwitch) fingerprinter).type) {
                    case 23:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 24:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // The minSdkVersion field exists only from API 24, so older releases keep
                        // the empty string.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 25:
                        // Checks run in order and the first match wins, so a device reporting both
                        // television and watch is tagged tv. Automotive is checked only from API
                        // 23 and embedded only from API 26, and no match leaves the empty string.
                        int i2 = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (i2 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (i2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default:
                        // Any other source type reports the installer package name, with spaces
                        // and slashes turned into underscores so the value cannot add separators
                        // to the name/version format; for example "a b/c" becomes "a_b_c".
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                }
                return new LibraryVersion(str, version);
            default:
                Component wrapper = (Component) obj;
                try {
                    // endSection sits in finally, so the section is closed even when the factory
                    // throws, keeping begin and end paired on this thread.
                    Trace.beginSection(str);
                    return wrapper.factory.create(appsBinding);
                } finally {
                    Trace.endSection();
                }
        }

    }
}
