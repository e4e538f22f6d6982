// Compile-only stand-in for a library internal.
package adservices

import evvonix.TopicsRequest
import evvonix.TopicsResult

abstract class Executors2 {
    abstract suspend fun getTopics(request: TopicsRequest): TopicsResult?
}
