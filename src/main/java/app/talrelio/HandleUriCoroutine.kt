package app.talrelio

import android.net.Uri

/**
 * Forwards uri to api.sendUri as a suspend extension on TalreLio.
 */
suspend fun TalreLio.handleUri(uri: Uri) {
    api.sendUri(uri)
}
