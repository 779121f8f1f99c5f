/*
 * Reacts to a published story: when its aid matches the holder's current aweme, sets that holder's
 * story status to 2.
 */
package app.ui

class DetailMusicEffectListener(val page: DetailAwemeBaseViewHolder) :
    SocPubObserver {
    override fun onStoryPublished(aid: String?) {
        if (page.currentAweme?.aid == aid) {
            page.getStoryCellState()?.updateStoryStatus(
                2,
                aid,
                "music_effect_detail_page"
            )
        }
    }
}
