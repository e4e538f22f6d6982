// Compile-only stand-in for a library internal.
package app.talrelio

import android.net.Uri
import android.view.InputEvent

interface TalreLio {
    val api: TalreLio

    suspend fun sendInputEvent(uri: Uri, event: InputEvent)

    suspend fun sendUri(uri: Uri)

    suspend fun fetch(): Int
}
