package app.talrelio

/**
 * Exposes api.fetch as a suspend extension on TalreLio and returns its result unchanged.
 */
suspend fun TalreLio.loadSource() = api.fetch()
