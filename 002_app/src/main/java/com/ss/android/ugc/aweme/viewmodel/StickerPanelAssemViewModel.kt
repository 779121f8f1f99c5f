/*
 * Keeps the sticker panel's pager state and builds the panel's item list. rebuildStickerItems
 * fills stickerItemsByType with one entry per enabled EmojiType, and updateVisibleItems then joins
 * those entries in panelList order into state.items, so the map must be filled before the join has
 * anything to show. Panel settings come from getParams(), which reads stateHolder, and the LAZY
 * load mode picks setState over setStateImmediate for each state update. The social avatar flows
 * are resolved through lazy delegates when mode is negative, and otherwise through nullable fields
 * that are filled on first use.
 */
package com.ss.android.ugc.aweme.viewmodel

import androidx.lifecycle.viewModelScope

import app.AccountService
import app.ui.ChannelValueProvider
import app.CollectionUtils
import app.ConversationType
import app.ui.CustomEmojiItem
import app.ui.EmojiPanelSource
import app.ui.EmojiType
import app.FastFlowState
import app.ui.FavStickerItem
import app.ui.GiphyStickerItem
import app.LazyValue
import app.LoadMode
import app.ui.PagerState
import app.PanelInitConfig
import app.PanelSnapshot
import app.ui.PopularStickerItem
import app.ui.SetStickersItem
import app.StatusFlow
import app.StickerItem
import app.StickerPanelConfig
import app.StreakData
import app.ui.StreakFeature
import app.ui.StreakStickerItem
import app.ui.SystemEmojiItem

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.aibridge.IIMStickerAiPanelBridge
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

import java.util.ArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StickerPanelAssemViewModel : AssemViewModel<PagerState>() {

    /**
     * Holds the coroutine started by the last rebuild that had set stickers, so the next rebuild
     * can cancel it before starting another.
     */
    var stickerSetJob: Job? = null

    @Volatile
    var panelSnapshot: PanelSnapshot? = null

    var defaultIconKey: String = "icon"
    val mode = PanelInitConfig.MODE
    /**
     * Entries are only added or overwritten, never removed, but updateVisibleItems reads only the
     * types in panelList, so entries for types that are no longer enabled stay hidden.
     */
    val stickerItemsByType = LinkedHashMap<EmojiType, List<EmojiPanelSource>>()

    fun getParams(): StickerPanelConfig = stateHolder.value

    val stateHolder = LazyValue<StickerPanelConfig>(true, ChannelValueProvider(this, StickerPanelConfig::class.java, null))

    // A negative mode resolves the social avatar flows lazily instead of caching them on first use
    val socialAvatarLazy = if (mode < 0) lazy {
        pluggableSpiForReal(
            SocialAvatarFastFlowService::class.java
        )?.getFastFlow(
            AccountService.get().curUserId.orEmpty()
        )
    } else null
    val socialAvatarFlowLazy = if (mode < 0) lazy {
        (pluggableSpiForReal(
            ISocialAvatarCreationStatusService::class.java
        )?.getCreationStatus(AccountService.get().curUserId.orEmpty()))
    } else null
    /**
     * Cache for a non-negative mode; a null lookup is not stored, so the service is asked again on
     * the next call.
     */
    var socialAvatarStatus: StatusFlow<*>? = null
    var socialAvatarFlow: StatusFlow<FastFlowState>? = null

    companion object {
        @JvmStatic
        fun resetStickers(model: StickerPanelAssemViewModel) {
            // Rebuilds every enabled type with no set stickers; only the AIMOJI entry uses the
            // list, so the other types come out as usual.
            model.rebuildStickerItems(emptyList())
        }
    }

    fun setSelectedIndex(index: Int) {
        // The same load-mode choice is made in updateVisibleItems, so selection and item updates
        // use the same kind of state write.
        if (getParams().loadMode == LoadMode.LAZY) {
            setState { copy(selectedIndex = index) }
        } else {
            setStateImmediate { copy(selectedIndex = index) }
        }
    }

    fun setCollapsed(collapsed: Boolean) {
        setState { copy(collapsed = collapsed) }
    }

    fun loadAiPanel() {
        val bridge = IIMStickerAiPanelBridge.get()
        val scope = viewModelScope
        val conversationId = getParams().chatContext?.sessionInfo?.conversationId
        // Makes sure the fast flow is created before the panel opens
        getSocialAvatarFlow()
        // Creation status is resolved like the fast flow: from the lazy delegate for a negative
        // mode, otherwise from socialAvatarStatus, which is filled once a lookup returns non-null.
        val creationStatus = if (mode < 0) {
            this.socialAvatarFlowLazy?.value
        } else {
            socialAvatarStatus ?: pluggableSpiForReal(
                ISocialAvatarCreationStatusService::class.java
            )?.getCreationStatus(
                AccountService.get().curUserId.orEmpty()
            ).also {
                this.socialAvatarStatus = it
            }
        }
        // The last callback rejoins the map into state.items, so whatever the bridge changed shows
        // up; the callback before it does nothing.
        bridge.loadAiPanel(
            scope,
            conversationId,
            creationStatus,
            { },
            { updateVisibleItems() }
        )
    }

    val itemCount: Int
        get() = state.items.size

    val enterFrom: String?
        get() {
            // A provider result takes priority; the plain enterFrom is used when there is no
            // provider or it returns null.
            val providerValue = getParams().enterFromProvider?.invoke()
            return providerValue ?: getParams().enterFrom
        }

    fun updateVisibleItems() {
        val result = ArrayList<EmojiPanelSource>()
        // The order of items follows panelList, not the order of map insertion; for example,
        // [GIPHY, SYSTEM_EMOJI] gives GiphyStickerItem.DEFAULT followed by SystemEmojiItem(1), and
        // a type with no entry adds nothing.
        getParams().panelList.forEach { type ->
            stickerItemsByType[type]?.let { result.addAll(it) }
        }
        if (getParams().loadMode == LoadMode.LAZY) {
            setState { copy(items = result) }
        } else {
            setStateImmediate { copy(items = result) }
        }
    }

    fun getAweme(): Aweme? {
        return getParams().awemeProvider?.invoke()
    }

    fun getConversationId(): String? {
        // An explicit conversationId wins over the one in the chat context's session.
        return getParams().conversationId ?: getParams().chatContext?.sessionInfo?.conversationId
    }

    fun getChatType(): Int? {
        // The result is null only when there is no conversationType and no sessionInfo; otherwise
        // isSingleChat picks SINGLE_CHAT or GROUP_CHAT.
        return getParams().conversationType ?: getParams().chatContext?.sessionInfo?.let {
            if (it.isSingleChat) ConversationType.SINGLE_CHAT else ConversationType.GROUP_CHAT
        }
    }

    fun getSubtitle(): String? {
        return getParams().subtitle
    }

    fun getSelectedItem(): EmojiPanelSource? {
        val items = state.items
        // An out-of-range index gives null rather than an exception; for example, selectedIndex 3
        // with three items returns null.
        if (items.isEmpty() || state.selectedIndex !in items.indices) return null
        return ListProtector.get(items, state.selectedIndex)
    }

    fun getItemAt(index: Int): EmojiPanelSource? {
        return state.items.getOrNull(index)
    }

    /**
     * Returns the first match; item types [2, 5, 5] and type 5 give 1, and no match gives -1.
     */
    fun indexOfItemType(type: Int): Int {
        var index = 0
        for (item in state.items) {
            if (item.itemType == type) return index
            index++
        }
        return -1
    }

    fun getSocialAvatarFlow(): StatusFlow<FastFlowState>? {
        return if (mode < 0) {
            this.socialAvatarLazy?.value
        } else {
            // Once a non-null flow is cached, later calls return the same instance without asking
            // the service again.
            socialAvatarFlow ?: pluggableSpiForReal(
                SocialAvatarFastFlowService::class.java
            )?.getFastFlow(
                AccountService.get().curUserId.orEmpty()
            ).also {
                this.socialAvatarFlow = it
            }

        }
    }

    fun isExcluded(type: Int?): Boolean {
        // A null or empty allow-list excludes nothing; with allowedStickerTypes [1, 2], type 3 is
        // excluded and type 1 is not.
        return CollectionUtils.isNotEmpty(getParams().allowedStickerTypes)
                && getParams().allowedStickerTypes?.contains(type) == false
    }

    override fun defaultState(): PagerState = PagerState()

    fun rebuildStickerItems(setStickerItems: List<StickerItem>) {
        val enabled = getParams().panelList
        for (list in enabled) {
            // Only enabled types are rewritten here, and each enabled type's previous list is
            // replaced outright.
            stickerItemsByType[list] = when (list) {
                EmojiType.SYSTEM_EMOJI -> listOf(SystemEmojiItem(1))
                EmojiType.CUSTOM_EMOJI -> listOf(CustomEmojiItem())
                EmojiType.FAV_STICKER -> listOf(FavStickerItem.DEFAULT)
                EmojiType.POPULAR_STICKER -> listOf(PopularStickerItem.DEFAULT)
                EmojiType.GIPHY -> listOf(GiphyStickerItem.DEFAULT)
                // The AI items get the current fast flow, resolved here on first use if it hasn't
                // been resolved yet.
                EmojiType.AIMOJI -> {
                    IIMStickerAiPanelBridge.get()
                        .createAimojiItems(setStickerItems, getSocialAvatarFlow())
                }
                EmojiType.AISELF -> {
                    IIMStickerAiPanelBridge.get().createAiSelfItems()
                }
                EmojiType.SET_STICKERS -> {
                    val items = ArrayList<EmojiPanelSource>()
                    // The set-stickers entry stays in the map even when it is empty, which still
                    // sends the later update through the coroutine path.
                    if (getParams().showFixedTabEntrance) {
                        items.add(SetStickersItem())
                    }
                    items
                }
                EmojiType.STREAK_STICKER -> {
                    // With the feature on, this yields up to two items, the primary streak (false)
                    // and the secondary one (true), each carrying its set id read from the
                    // service's data.
                    if (StreakFeature.isEnabled()) {
                        val streakService = IMStickerApi.get().imStreakStickerService
                        val items = ArrayList<EmojiPanelSource>()
                        if (streakService.isStreakAvailable()) {
                            items.add(
                                StreakStickerItem(false, (streakService.data.value as StreakData).metaData?.setId)
                            )
                        }
                        if (streakService.hasSecondaryStreak()) {
                            items.add(
                                StreakStickerItem(true, (streakService.getSecondaryData().value as StreakData).metaData?.setId)
                            )
                        }
                        items
                    } else if (!IMStickerApi.get().imStreakStickerService.isStreakAvailable()) {
                        emptyList()
                    } else {
                        listOf(StreakStickerItem())
                    }
                }
            }
        }
        // containsKey also sees a SET_STICKERS entry left from an earlier rebuild, since the map
        // is never cleared. When it is present, the join runs in viewModelScope after the previous
        // job is cancelled; otherwise it runs at once, before this method returns.
        if (stickerItemsByType.containsKey(EmojiType.SET_STICKERS)) {
            stickerSetJob?.cancel()
            stickerSetJob = viewModelScope.launch {
                updateVisibleItems()
            }
        } else {
            updateVisibleItems()
        }
    }
}
