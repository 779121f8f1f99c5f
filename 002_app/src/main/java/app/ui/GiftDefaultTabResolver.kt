/*
 * Chooses which gift-panel tab to open from the visible pages, the open-panel params, the last
 * selected gift id and a cached tab type. determineDefaultTab logs around resolveTab. resolveTab
 * walks an ordered chain of rules and returns at the first match as a TabSelectionResult with a
 * tab type and a rule label. Many chosen tab types are passed through
 * GiftManager.checkTabCanDisplay before returning. The two helpers scan pages for a gift id or a
 * page type.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelJsbPriorityOverFirstRechargeSetting

object GiftDefaultTabResolver {

    // 查找目标礼物所在的 TAB
    fun findPageTypeByGiftId(targetGiftId: Long, pages: List<GiftPage>): Int? {
        // Ids of 0 or below return null without scanning. Otherwise the earliest page in list
        // order holding the id wins, and pages with null gifts are skipped.
        if (targetGiftId <= 0L) return null
        pages.forEach { page ->
            val hasTarget = page.gifts?.any { it.id == targetGiftId } == true
            if (hasTarget) return page.pageType
        }
        return null
    }

    // TAB 是否存在于当前可展示的 pages
    fun containsPageType(pageType: Int, pages: List<GiftPage>): Boolean {
        return pages.any { it.pageType == pageType }
    }

    // 入口：计算默认 TAB
    fun determineDefaultTab(
        pages: List<GiftPage>,
        context: OpenPanelParams,
        userLastSelectedGiftId: Long,
        cachedTabType: Int
    ): TabSelectionResult {
        Logger.info("GiftMVI.UC.DefTab", "[UseCase] DetermineDefaultTab start - pages=${pages.size}, triggerTabType=${context.triggerTabType}, triggerGiftId=${context.triggerGiftId}")
        val result = resolveTab(pages, context, userLastSelectedGiftId, cachedTabType)
        Logger.info("GiftMVI.UC.DefTab", "[UseCase] DetermineDefaultTab result - tabType=${result.tabType}, rule=${result.rule}")
        return result
    }

    // 内部：默认 TAB 计算
    private fun resolveTab(
        pages: List<GiftPage>,
        context: OpenPanelParams,
        userLastSelectedGiftId: Long,
        cachedTabType: Int
    ): TabSelectionResult {
        val config = GiftConfigHolder.current
        val giftMan = GiftManager.getInstance()
        // The trigger id falls back from the params to the config default gift, then to 0. Because
        // 0 fails the lookup's positive check, hasTriggerGift is false in that case.
        val triggerGiftId = context.triggerGiftId ?: config.defaultGiftId ?: 0L
        // 触发礼物有效时用其锁定 TAB，否则使用上次选择的礼物
        val anchorGiftId = if (triggerGiftId > 0L) triggerGiftId else userLastSelectedGiftId
        val hasTriggerGift = findPageTypeByGiftId(triggerGiftId, pages) != null

        // === 高优先级规则: JSB 指定 TAB ===
        val jsbIsExclusive = config.jsbPriorityEnabled
        val jsbExclusiveTab = config.jsbPriority ?: PaymentChannel2.DEFAULT
        // jsbTargetTab stays null unless JSB priority is enabled and a non-DEFAULT channel is set.
        // EXCLUSIVE, BACKPACK, INTERACTIVE and MUSIC map to 15 to 18, and any other channel maps
        // to 1.
        val jsbTargetTab = if (jsbIsExclusive && jsbExclusiveTab != PaymentChannel2.DEFAULT) {
            val jsbTab = when (jsbExclusiveTab) {
                PaymentChannel2.EXCLUSIVE -> 15
                PaymentChannel2.BACKPACK -> 16
                PaymentChannel2.INTERACTIVE -> 17
                PaymentChannel2.MUSIC -> 18
                else -> 1
            }
            jsbTab
        } else null

        // JSB 优先于首充时，直接使用 JSB 传入的 tabType
        if (jsbTargetTab != null && LiveGiftPanelJsbPriorityOverFirstRechargeSetting.isEnabled()) {
            // Tab 16 bypasses checkTabCanDisplay and is returned only when BackpackFeature is
            // enabled; otherwise tab 1 is used.
            if (jsbTargetTab == 16) {
                return if (BackpackFeature.isEnabled()) TabSelectionResult(16, "JsbPriority_Backpack")
                else TabSelectionResult(1, "JsbPriority_Backpack_Fallback")
            }
            return TabSelectionResult(giftMan.checkTabCanDisplay(jsbTargetTab), "JsbPriority_TargetPanel")
        }

        // First recharge forces tab 1 whatever pages contains.
        val isFirstRecharge = SettingsProvider.settings().isFirstRechargeEnabled
        if (isFirstRecharge) return TabSelectionResult(1, "FirstRecharge")

        // 没有触发礼物且当前全局礼物是魔法礼物时，回到主 TAB
        if (triggerGiftId == 0L) {
            val globalGift = GiftRepository.findGiftById(FeatureSettings.currentGiftId())
            if (ViewUtils4.isTrue(globalGift?.isMagicGift())) {
                return TabSelectionResult(1, "AfterMagicGift")
            }
        }

        // JSB 高优先级: 直接使用 JSB 传入的 tabType 作为默认 TAB
        if (jsbTargetTab != null) {
            if (jsbTargetTab == 16) {
                return if (BackpackFeature.isEnabled()) TabSelectionResult(16, "JSB_Backpack")
                else TabSelectionResult(1, "JSB_Backpack_Fallback")
            }
            val tabType = giftMan.checkTabCanDisplay(jsbTargetTab)
            return TabSelectionResult(tabType, "JSB_TargetPanel")
        }

        // 互动礼物引导：锚定互动礼物面板
        if (config.guideTag == GuideType3.GIFT_GUIDE_INTERACTIVE_GIFT_TAB.value) {
            val tabType = giftMan.checkTabCanDisplay(17)
            return TabSelectionResult(tabType, "InteractiveBubble")
        }

        // 锚点模式：来源白名单，或 JSB 独占但未指定 TAB 且触发礼物存在于 pages
        val sourceTag = context.sourceTag.orEmpty()
        val isWhitelisted = sourceTag == "gift_guide_bubble" || sourceTag == "url_link" ||
                sourceTag == "announcements" || sourceTag == "fans_team_rank"
        val isWhiteListExtra = sourceTag == "privilege_center" || sourceTag == "level-up-blast-main-page"
        val isAnchored = isWhitelisted || isWhiteListExtra || (jsbIsExclusive && jsbTargetTab == null && hasTriggerGift)
        if (isAnchored) {
            val hitTab = findPageTypeByGiftId(triggerGiftId, pages)
            // A whitelisted source whose trigger gift is on no page passes -1 to
            // checkTabCanDisplay, and the label records the fallback.
            val tabType = giftMan.checkTabCanDisplay(hitTab ?: -1)
            return TabSelectionResult(tabType, if (hitTab != null) "AnchoredGift" else "AnchoredGift_InvalidFallback")
        }

        // VIEWER_WISHES：优先停留在缓存 TAB（主 TAB 或包含触发礼物），否则按礼物所在 TAB
        if (sourceTag == "viewer_wishes" && hasTriggerGift) {
            val currentChecked = giftMan.checkTabCanDisplay(cachedTabType)
            val currentTab = pages.firstOrNull { it.pageType == currentChecked }
            val containsLastSent = currentTab?.gifts?.any { it.id == triggerGiftId } == true
            if (currentChecked == 1 || containsLastSent) {
                return TabSelectionResult(currentChecked, "ViewerWishes_LastTab")
            }
            val mapped = findPageTypeByGiftId(triggerGiftId, pages)
            if (mapped != null) {
                return TabSelectionResult(giftMan.checkTabCanDisplay(mapped), "ViewerWishes_AnchoredGift")
            }
        }

        // 直接根据礼物查找应当对应的 TAB
        val directTab = if (sourceTag == "subcription_benefits_gift_icon" || sourceTag == "gift_panel") {
            giftMan.getTabByGiftIdWithoutFirstRecharge(triggerGiftId)
        } else {
            -1
        }
        if (directTab != -1) {
            return TabSelectionResult(giftMan.checkTabCanDisplay(directTab), "SubscriptionGift")
        }

        val tag4Enable = config.musicTabItem != null

        // Any non-null musicTabItem ends resolution here with 16 when BackpackFeature is enabled,
        // else 1.
        if (tag4Enable) {
            return if (BackpackFeature.isEnabled()) TabSelectionResult(16, "BackpackMatch")
            else TabSelectionResult(1, "BackpackMatch_Fallback")
        }

        // A stored value of 0 is treated as no last-sent music gift.
        val lastSentGiftId: Long? = PreferenceCache2.getLong(
                ResourceUtils.getContext(),
                "last_sent_music_tab_item"
            ).takeIf { it != 0L }

        if (anchorGiftId > 0L) {
            // With cached tab 18, the music tab is kept only if the stored id equals
            // userLastSelectedGiftId and pages contain 18. Otherwise tab 1 is returned, so later
            // rules never run for cached 18.
            if (cachedTabType == 18) {
                return if (lastSentGiftId != null && lastSentGiftId == userLastSelectedGiftId && containsPageType(18, pages)) {
                    TabSelectionResult(giftMan.checkTabCanDisplay(18), "LastSentMusicGiftTab")
                } else {
                    TabSelectionResult(giftMan.checkTabCanDisplay(1), "LastSentMusicGiftTab_Fallback")
                }
            }
            // 特殊: 上次主面板下 的 互动礼物 点击
            if (anchorGiftId == userLastSelectedGiftId && LiveGiftInteractivePanelSetting.isEnable() && giftMan.isInteractiveGift(
                    userLastSelectedGiftId
                )
                && cachedTabType == 1
            ) {
                return TabSelectionResult(
                    giftMan.checkTabCanDisplay(cachedTabType),
                    "LastSentGift_MainTabInteractive"
                )
            }

            var userLastGiftIsPack = false
            var hasMatchedPage = false
            var actualTabType = cachedTabType
            // A single pass over all pages. userLastGiftIsPack is set when the anchor gift sits on
            // the page whose type equals cachedTabType, and actualTabType keeps the first page
            // holding it. The goal-progress check runs only for page 1 with cached tab 1 and
            // returns immediately on a match.
            pages.forEach { page ->
                val gifts = page.gifts
                if (gifts != null) {
                    // 主 TAB 下命中目标进度礼物时保持缓存 TAB
                    val fanClubPrizeId = if (cachedTabType == 1 && page.pageType == 1) {
                        GiftGoalManager.instance().goalInfo?.progress()?.current
                    } else null
                    if (fanClubPrizeId != null && anchorGiftId == fanClubPrizeId) {
                        return TabSelectionResult(
                            giftMan.checkTabCanDisplay(cachedTabType),
                            if (anchorGiftId == userLastSelectedGiftId) "LastSentGift" else "LastSentGift_AnchoredSeed"
                        )
                    }
                    gifts.forEach { gift ->
                        if (gift.id == anchorGiftId) {
                            if (cachedTabType == page.pageType) {
                                userLastGiftIsPack = true
                            }
                            // 记录第一个包含该礼物的 TAB
                            if (!hasMatchedPage) {
                                actualTabType = page.pageType
                                hasMatchedPage = true
                            }
                        }
                    }
                }
            }
            // Gift on pages 1 and 15 with cached 15 gives 15. Gift on no page with cached 0 gives
            // 1. Gift only on 18 with cached 1 gives null, which falls through to the trigger,
            // cached and default rules.
            val checkedTabType: Int? = when {
                userLastGiftIsPack -> cachedTabType
                !hasMatchedPage -> if (cachedTabType > 0) cachedTabType else 1
                // 命中音乐 TAB 但缓存 TAB 不是音乐 TAB 时，继续走后续规则
                actualTabType == 18 && cachedTabType != 18 -> null
                else -> actualTabType
            }
            if (checkedTabType != null) {
                return TabSelectionResult(
                    giftMan.checkTabCanDisplay(checkedTabType),
                    if (anchorGiftId == userLastSelectedGiftId) "LastSentGift" else "LastSentGift_AnchoredSeed"
                )
            }
        }

        val triggerTabType = context.triggerTabType
        // An external trigger tab is used only when a page of that type exists.
        if (triggerTabType != null) {
            val trigger = triggerTabType.toInt()
            if (containsPageType(trigger, pages)) {
                val tabType = giftMan.checkTabCanDisplay(trigger)
                return TabSelectionResult(tabType, "ExternalTrigger")
            }
        }
        if (cachedTabType > 0) {
            val tabType = giftMan.checkTabCanDisplay(cachedTabType)
            // The cached tab is accepted only if its displayable mapping is among the pages.
            if (containsPageType(tabType, pages)) {
                return TabSelectionResult(tabType, "StoredDefaultTab")
            }
        }

        // Prefers page type 1, then the first page. An empty pages list yields tab 1 labelled
        // Fallback.
        val hasAvailableDefaultGiftInAnyPage = pages.firstOrNull { it.pageType == 1 } ?: return pages.firstOrNull()?.let { firstPage ->
            TabSelectionResult(firstPage.pageType, "FirstAvailable")
        } ?: TabSelectionResult(1, "Fallback")
        return TabSelectionResult(hasAvailableDefaultGiftInAnyPage.pageType, "DefaultGift")
    }
}
