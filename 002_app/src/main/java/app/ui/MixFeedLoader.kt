/*
 * Builds the feed binding for a tapped search result, installs it on the host, and falls back to
 * the host's feed model when no binding can be made. For ordinary videos, invoke may first record
 * the next aid from the adapter. It then picks one of three factory calls by the mix feed's feed
 * type. For aggregated videos, it finds the next aid by scanning the adapter's mix feed list with
 * findNextAid, then builds a card binding located by aid. The chosen object goes both to the host
 * and to ActiveHolder.current. For search bindings with the experiment on, the listener then
 * receives the item list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * All inputs are fixed at construction, and the work runs when the object is invoked as a plain
 * function.
 */
class MixFeedLoader(
    val aweme: Aweme,
    val host: FeedHost,
    val keyword: String?,
    val cardProtocol: ISearchCardProtocol<CardConfigType>,
    val mixFeed: SearchMixFeed?,
    val listener: AwemeListListener?,
) : () -> Unit {

    override fun invoke() {
        // check if this is aggregated video
        val isAggregated = AggregatedVideoUtils.isAggregatedVideo(aweme)
            || AggregatedVideoUtils.isMusicAggregatedVideo(aweme)
        // Set only on the fallback branch of the feed-type switch below, and it gates the listener
        // hand-off at the end.
        var isSearchBinding = false

        val binding = if (!isAggregated) {
            // When the display config disables the next aid, the host's next aid is left
            // untouched.
            if (!cardProtocol.config.displayConfig().disableNextAid) {
                // A null feed model, adapter or aweme at any step yields setNextAid(null).
                val feedId = host.getFeedModel(false)?.listAdapter?.getAwemeOf(mixFeed)?.aid
                host.setNextAid(feedId)
            }

            // Non-aggregated binding
            val bf = BindingFactory.instance
            val mt = mixFeed?.feedType
            when {
                // Feed type 33 gets a feed binding keyed by this aweme's aid. Type 203 gets a card
                // binding whose locator accepts any non-null aweme and whose aid is the host's
                // current aid.
                mt == 33 -> {
                    bf.createFeedBinding(
                        keyword,
                        aweme.aid,
                        host.getFeedModel(false),
                        host.getLastBinding(),
                        host.getSearchContext(),
                        host.getFeedModel(false),
                        host.getFeedConfig(),
                    )
                }
                mt == 203 -> {
                    bf.createCardBinding(
                        AwemeLocator({ target: Aweme? -> target != null }, false),
                        keyword,
                        host.getCurrentAid(),
                        host.getFeedModel(false),
                        host.getLastBinding(),
                        host.getSearchContext(),
                        host.getFeedModel(false),
                        host.getFeedConfig(),
                    )
                }
                else -> {
                    // The incremental id is passed only when ExperimentFlags is enabled; otherwise
                    // null goes to the factory.
                    val incId = mixFeed?.retrieveIncrementalId()?.takeIf { ExperimentFlags.isEnabled() }
                    val searchBinding = bf.createSearchBinding(
                        keyword,
                        aweme.aid,
                        host.getFeedModel(false),
                        host.getLastBinding(),
                        host.getSearchContext(),
                        host.getFeedModel(false),
                        host.getFeedConfig(),
                        incId,
                        host.getSearchExtra(),
                    )
                    isSearchBinding = true
                    searchBinding
                }
            }
        } else {
            // Assumes the adapter's data source is a ListAdapterHolder; the cast throws otherwise.
            val nextAid = host.getFeedModel(false)
                ?.listAdapter
                ?.let { adapter ->
                    (adapter.dataSource as ListAdapterHolder)
                        .items
                        ?.let { items -> findNextAid(items, aweme.aid) }
                }
            // Always called on this branch, with null when the model, adapter, items or a matching
            // card is missing.
            host.setNextAid(nextAid)

            // Aggregated card
            val bf = BindingFactory.instance
            val aid = aweme.aid
            val feedModel = host.getFeedModel(false)
            val lastBinding = host.getLastBinding()
            val searchContext = host.getSearchContext()
            val currentFeedModel = host.getFeedModel(false)
            val feedConfig = host.getFeedConfig()
            // When the keyword, aid and model are not bindable, the binding is null, so the
            // fallback below uses the feed model instead.
            if (bf.isBindable(keyword, aid, feedModel)) {
                bf.createCardBinding(
                    AwemeLocator({ target: Aweme? -> target?.aid == aid }, false),
                    keyword,
                    aid,
                    feedModel,
                    lastBinding,
                    searchContext,
                    currentFeedModel,
                    feedConfig,
                    logExtra = null,
                )
            } else {
                null
            }
        }

        val current = if (binding != null) {
            host.setBinding(binding)
            ActiveHolder.current = binding
            binding
        } else {
            // Fallback: pending args get the host's current aid, and the model fetched with true
            // becomes the current object.
            host.getFragmentHolder()?.setPendingArgs(host.getCurrentAid())
            val feedModel = host.getFeedModel(true)
            ActiveHolder.current = feedModel
            feedModel
        }

        // Hand the current item list to the listener
        if (isSearchBinding && ExperimentCheck.isEnabled()) {
            // Copied into a new list so the append below leaves the source list alone; it is empty
            // when current or its list is null.
            val itemList: ArrayList<Any?> = current?.getAwemeList()?.let { ArrayList<Any?>(it) } ?: ArrayList()

            // Append the next item while the list is still short
            if (itemList.size < MaxItems.get() && binding != null) {
                val nextAwemePair = binding.nextItemHelper?.nextPair()
                if (nextAwemePair != null) {
                    itemList.add(nextAwemePair.second)
                }
            }
            listener?.setItems(
                mixFeed?.retrieveIncrementalId(),
                itemList,
            )
        }
    }

    /**
     * Finds the first aggregated or music-aggregated card that contains currentAid, then the first
     * later item with feed type 65280. Example: [A holding currentAid, B type 1, C type 65280]
     * returns C's aweme aid.
     */
    private fun findNextAid(
        mixFeeds: List<SearchMixFeed>,
        currentAid: String?,
    ): String? {
        val index = mixFeeds.indexOfFirst { feed ->
            (feed.isAggregatedVideo || feed.isMusicAggregatedVideo) &&
                feed.aggregatedVideo?.awemes?.any { it.aid == currentAid } == true
        }
        // No aggregated card contains the aid.
        if (index < 0) {
            return null
        }
        // next item of feed type 65280 after the matched aggregated card
        val nextCard = mixFeeds
            .subList(index + 1, mixFeeds.size)
            .firstOrNull { it.feedType == 65280 }
        // Null when the matched card is last, when no later item has type 65280, or when that
        // item's aweme is null.
        return nextCard?.aweme?.aid
    }
}
