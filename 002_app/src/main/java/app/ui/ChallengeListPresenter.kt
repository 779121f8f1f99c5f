/*
 * Keeps the challenge list for a recovered draft. Each recovery clears the list. If the event's
 * effect carries challenge strings, they are fetched and whatever the fetcher delivers is stored.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.AVChallenge

class ChallengeListPresenter(
    private val fetchChallenges: (List<String>, (List<AVChallenge>) -> Unit) -> Unit
) : RecordStateHandler() {

    private var challenges: List<AVChallenge>? = null

    override fun accepts(event: RecoverEvent): Boolean {
        return true
    }

    override fun reset() {
        challenges = null
    }

    override fun onRecover(state: RecoverState, event: RecoverEvent) {
        val draft = event.effect
        challenges = null
        val contents = draft.getChallenge()
        if (contents == null){
            return
        }
        // The list stays null until this callback fires.
        fetchChallenges.invoke(contents) { result ->
            challenges = result
        }
    }

}
