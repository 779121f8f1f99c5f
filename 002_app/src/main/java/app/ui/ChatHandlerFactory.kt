/*
 * Builds the data source for a feed or chat screen from an integer code fixed at construction.
 * create maps each code to one private builder in the companion, and each builder returns a
 * DataSource4 built from the FeedParam, the list holder and, in one case, the view model. Some
 * builders read or change shared singletons (StationStore, RouteState, PendingAwemeStore,
 * ProfileCache2), so the order in which screens call create affects what later calls see. Codes
 * outside 0 to 37, and holders of the wrong type for the soft-cast builders, give null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.feed.model.FriendVideoMoreOperator
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

/**
 * type picks the builder for every create call on this instance; each call constructs a new data
 * source, but builders that read shared stores can return different kinds from one call to the
 * next.
 */
class ChatHandlerFactory(private val type: Int) : HandlerFactory {

    /**
     * Every builder takes the same four parameters so create can dispatch to any of them with one
     * call shape; each reads only the arguments it needs.
     */
    companion object {
        /**
         * Discovery variant of the challenge feed; it differs from the builder below only in the
         * source tag passed to ChallengeFeedHandler.
         */
        @JvmStatic
        private fun createDiscoveryChallengeHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ChallengeFeedHandler(holder, "from_discovery_challenge")

        @JvmStatic
        private fun createChallengeHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ChallengeFeedHandler(holder, "from_challenge")

        @JvmStatic
        private fun createDefaultFeedHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = DefaultFeedHandler(holder)

        /**
         * A pending aweme wins over ids and push params; otherwise the choice falls to ids.
         * Example: nothing pending, ids empty, pushParams ["x"] gives IdsAwemeHandler with the
         * empty ids, since only both being empty selects EmptyAwemeHandler.
         */
        @JvmStatic
        private fun createAwemeOrIdsHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? {
            // Both route flags are cleared on every call, before any branch, so even the
            // cached-aweme return leaves them reset.
            RouteState.consumed = false
            RouteState.skipConsumed = false

            val hasPendingAweme = PendingAwemeStore.hasPending()
            if (hasPendingAweme) {
                // The cached aweme is read and then cleared, so it goes to one handler only; if
                // hasPending is still true on a later call and nothing refilled the cache,
                // CachedAwemeHandler receives null.
                val cached = ProfileCache2.cachedAweme
                ProfileCache2.cachedAweme = null
                return CachedAwemeHandler(cached)
            }

            val ids = feedParam.ids
            return if (ids.isNullOrEmpty() && feedParam.pushParams.isNullOrEmpty()) {
                EmptyAwemeHandler()
            } else {
                IdsAwemeHandler(feedParam.ids)
            }
        }

        @JvmStatic
        private fun createEmptyHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = EmptyHandler()

        @JvmStatic
        private fun createCommentHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = CommentHandler(holder)

        @JvmStatic
        private fun createIdsHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = IdsDataSource(feedParam.ids)

        /**
         * Differs from createIdsHandler only in the data source class; both get feedParam.ids as
         * is.
         */
        @JvmStatic
        private fun createIdsListHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = IdsListDataSource(feedParam.ids)

        /**
         * Decides whether the current station can back the detail presenter. Example with the
         * guard on: seed aid "a" and routed aid "a" reuse the seed; routed aid "b" gives
         * DmEmptyHandler; a null on either side also reuses the seed, so the check rejects only
         * two known, different aids.
         */
        @JvmStatic
        private fun createOperatorPickHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? {
            // The station is read once, so the decision and the log line below describe the same
            // snapshot.
            val seed = StationStore.current
            // The threshold value must be a Number or the cast throws; it is truncated, so 0.7
            // becomes 0 and turns the guard off, as does any negative value, while 1 or more turns
            // it on.
            val rawGuard = (GuardConfig.threshold.value as Number).toInt()

            // When the guard is enabled and the seed aid differs from the routed aid,
            // the station is not reused (plain detail operator instead).
            val useExtension = if (rawGuard > 0) {
                // With the guard on and no station, nothing can be reused whatever the aids are.
                if (seed != null) {
                    val seedAid = seed.currentAweme()?.aid
                    val routedAid = feedParam.aid
                    if (seedAid == null || routedAid == null || seedAid == routedAid) seed else null
                } else {
                    null
                }
            } else {
                // With the guard off the seed is used as is, even when its aid differs from the
                // routed one, and it may be null.
                seed
            }
            // The safe call skips the whole call, string building included, when no log instance
            // exists. The station is named by its start index plus its identity hash so two
            // stations with the same index can be told apart in the trace.
            IMALogApi.getInstance()?.log(4, "DMDetailTrace", buildString {
                append("operator pick routedAid=").append(feedParam.aid)
                append(" convId=").append(feedParam.conversationId)
                append(" station=")
                append(if (seed != null) "idx${seed.startIndex}@${System.identityHashCode(seed)}" else "null")
                append(" seedAid=").append(seed?.currentAweme()?.aid)
                append(" guard=").append(rawGuard > 0)
                append(" matched=").append(useExtension != null)
                append(" operator=").append(if (useExtension != null) "ExtDetailChatOperator2" else "DetailChatOperator")
            })
            // Unlike the station builder below, this path reads the station without passing it to
            // consume.
            return if (useExtension != null) {
                // A null conversation id is replaced so the presenter always receives a non-null
                // string.
                DmDetailFeedPresenter(useExtension, feedParam.conversationId ?: "")
            } else {
                DmEmptyHandler()
            }
        }

        @JvmStatic
        private fun createStationHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? {
            // The station is handed to consume before the null check, so consume also runs when
            // there is no station; what it does with null is up to StationStore.
            val station = StationStore.current
            StationStore.consume(station)
            return if (station != null) {
                DmDetailFeedPresenter(station, feedParam.conversationId ?: "")
            } else {
                DmEmptyHandler()
            }
        }

        @JvmStatic
        private fun createFeedHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = FeedHandler(holder)

        /**
         * Code 9 yields the same handler type that createAwemeOrIdsHandler returns when it has
         * neither ids nor push params.
         */
        @JvmStatic
        private fun createDefaultHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = EmptyAwemeHandler()

        /**
         * Receives the whole FeedParam rather than the holder.
         */
        @JvmStatic
        private fun createRequestHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = FriendsFeedOperator(feedParam)

        @JvmStatic
        private fun createPlaceholderHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ListHolderHandler(holder)

        @JvmStatic
        private fun createSimpleHolderHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = SimpleHolderHandler(holder)

        @JvmStatic
        private fun createLegacyHolderHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = LegacyHolderHandler(holder)

        @JvmStatic
        private fun createFriendVideoMoreHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = FriendVideoMoreOperator(holder)

        /**
         * The uid list and blue-dot list are passed straight through; pairing them is left to
         * UidBlueDotHandler.
         */
        @JvmStatic
        private fun createUidBlueDotHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? =
            UidBlueDotHandler(feedParam.uidList, feedParam.blueDotList)

        @JvmStatic
        private fun createDefaultListHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = DefaultListHandler(holder)

        @JvmStatic
        private fun createUidHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = UidHandler(holder, feedParam.uid)

        /**
         * Soft cast: a holder that is not an IdsListHolder makes this builder return null, which
         * create passes on unchanged.
         */
        @JvmStatic
        private fun createIdsListHolderHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = (holder as? IdsListHolder)?.let { IdsListHandler(it) }

        @JvmStatic
        private fun createSearchHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = SearchHandler(holder)

        /**
         * The type checks run in a fixed order and the first match wins, so a holder implementing
         * several of these types gets the earliest handler; any other holder gets
         * DefaultSearchHandler, so this builder never returns null.
         */
        @JvmStatic
        private fun createSearchAdHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? {
            if (holder is SearchAdHolder) {
                // The search-ad helper hook runs only for a SearchAdHolder and before its handler
                // is built; if the service or helper is absent the safe calls skip the hook and
                // the handler is still returned.
                ISearchAdMainService::class.java.pluggableSpi()?.getSearchAdHelper()?.onSearchFeedCreate()
                return SearchAdHandler(holder)
            }
            if (holder is StationHolder) {
                return StationOperatorHandler(holder)
            }
            if (holder is OperatorPickHolder) {
                return OperatorPickHandler(holder)
            }
            if (holder is DmHolder) {
                return DmHandler(holder)
            }
            return DefaultSearchHandler(holder)
        }

        @JvmStatic
        private fun createReplyHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ReplyHandler(holder)

        /**
         * Builds the same handler type as createReplyHandler, so codes 24 and 25 yield the same
         * kind of data source.
         */
        @JvmStatic
        private fun createReplyFallbackHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ReplyHandler(holder)

        /**
         * Both conditions must hold: eventType equal to "chat" exactly (case-sensitive; null
         * fails) and the named animation setting on. Example: eventType "Chat" gives
         * StoryDataSourceBase even with the setting on. The setting is queried only when the scene
         * matches.
         */
        @JvmStatic
        private fun createChatRoomHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? {
            val scene = feedParam.eventType
            val enabled =
                scene == "chat" && AnimationSettings.isEnabled("STORY_ENTRANCE_CHAT_ROOM")
            return if (enabled) {
                SingleAwemeDataSource(feedParam)
            } else {
                StoryDataSourceBase()
            }
        }

        @JvmStatic
        private fun createPreloadHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = PreloadHandler()

        /**
         * A holder that is not a StoryHolder is passed as null instead of failing here, so
         * StoryHandler must take a nullable holder.
         */
        @JvmStatic
        private fun createStoryHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = StoryHandler(holder as? StoryHolder)

        @JvmStatic
        private fun createDetailPushHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = DetailPushDataSource()

        @JvmStatic
        private fun createReportHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ReportHandler(feedParam)

        @JvmStatic
        private fun createEmptyStoryHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = EmptyStoryHandler()

        /**
         * Same soft cast as the story builder: a holder that is not a StoryCache reaches the data
         * source as null.
         */
        @JvmStatic
        private fun createStoryPreloadHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = StoryPreloadDataSource(holder as? StoryCache)

        @JvmStatic
        private fun createStoryTailHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = StoryTailHandler()

        /**
         * Soft cast: any other holder type makes this builder return null.
         */
        @JvmStatic
        private fun createTakoFeedHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = (holder as? TakoEnhancedVideoFeedModel)?.let { TakoFeedHandler(it) }

        /**
         * Soft cast: a holder that is not a ProfileFeedHolder makes this builder return null.
         */
        @JvmStatic
        private fun createProfileFeedHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = (holder as? ProfileFeedHolder)?.let { ProfileFeedHandler(it) }

        /**
         * The only builder that reads model; it is hard-cast, so any other model type throws
         * ClassCastException here instead of returning null.
         */
        @JvmStatic
        private fun createEffectProfileHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = EffectProfileDataSource(model as EffectProfileListViewModel)

        @JvmStatic
        private fun createProfileHandler(
            factory: ChatHandlerFactory,
            feedParam: FeedParam,
            holder: ListAdapterHolder<*, *>,
            model: JediViewModel<*>
        ): DataSource4? = ProfileHandler(holder)
    }

    /**
     * Dispatches on type alone and forwards feedParam, holder and model untouched. Some codes
     * share a builder (12 and 13 both use createPlaceholderHandler), and a code outside 0 to 37
     * returns null rather than throwing, so callers must handle a null data source, which the
     * soft-cast builders can also produce.
     */
    override fun create(
        feedParam: FeedParam,
        holder: ListAdapterHolder<*, *>,
        model: JediViewModel<*>
    ): DataSource4? {
        return when (type) {
            0 -> createDiscoveryChallengeHandler(this, feedParam, holder, model)
            1 -> createChallengeHandler(this, feedParam, holder, model)
            2 -> createEmptyHandler(this, feedParam, holder, model)
            3 -> createCommentHandler(this, feedParam, holder, model)
            4 -> createIdsHandler(this, feedParam, holder, model)
            5 -> createIdsListHandler(this, feedParam, holder, model)
            6 -> createOperatorPickHandler(this, feedParam, holder, model)
            7 -> createStationHandler(this, feedParam, holder, model)
            8 -> createFeedHandler(this, feedParam, holder, model)
            9 -> createDefaultHandler(this, feedParam, holder, model)
            10 -> createDefaultFeedHandler(this, feedParam, holder, model)
            11 -> createAwemeOrIdsHandler(this, feedParam, holder, model)
            12 -> createPlaceholderHandler(this, feedParam, holder, model)
            13 -> createPlaceholderHandler(this, feedParam, holder, model)
            14 -> createSimpleHolderHandler(this, feedParam, holder, model)
            15 -> createLegacyHolderHandler(this, feedParam, holder, model)
            16 -> createFriendVideoMoreHandler(this, feedParam, holder, model)
            17 -> createUidBlueDotHandler(this, feedParam, holder, model)
            18 -> createDefaultListHandler(this, feedParam, holder, model)
            19 -> createRequestHandler(this, feedParam, holder, model)
            20 -> createUidHandler(this, feedParam, holder, model)
            21 -> createIdsListHolderHandler(this, feedParam, holder, model)
            22 -> createSearchHandler(this, feedParam, holder, model)
            23 -> createSearchAdHandler(this, feedParam, holder, model)
            24 -> createReplyHandler(this, feedParam, holder, model)
            25 -> createReplyFallbackHandler(this, feedParam, holder, model)
            26 -> createChatRoomHandler(this, feedParam, holder, model)
            27 -> createPreloadHandler(this, feedParam, holder, model)
            28 -> createStoryHandler(this, feedParam, holder, model)
            29 -> createDetailPushHandler(this, feedParam, holder, model)
            30 -> createReportHandler(this, feedParam, holder, model)
            31 -> createEmptyStoryHandler(this, feedParam, holder, model)
            32 -> createStoryPreloadHandler(this, feedParam, holder, model)
            33 -> createStoryTailHandler(this, feedParam, holder, model)
            34 -> createTakoFeedHandler(this, feedParam, holder, model)
            35 -> createProfileFeedHandler(this, feedParam, holder, model)
            36 -> createEffectProfileHandler(this, feedParam, holder, model)
            37 -> createProfileHandler(this, feedParam, holder, model)
            else -> null
        }
    }
}
