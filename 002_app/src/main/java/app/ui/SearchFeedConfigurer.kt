/*
 * Sets up a Bindable for one search mix feed entry: invoke copies the single-column and detached
 * flags, derives author, comment and visibility flags from detachment and ad status, and gets
 * dynamic patching from isDynamicPatchable, which tries a general-search card's config, then feed
 * type, a switch with the feed's patch data, then cache or experiment settings.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchFeedConfigurer(
    val feed: SearchMixFeed,
    val isFromCache: Boolean,
    val feedSettings: CardContext,
    val isSingleColumn: Boolean,
    val isDetached: Boolean
) : ContextConfigurator(1), (Bindable) -> Unit {

    override fun invoke(base: Bindable) {
        base.isDynamicPatched = isDynamicPatchable(feed, isFromCache, feedSettings)
        base.isSingleColumn = isSingleColumn
        base.isDetachedView = isDetached
        base.isDetachedCard = isDetached
        // Hidden for detached entries and ads; a null aweme counts as not an ad.
        base.showsAuthor = !isDetached && feed.aweme?.isAd() != true
        base.showsComments = !isDetached && feed.aweme?.isAd() != true
        base.isSpecialFeed = feed.feedType == 0xff00
        // 0 for detached views and for ads while ads are not enabled, otherwise 1
        base.visibility = if (isDetached || (feed.aweme?.isAd() == true && !AdFeedHelper.isEnabled())) 0 else 1
        base.detachedFlag = isDetached
    }

    private fun isDynamicPatchable(
        feed: SearchMixFeed,
        isFromCache: Boolean,
        feedSettings: CardContext
    ): Boolean {
        val lifecycleOwner = ActivityHolder3.currentLifecycleOwner()
        val news = SearchScene.GENERAL_SEARCH
        val config = SearchCardFactory.createCard(feed, news, lifecycleOwner, true)?.config
        // A card already marked patched decides at once; a null card or config falls through.
        if (config?.bindable?.isDynamicPatched == true) {
            return true
        }
        // Feed types 0xff00 and 0x24 are always patched
        if (feed.feedType != 0xff00 && feed.feedType != 0x24) {
            if (DynamicPatchSwitch.enabled.value) {
                val dynamicPatch = feed.dynamicPatch
                if (dynamicPatch != null && dynamicPatch.needDynamicPatchVideos == true) {
                    return true
                }
            }
            // Example: a cached, unfiltered feed returns true with the experiment off.
            if ((isFromCache || (SearchExperiment.isEnabled() && feedSettings.isDynamicEnabled())) &&
                !FilteredFeedTypes.isFiltered(feed)
            ) {
                return true
            }
            return false
        }
        return true
    }
}
