// Compile-only stand-in for a library internal.
package evvonix

class TopicsRequest(val adsSdkName: String)

class TopicsResult(val topics: List<TopicInfo>)

class TopicInfo(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
