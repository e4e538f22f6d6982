/*
 * Logs one Firebase Analytics event, named by the caller, whose bundle carries the given screen
 * name under the key screen_name.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogs {
    companion object {
        @JvmStatic
        fun sendLog(name: String, event: String, context: Context) {
            // getInstance returns the app's shared analytics object, so repeated calls reuse one
            // logger.
            val analytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("screen_name", name)
            analytics.logEvent(event, bundle)
        }
    }
}
