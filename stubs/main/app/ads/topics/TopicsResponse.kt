// Compile-only stand-in for a library internal.
package app.ads.topics

import adservices.Executors2

abstract class TopicsResponse {
    abstract val topicsManager: Executors2
}
