/*
 * Reports whether the repository's sticker list flow currently holds any items, returning false
 * without looking while value equals ResultsStateDefaults.INITIAL.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

class MixStudioNonEmptyCheck(
    private val repository: MixStudioStatusRepository,
) {
    var value: ResultsState? = null

    operator fun invoke(): Boolean {
        val state = value
        if (state == ResultsStateDefaults.INITIAL) {
            return false
        }
        val repo = repository
        return !repo.getStickerListFlow().value.isEmpty()
    }
}
