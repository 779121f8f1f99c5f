package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

suspend fun buildSharePackage(
    streakId: String
): Pair<*, *> {
    // A response that is neither a Pair nor a BaseTemplate becomes Pair(null, null).
    val response = StreakRepository.fetchShareCard(streakId, null)
    // A bare template is wrapped into a pair without a response
    return if (response !is Pair<*, *>) Pair(null, response as? BaseTemplate) else response
}
