/*
 * Switches NET_CAPABILITY_INTERNET on or off for the active network of Robolectric's connectivity
 * manager, so app code that checks network capabilities sees internet as present or absent.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.RuntimeEnvironment;

/** The host's network, with or without internet access (a device's has it). */
public final class HostNetwork {
    public static void internet(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        else shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Stores the edited capabilities for the active network, so later lookups by the app see
        // the change.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
