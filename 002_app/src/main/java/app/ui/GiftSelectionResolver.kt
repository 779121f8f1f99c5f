/*
 * Chooses the gift to pre-select when a gift panel tab opens, trying an ordered chain of rules
 * where the first hit wins. determineDefaultGift reads settings and the stored last-sent ids,
 * builds the current tab's gift list from the snapshot or else from the pages, and passes it to
 * pickGift. It then finds the chosen gift's position in that tab. pickGift sends most hits through
 * magicOrOriginal, which may swap a magic gift for the page's magic entrance gift; findInTabs and
 * findInPages back the cross-tab anchored lookup. The object has no fields of its own, but the
 * UgPointsGift rule increments a persisted counter, so repeated calls with the same inputs can
 * pick different gifts.
 */
package app.ui

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveRevenueFirstRechargeExpansionOptSetting
import com.bytedance.android.livesdk.model.Gift
import java.util.LinkedList

/**
 * GiftSelectionResolver — 默认礼物选择规则。
 *
 * # 规则顺序 (命中即返回)
 *
 * 1. MinuteGamePropGift: Tab 1 且小游戏道具启用
 * 2. AnchoredGift_CurrentTab / AnchoredGift_OtherTab: honorAnchoredGift=true
 * 3. TriggerGift: honorAnchoredGift=true
 * 4. TouchPointRevenueGift: Tab 1 且存在 GIFT_PANEL_TP 触点
 * 5. FirstRechargeGift / FirstRechargeGift_NextVisible: Tab 1 且首充启用
 * 6. UgPointsGift: 无锚定礼物, 计数未超限
 * 7. LastSentInteractiveGift: Tab 17
 * 8. LastSentMusicGift: Tab 18
 * 9. LastSentGift (含 MagicEntrance / KeepSpecial / UnavailableFallback)
 * 10. FirstVisibleGift / FirstGift
 *
 * # 输入: 不持有状态, 全部参数显式传入
 */
object GiftSelectionResolver {

    const val NO_INDEX: Int = 0

    // ===================================================================
    //  核心算法
    // ===================================================================

    /**
     * 选择默认礼物。
     *
     * @param pages 礼物分页列表
     * @param currentTab 当前 Tab 类型
     * @param triggerInfo 触发上下文 (含 triggerGiftId / 小游戏道具信息)
     * @param snapshot 当前面板快照
     * @param preferredGiftId 用户偏好礼物 id (>0 且 Tab 匹配时优先采用)
     * @param preferredTab 偏好礼物所属 Tab (null=不限 Tab)
     * @param honorAnchoredGift 是否启用锚定类规则
     * @return SelectionResult2
     */
    fun determineDefaultGift(
        pages: List<GiftPage>,
        currentTab: Int,
        triggerInfo: SessionInfo2,
        snapshot: GiftDataSnapshot?,
        preferredGiftId: Long?,
        preferredTab: Int?,
        honorAnchoredGift: Boolean
    ): SelectionResult2 {
        Logger.info("GiftMVI.UC.DefGift",
            "[UseCase] DetermineDefaultGift start - currentTab=$currentTab, " +
            "triggerGiftId=${triggerInfo.triggerGiftId}, preferredGiftId=$preferredGiftId, " +
            "honorAnchoredGift=$honorAnchoredGift")

        // The settings are read once per call, so every rule sees the same default and anchored
        // ids.
        val settings = GiftConfigHolder.giftSettings

        val defaultGiftId = settings.defaultGiftId
        val anchoredGiftId = settings.anchoredGiftId
        // A stored value of 0 means no record: takeIf turns it into null, and the matching tab 17
        // or tab 18 rule in pickGift is then skipped.
        val lastSentInteractiveItem = GiftPreferenceStore.getLong(
            ResourceUtils.context(),
            "last_sent_interactive_item"
        ).takeIf { it != 0L }
        val lastSentMusicItem = GiftPreferenceStore.getLong(
            ResourceUtils.context(),
            "last_sent_music_item"
        ).takeIf { it != 0L }

        // The preferred id wins only when it is positive and either no tab is given or its tab is
        // the current one. For example, preferredGiftId=5, preferredTab=2 and currentTab=1 fall
        // back to defaultGiftId.
        val effectiveLastSentId = if (preferredGiftId != null && preferredGiftId > 0 &&
            (preferredTab == null || preferredTab == currentTab)) {
            preferredGiftId
        } else {
            defaultGiftId
        }

        // ---- 找当前 Tab 的 gift 列表 ----
        val pageGifts: List<Gift> = snapshot?.getTab(currentTab)?.gifts
            ?.mapNotNull { it?.gift as? Gift }
            ?.takeIf { it.isNotEmpty() }
            ?: pages.find { it.pageType == currentTab }?.gifts
            ?: emptyList()

        var result: SelectionResult2
        // pickGift must only get a non-empty list because it calls first(). An empty tab therefore
        // gives a null gift with rule "EmptyPage", and the index search below is skipped.
        if (pageGifts.isEmpty()) {
            Logger.warn("GiftMVI.UC.DefGift",
                "[UseCase] DetermineDefaultGift - empty gifts for tab=$currentTab")
            result = SelectionResult2(null, "EmptyPage")
        } else {
            result = pickGift(
                pageGifts = pageGifts,
                pages = pages,
                currentTab = currentTab,
                triggerInfo = triggerInfo,
                snapshot = snapshot,
                honorAnchoredGift = honorAnchoredGift,
                anchoredGiftId = anchoredGiftId,
                defaultGiftId = defaultGiftId,
                effectiveLastSentId = effectiveLastSentId,
                lastSentInteractiveItem = lastSentInteractiveItem,
                lastSentMusicItem = lastSentMusicItem
            )
        }

        // ---- 计算 giftIndex ----
        // 优先从 snapshot 中查找索引（与 sortKey 一致）, fallback 到 pages 直接查找
        var giftIndex = -1
        val selectedGift = result.gift
        if (selectedGift != null) {
            val targetKey = selectedGift.id
            // Snapshot entries are matched by comparing sortKey with the gift id. The index is
            // taken over the raw entry list, so null slots count toward the position. If no entry
            // matches, the search falls back to the page's own gift list.
            giftIndex = snapshot?.getTab(currentTab)?.gifts
                ?.indexOfFirst { it != null && it.sortKey == targetKey } ?: -1
            if (giftIndex < 0) {
                giftIndex = pages.find { it.pageType == currentTab }?.gifts
                    ?.indexOfFirst { it.id == targetKey } ?: -1
            }
            // The result is rebuilt only when the gift was found in the current tab. Otherwise
            // giftIndex keeps its default of -1, for example for a gift that was picked from
            // another tab.
            if (giftIndex >= 0) {
                result = SelectionResult2(
                    gift = result.gift,
                    ruleName = result.ruleName,
                    giftIndex = giftIndex,
                    updatedStoredGiftId = result.updatedStoredGiftId
                )
            }
        }

        Logger.info("GiftMVI.UC.DefGift",
            "[UseCase] DetermineDefaultGift result - giftId=${result.gift?.id}, " +
            "index=$giftIndex, rule=${result.ruleName}")
        return result
    }

    // ===================================================================
    //  核心 sub-函数
    // ===================================================================

    /** 从 pageGifts 找 Magic 魔法礼物入口实体 */
    private fun findMagicEntrance(pageGifts: List<Gift>): Gift? {
        // Returns null when the page has no magic entrance gift. Otherwise MagicGiftPicker chooses
        // an id from a wrapped copy of the whole page, and that id is looked up again among the
        // page gifts.
        if (pageGifts.isEmpty()) return null
        val entrance = pageGifts.find { it.isMagicEntrance() } ?: return null
        // Every page gift is wrapped in page order: magic variants as MagicGiftItem and all others
        // as GiftExtendedMessage.
        val giftWraps = LinkedList<GiftListItem<out GiftData>>().apply {
            pageGifts.forEach { g ->
                if (g.isMagicVariant()) add(MagicGiftItem(g)) else add(GiftExtendedMessage(g))
            }
        }
        val iconId = MagicGiftPicker.pickEntranceGiftId(entrance.id, giftWraps)
        return pageGifts.find { it.id == iconId }
    }

    /**
     * 走 Magic 替换后返回。
     *  若 gift 为魔法礼物 && LiveGiftMagicSetting 启用 && 找到入口实体 →
     *     替换 gift = 入口实体, ruleName = "X_MagicEntrance"
     */
    private fun magicOrOriginal(
        pageGifts: List<Gift>,
        gift: Gift,
        ruleName: String
    ): SelectionResult2 {
        // The gift is replaced only when all three checks pass: it is a magic gift, the magic
        // setting is enabled, and the page has an entrance gift. Then the rule name gets a suffix,
        // so "TriggerGift" becomes "TriggerGift_MagicEntrance". In every other case the gift and
        // rule name come back unchanged.
        if (!gift.isMagicGift()) {
            return SelectionResult2(gift, ruleName)
        }
        if (!LiveGiftMagicSetting.isEnable()) {
            return SelectionResult2(gift, ruleName)
        }
        val magic = findMagicEntrance(pageGifts)
        if (magic != null) {
            return SelectionResult2(magic, "${ruleName}_MagicEntrance")
        }
        return SelectionResult2(gift, ruleName)
    }

    /** 跨 Tab 查找 — 在 snapshot.tabs 中搜索 */
    private fun findInTabs(snapshot: GiftDataSnapshot?, giftId: Long): Gift? {
        val tabs = snapshot?.tabs ?: return null
        // Tabs are scanned in the map's iteration order and the first match wins. Entries whose
        // payload is not a Gift are ignored.
        for (tabEntry in tabs.values) {
            val gift = tabEntry.gifts?.mapNotNull { it?.gift as? Gift }?.find { it.id == giftId }
            if (gift != null) return gift
        }
        return null
    }

    /** 跨页查找 — 在 pages 列表的所有页中搜索 */
    private fun findInPages(pages: List<GiftPage>, giftId: Long): Gift? {
        for (page in pages) {
            val gift = page.gifts?.find { it.id == giftId }
            if (gift != null) return gift
        }
        return null
    }

    /**
     * 按顺序匹配各规则, 命中即返回; 都不命中时返回 FirstVisibleGift / FirstGift。
     */
    private fun pickGift(
        pageGifts: List<Gift>,
        pages: List<GiftPage>,
        currentTab: Int,
        triggerInfo: SessionInfo2,
        snapshot: GiftDataSnapshot?,
        honorAnchoredGift: Boolean,
        anchoredGiftId: Long?,
        defaultGiftId: Long,
        effectiveLastSentId: Long,
        lastSentInteractiveItem: Long?,
        lastSentMusicItem: Long?
    ): SelectionResult2 {
        // 第一个在面板上展示的礼物; 没有时用列表第一个兜底
        val firstVisible = pageGifts.firstOrNull { it.isDisplayedOnPanel }
        // first() is safe here only because determineDefaultGift never calls pickGift with an
        // empty list.
        val fallbackGift = firstVisible ?: pageGifts.first()

        val triggerGiftId = triggerInfo.triggerGiftId
        val hasTriggerGift = triggerGiftId != null && triggerGiftId > 0L
        // A positive trigger id sets hasAnchored even if that gift is missing from this tab. The
        // flag is used only to block the UgPointsGift rule.
        val hasAnchored = honorAnchoredGift &&
            (hasTriggerGift || (anchoredGiftId != null && anchoredGiftId > 0L))

        // ---- 小游戏道具礼物 ----
        if (currentTab == 1) {
            val minuteGameProp = triggerInfo.minuteGameProp
            if (minuteGameProp != null && minuteGameProp.isEnabled) {
                // The prop gift is matched by propId in the snapshot only, not in pageGifts, and
                // it is returned without the magic swap.
                val propGift = snapshot?.getTab(currentTab)?.gifts
                    ?.find { it != null && it.propId == minuteGameProp.propId }?.gift
                if (propGift is Gift) {
                    return SelectionResult2(propGift, "MinuteGamePropGift")
                }
            }
        }

        // ---- TriggerGiftId / AnchoredGift, 仅 honorAnchoredGift 时生效 ----
        if (honorAnchoredGift) {
            // ---- AnchoredGift 直接在当前 Tab ----
            if (anchoredGiftId != null && anchoredGiftId > 0L) {
                // The anchored id is tried before the trigger id, so when both are set and both
                // are present, the anchored gift wins.
                val g = pageGifts.find { it.id == anchoredGiftId }
                if (g != null) {
                    return magicOrOriginal(pageGifts, g, "AnchoredGift_CurrentTab")
                }
                // ---- AnchoredGift 跨 Tab 查找 ----
                val g2 = findInTabs(snapshot, anchoredGiftId) ?: findInPages(pages, anchoredGiftId)
                // A gift found on another tab skips magicOrOriginal, because pageGifts holds only
                // the current tab's gifts.
                if (g2 != null) {
                    return SelectionResult2(g2, "AnchoredGift_OtherTab")
                }
            }
            if (hasTriggerGift) {
                // ---- TriggerGiftId 当前 Tab 命中 ----
                val g = pageGifts.find { it.id == triggerGiftId }
                if (g != null) {
                    return magicOrOriginal(pageGifts, g, "TriggerGift")
                }
            }
        }

        // ---- 触点礼物 ----
        if (currentTab == 1) {
            TouchPointHelper.instance.prepare()
            val bannerItem = BannerRegistry.instance.getBanner(BannerType.GIFT_PANEL_TP.type)
            // This rule fires only when a GIFT_PANEL_TP banner is registered and the touch-point
            // gift id is on the current page.
            if (bannerItem != null) {
                val panelTouchPointId = GiftConstants2.touchPointGiftId()
                val g = pageGifts.find { it.id == panelTouchPointId }
                if (g != null) {
                    return magicOrOriginal(pageGifts, g, "TouchPointRevenueGift")
                }
            }
        }

        // ---- 首充礼物 (FirstRecharge) ----
        if (currentTab == 1) {
            val config = SettingsProvider.get() as GiftSettings2
            val enable = config.isFirstRechargeEnabled()
            // The rule is skipped when first recharge is disabled or the expansion setting reports
            // group V1.
            if (enable && !LiveRevenueFirstRechargeExpansionOptSetting.isGroupV1()) {
                val firstRechargeGift = (SettingsProvider.get() as GiftSettings2).firstRechargeGift()
                if (firstRechargeGift != null) {
                    // 冷却中: 改选下一个可见礼物
                    if (GiftCooldown.remainingMillis() > 0L || GiftCooldown.isActive()) {
                        // 找第一个非首充礼物 / 非魔法变体 / 非 type=3 的可见礼物
                        val alt = pageGifts.firstOrNull {
                            // The replacement is the first gift in page order that is shown on the
                            // panel, is not the first-recharge gift, is not a magic variant and
                            // does not have type 3.
                            it.id != firstRechargeGift.id && it.isDisplayedOnPanel && !it.isMagicVariant() && it.type != 3
                        }
                        if (alt != null) {
                            return magicOrOriginal(pageGifts, alt, "FirstRechargeGift_NextVisible")
                        }
                    } else {
                        // Outside cooldown, the first-recharge gift is chosen only if it is on the
                        // current page.
                        val g = pageGifts.find { it.id == firstRechargeGift.id }
                        if (g != null) {
                            return magicOrOriginal(pageGifts, g, "FirstRechargeGift")
                        }
                    }
                }
            }
        }

        // ---- UgPointsGift (无锚定礼物时) ----
        if (!hasAnchored) {
            // Only the first gift flagged as a UG gift is considered, and this rule never runs
            // when an anchored or trigger id is in play.
            val ugGift = pageGifts.find { it.ugGiftInfo?.isUgGift == true }
            if (ugGift != null) {
                val giftListResult = GiftService.instance.getGiftListResult()
                val pointsGiftInfo = giftListResult?.giftsInfo?.pointsGiftInfo
                // A null privacy value is treated as open, so only an explicit true blocks the
                // rule.
                val privacyClosed = PrivacySettings.privacyClosed.get() == true
                if (!privacyClosed) {
                    var allowed = true
                    // 有历史送礼时按计数限制命中次数, 命中后计数 +1
                    if (pointsGiftInfo != null && pointsGiftInfo.hasSendGiftsInHistory) {
                        val current = PrivacySettings.pointsGiftAnchorCount.get()
                        // The counter limits how often the rule fires only when the user has sent
                        // gifts before. With maxAnchorTimes=3, calls that see counts 0, 1 and 2
                        // fire and raise the count to 3, and every later call is refused. Without
                        // that history the rule fires and nothing is counted.
                        if (current >= pointsGiftInfo.maxAnchorTimes) {
                            allowed = false
                        } else {
                            PrivacySettings.pointsGiftAnchorCount.set(current + 1)
                        }
                    }
                    if (allowed) {
                        return magicOrOriginal(pageGifts, ugGift, "UgPointsGift")
                    }
                }
            }
        }

        // ---- LastSentInteractiveGift ----
        if (currentTab == 17 && lastSentInteractiveItem != null) {
            // Applies only on tab 17, and only when a stored interactive item exists and is
            // present on the page.
            val g = pageGifts.find { it.id == lastSentInteractiveItem }
            if (g != null) return magicOrOriginal(pageGifts, g, "LastSentInteractiveGift")
        }

        // ---- LastSentMusicGift ----
        if (currentTab == 18 && lastSentMusicItem != null) {
            // Same as the tab 17 rule, but for tab 18 and the stored music item.
            val g = pageGifts.find { it.id == lastSentMusicItem }
            if (g != null) return magicOrOriginal(pageGifts, g, "LastSentMusicGift")
        }

        // ---- LastSentGift ----
        if (effectiveLastSentId > 0L) {
            // Whenever the effective id is positive, this block always returns, so
            // FirstVisibleGift and FirstGift are reached only when that id is 0 or negative.
            val sentGift = pageGifts.find { it.id == effectiveLastSentId }
            if (sentGift != null) {
                return magicOrOriginal(pageGifts, sentGift, "LastSentGift")
            }
            // 不在当前页: 查缓存
            val cached = AssetCacheLookup.getGift(effectiveLastSentId)
            // When the last-sent gift is not on this page, the asset cache is consulted. A cached
            // magic gift can still be replaced by this page's entrance gift.
            if (cached != null) {
                if (cached.isMagicGift() && LiveGiftMagicSetting.isEnable()) {
                    val magic = findMagicEntrance(pageGifts)
                    if (magic != null) {
                        return SelectionResult2(magic, "LastSentGift_MagicEntrance")
                    }
                }
                // 特殊礼物保留
                if (cached.isMagicGift() || cached.isAutonomic() || cached.hasAudio()) {
                    // Special gifts are kept even though they are not on the current page. Any
                    // other cached or missing gift falls through to the fallback below.
                    // updatedStoredGiftId is set only when the missing id was defaultGiftId: with
                    // defaultGiftId=100 missing and fallback id 7, it is 7; if a preferred id was
                    // used instead, it is null.
                    return SelectionResult2(cached, "LastSentGift_KeepSpecial")
                }
            }
            // 不可用 → 走首个可见礼物; 上次礼物即默认礼物时同时给出要更新的记忆 id
            return SelectionResult2(fallbackGift, "LastSentGift_UnavailableFallback",
                updatedStoredGiftId = if (defaultGiftId == effectiveLastSentId) fallbackGift.id else null
            )
        }

        // ---- FirstVisibleGift (默认兜底) ----
        if (firstVisible == null) {
            // When no gift is shown on the panel, the first gift in the list is returned under the
            // rule name "FirstGift".
            return SelectionResult2(pageGifts.first(), "FirstGift")
        }
        return SelectionResult2(firstVisible, "FirstVisibleGift")
    }
}
