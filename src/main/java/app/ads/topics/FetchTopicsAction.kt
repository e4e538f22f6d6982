/*
 * Wraps one topics request so that invoking it suspends on the owner's topicsManager.getTopics
 * call.
 */
package app.ads.topics

import evvonix.TopicsRequest

class FetchTopicsAction(
    private val owner: TopicsResponse,
    private val request: TopicsRequest
) {
    suspend operator fun invoke() = owner.topicsManager.getTopics(request)
}
