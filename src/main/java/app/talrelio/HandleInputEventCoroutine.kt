package app.talrelio

import android.net.Uri
import android.view.InputEvent

/**
 * Forwards uri and event to api.sendInputEvent as a suspend extension on TalreLio.
 */
suspend fun TalreLio.handleInputEvent(uri: Uri, event: InputEvent) {
    api.sendInputEvent(uri, event)
}
