/*
 * Turns the callback-based TopicsManager.getTopics into a suspend call that returns a
 * TopicsResult. The request is built by the overridable buildRequest, and the call runs on a
 * TopicsExecutor(8). A ContinuationReceiver wrapping the suspended continuation is passed as the
 * callback.
 */
package evvonix

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import adservices.Executors2
import continuations.ContinuationReceiver
import executors.TopicsExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsSource(
    private val mTopicsManager: TopicsManager
) : Executors2() {

    /**
     * Suspends until the platform response arrives and returns its mapped form; the shown path
     * never produces null, even though the return type allows it.
     */
    override suspend fun getTopics(request: TopicsRequest): TopicsResult? {
        return fetchTopics(request)
    }

    /**
     * Only adsSdkName is copied onto the platform request; subclasses can override this to set
     * more.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    // Suspends until the callback-based TopicsManager delivers its response
    private suspend fun fetchTopics(request: TopicsRequest) = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
        mTopicsManager.getTopics(
            buildRequest(request),
            TopicsExecutor(8),
            ContinuationReceiver(continuation)
        )
    }.toTopicsResult()

    /**
     * Keeps the order of the topics and copies the taxonomy version, model version and id of each
     * one; an empty response yields a TopicsResult with an empty list.
     */
    private fun GetTopicsResponse.toTopicsResult() = TopicsResult(
        topics = topics.map { topic ->
            TopicInfo(
                taxonomyVersion = topic.taxonomyVersion,
                modelVersion = topic.modelVersion,
                topicId = topic.topicId
            )
        }
    )

}
