package app.ui

import java.io.Serializable
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

/**
 * Registry for search config items and lookups.
 */
object SearchConfigRegistry {

    @JvmField val configsByKey: Map<String, SearchConfigItem<out Serializable?>?>

    @JvmField val enabledKeys: MutableSet<String?>

    @JvmField
    val sourceResolvers: MutableList<Pair<Function1<String?, Boolean?>, Function1<String?, SearchResultPageType?>>?>

    init {
        val map = MapUtils2.mapOfPairs<String?, SearchConfigItem<out Serializable?>?>(
            "common_source" to CommonSourceStrategy,
            "use_new_middle_view" to NewMiddleViewStrategy,
            "btm_root_enter_from_type" to BtmRootEnterFromStrategy,
            "use_ec_container" to EcContainerStrategy,
            "deals_skin_enter_from" to DealsSkinEnterFromStrategy,
            "disable_ai_search" to DisableAiSearchStrategy,
            "default_hint_word" to DefaultHintWordStrategy,
            "result_disable_bg" to ResultDisableBgStrategy,
            "result_bg_url" to ResultBgUrlStrategy,
            "result_bg_color" to ResultBgColorStrategy,
            "result_search_bar_mode" to ResultSearchBarModeStrategy,
            "disable_vision_search" to DisableVisionSearchStrategy,
            "photo_search_align_mall" to PhotoSearchAlignMallStrategy,
            "photo_search_enable" to PhotoSearchEnableStrategy,
            "disable_search_bar_ellipsis" to DisableSearchBarEllipsisStrategy,
            "enable_new_user_module" to EnableNewUserModuleStrategy,
            "disable_guess_strategy" to DisableGuessStrategy,
            "guess_cache_strategy" to GuessCacheStrategy,
            "enable_disk_guess_cache_strategy" to DiskGuessCacheStrategy,
            "middle_req_source" to MiddleReqSourceStrategy,
            "middle_request_preload" to MiddleRequestPreloadStrategy,
            "entrance_hint_word_in_top_once" to EntranceHintWordOnceStrategy,
            "middle_guess_business_id" to MiddleGuessBusinessIdStrategy,
            "history_isolate_strategy" to HistoryIsolateStrategy,
            "disable_history_strategy" to DisableHistoryStrategy,
            "history_max_count" to HistoryMaxCountStrategy,
            "middle_history_control_style" to MiddleHistoryControlStyleStrategy,
            "disable_sug_strategy" to DisableSugStrategy,
            "middle_sug_source" to MiddleSugSourceStrategy,
            "back_button_style" to BackButtonStyleStrategy,
            "result_source" to ResultSourceStrategy,
            "result_channel" to ResultChannelStrategy,
            "disable_chunk" to DisableChunkStrategy,
            "result_disable_filter" to ResultDisableFilterStrategy,
            "shop_lynx_schema" to ShopLynxSchemaStrategy,
            "shop_api_version" to ShopApiVersionStrategy,
            "disable_life_retain" to DisableLifeRetainStrategy,
            "enable_chunk_delay" to EnableChunkDelayStrategy,
            "enable_shift_filter" to EnableShiftFilterStrategy,
            "enable_tab_sort_entry" to EnableTabSortEntryStrategy,
            "enable_native_filter_entry" to EnableNativeFilterEntryStrategy,
            "disable_lynx_filter_entry_count" to DisableLynxFilterEntryCountStrategy,
            "single_tab_type" to SingleTabTypeStrategy,
            "trigger_show_old_result_experiment" to TriggerShowOldResultStrategy,
            "enter_from_second" to EnterFromSecondStrategy,
            "vertical_search_scene" to VerticalSearchSceneStrategy,
            "result_type" to ResultTypeStrategy,
            "result_search_type" to ResultSearchTypeStrategy,
            "result_page_search_type" to ResultPageSearchTypeStrategy,
            "middle_search_position" to MiddleSearchPositionStrategy,
            "expand_height" to ExpandHeightStrategy,
            "tux_sheet_mode" to TuxSheetModeStrategy,
            "enable_swipe_right_to_close" to EnableSwipeRightToCloseStrategy,
            "enable_slide_down_to_close" to EnableSlideDownToCloseStrategy,
            "enable_slide_vertical" to EnableSlideVerticalStrategy,
            "enable_slide_back_seven_screen" to EnableSlideBackSevenScreenStrategy,
            "enable_slide_following_hand_opt" to EnableSlideFollowingHandOptStrategy,
            "enable_player_control" to EnablePlayerControlStrategy,
            "half_search_disable_mall_event" to HalfSearchDisableMallEventStrategy,
            "show_query_without_search_bar" to ShowQueryWithoutSearchBarStrategy,
            "hide_grabber" to HideGrabberStrategy,
            "full_screen_navigation" to FullScreenNavigationStrategy,
            "container_type" to ContainerTypeStrategy,
            "skeleton_type" to SkeletonTypeStrategy,
            "page_type" to PageTypeStrategy,
            "enable_show_photo_bubble_guide_in_guess" to EnableShowPhotoBubbleGuideInGuessStrategy
        )
        // With the gate on, guess cache read/write strategies are registered and vision search is dropped.
        if (SearchConfigGate.isEnabled()) {
            map.put("guess_cache_read_strategy", GuessCacheReadStrategy)
            map.put("guess_cache_write_strategy", GuessCacheWriteStrategy)
            map.remove("disable_vision_search")
        }
        configsByKey = map
        val enabled = LinkedHashSet<String?>()
        for (item in configsByKey.values) {
            if (item!!.isEnabled()) {
                enabled.add(item.key())
            }
        }
        val paramKeys = SettingsManager.instance()
            .getStringArray("ec_search_schema_params", EcSearchSchemaParamsHolder.defaults)
            ?: EcSearchSchemaParamsHolder.defaults
        for (paramKey in paramKeys) {
            enabled.add(paramKey)
        }
        enabledKeys = enabled
        // Each entry pairs a matcher with the page type it resolves to.
        val resolvers: MutableList<Pair<Function1<String?, Boolean?>, Function1<String?, SearchResultPageType?>>?> =
            ArrayList<Pair<Function1<String?, Boolean?>, Function1<String?, SearchResultPageType?>>?>()
        for (pageType in SearchResultPageType.entries) {
            resolvers.add(Pair(AwS569S0100000_35_I1(pageType, 369) as Function1<String?, Boolean?>, AwS569S0100000_35_I1(pageType, 370) as Function1<String?, SearchResultPageType?>))
        }
        resolvers.add(Pair(AFwS211S0000000_35_I1.`get$arr$`(264) as Function1<String?, Boolean?>, AFwS211S0000000_35_I1.`get$arr$`(265) as Function1<String?, SearchResultPageType?>))
        resolvers.add(Pair(AFwS211S0000000_35_I1.`get$arr$`(266) as Function1<String?, Boolean?>, AFwS211S0000000_35_I1.`get$arr$`(267) as Function1<String?, SearchResultPageType?>))
        sourceResolvers = resolvers
    }

    @JvmStatic
    fun resolveStrategy(strategy: String?): SearchResultPageType? {
        for (rule in sourceResolvers) {
            if (rule!!.first.invoke(strategy)!!) {
                return rule.second.invoke(strategy)
            }
        }
        return SearchResultPageType.NONE
    }
}
