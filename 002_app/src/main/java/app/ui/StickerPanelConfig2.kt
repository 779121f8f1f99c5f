/*
 * An immutable set of options for a sticker and emoji panel: which panels to show, tab and panel
 * styling, tracking labels, conversation context, layout sizes and callbacks. Two defaults read
 * experiment gates when the object is built, and the rest are fixed values or nulls that mean "not
 * set". applyBackground paints a tab view from whichever background source is configured, and
 * toString prints every property for logging.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * As a data class, equals, hashCode and copy cover every constructor property, and function-typed
 * properties compare by identity. Gate-backed defaults are evaluated only when the constructor
 * omits them, and copy() carries the existing values forward without re-reading the gates. For
 * example, newEmojiTabBarHidden is true only when variant() returns 2 and EmojiFlags.isEnabled()
 * is false; any other variant gives false.
 */
data class StickerPanelConfig2(
    val panelList: List<EmojiType>,
    val newEmojiSendEnabled: Boolean = ExperimentGate.isNewEmojiSendEnabled(),
    val newEmojiTabBarHidden: Boolean = if (ExperimentGate.variant() == 2) !EmojiFlags.isEnabled() else false,
    val panelBackgroundColorRes: Int,
    val tabBackgroundColorRes: Int,
    val tabBackgroundDrawable: Drawable? = null,
    val stickerTabBackgroundBinder: ((View) -> Unit)? = null,
    val stickerPanelContainerBinder: ((View) -> Unit)? = null,
    val tabSelectedNewDesign: Drawable? = null,
    val vmKey: String,
    val showIconTab: Boolean = true,
    val showFixedTabEntrance: Boolean = true,
    val enterFrom: String = "chat",
    val enterMethod: String = "click",
    val storyId: Long? = null,
    val panelHandleAssem: AssemClass<out UISlotAssem>? = null,
    val trackPanelShowEvent: Boolean = false,
    val enterUseStickerSetEvent: EmojiPanelEvent? = null,
    val allowedStickerTypes: List<Int>? = null,
    val chatCommonData: ChatContext? = null,
    val conversationId: String? = null,
    val conversationType: Int? = null,
    val showAiMojiBannerCell: Boolean = true,
    val showSimpleToastInSearchPanel: Boolean = false,
    val showMixStudioEntrance: MixStudioEntranceMode = MixStudioEntranceDefaults.DEFAULT,
    val stickerPanelTabHeight: Int? = null,
    val customEmojiTabTopPadding: Int? = null,
    val stickerTitleTopPadding: Int? = null,
    val stickerTitleBottomPadding: Int? = null,
    val tabIconMargin: Int? = null,
    val stickerStorePanelHeight: Int? = null,
    val stickerReportPanelHeight: Int? = null,
    val stickerAddFavCustomToastText: Int? = null,
    val stickerRemoveFavCustomToastText: Int? = null,
    val stickerItemCornerRadius: Float? = null,
    val stickerTabLocationOpt: Boolean = false,
    val panelMode: LoadMode3 = LoadMode3.DEFAULT,
    val isNav2Edge: Boolean = false,
    val enableRecentEmoji: Boolean = true,
    val defaultEmojiList: List<ImSysEmojiModel>? = null,
    val searchScene: String? = null,
    val panelLoadFailListener: ((String) -> Unit)? = null,
    val creationScene: String? = null,
    val bizType: String? = null,
    val showPanelActionButtons: Boolean = false,
    val showPanelSendButton: Boolean = true,
    val useArrowUpSendButton: Boolean = false,
    val awemeProvider: (() -> Aweme)? = null,
    val enterFromProvider: (() -> String)? = null
) : AddYoursDetailParams {
    // Chooses exactly one background source in priority order: the binder callback, then the fixed
    // drawable, then the color resource. A configured binder therefore overrides the other two
    // settings.
    fun applyBackground(view: View) {
        // Because the property is a val, the null check smart-casts it so it can be invoked
        // directly below.
        if (stickerTabBackgroundBinder != null) {
            // Mutating first gives this view its own drawable state, so any tint or alpha change
            // the binder makes is not shared with other views using the same drawable. A view with
            // no background skips this step.
            view.background?.mutate()
            // The binder receives the view itself and can change its background in any way.
            stickerTabBackgroundBinder.invoke(view)
        } else if (tabBackgroundDrawable != null) {
            // The same Drawable instance is assigned to every view this config is applied to.
            view.background = tabBackgroundDrawable
        } else {
            // The resource is resolved against the view's own context. When the resolver yields
            // null, the view keeps its current background unchanged.
            AttrResolver.resolveColor(tabBackgroundColorRes, view.context)?.let(view::setBackgroundColor)
        }
    }

    // Replaces the generated data-class string with a hand-written one whose label has no trailing
    // 2.
    override fun toString(): String {
        // Names each constructor property in declaration order. Lambda properties print their
        // function object rather than any result, so awemeProvider and enterFromProvider are never
        // called here.
        return "StickerPanelConfig(panelList=$panelList, newEmojiSendEnabled=$newEmojiSendEnabled, " +
            "newEmojiTabBarHidden=$newEmojiTabBarHidden, panelBackgroundColorRes=$panelBackgroundColorRes, " +
            "tabBackgroundColorRes=$tabBackgroundColorRes, tabBackgroundDrawable=$tabBackgroundDrawable, " +
            "stickerTabBackgroundBinder=$stickerTabBackgroundBinder, " +
            "stickerPanelContainerBinder=$stickerPanelContainerBinder, tabSelectedNewDesign=$tabSelectedNewDesign, " +
            "vmKey=$vmKey, showIconTab=$showIconTab, showFixedTabEntrance=$showFixedTabEntrance, " +
            "enterFrom=$enterFrom, enterMethod=$enterMethod, storyId=$storyId, panelHandleAssem=$panelHandleAssem, " +
            "trackPanelShowEvent=$trackPanelShowEvent, enterUseStickerSetEvent=$enterUseStickerSetEvent, " +
            "allowedStickerTypes=$allowedStickerTypes, chatCommonData=$chatCommonData, " +
            "conversationId=$conversationId, conversationType=$conversationType, " +
            "showAiMojiBannerCell=$showAiMojiBannerCell, showSimpleToastInSearchPanel=$showSimpleToastInSearchPanel, " +
            "showMixStudioEntrance=$showMixStudioEntrance, stickerPanelTabHeight=$stickerPanelTabHeight, " +
            "customEmojiTabTopPadding=$customEmojiTabTopPadding, stickerTitleTopPadding=$stickerTitleTopPadding, " +
            "stickerTitleBottomPadding=$stickerTitleBottomPadding, tabIconMargin=$tabIconMargin, " +
            "stickerStorePanelHeight=$stickerStorePanelHeight, stickerReportPanelHeight=$stickerReportPanelHeight, " +
            "stickerAddFavCustomToastText=$stickerAddFavCustomToastText, " +
            "stickerRemoveFavCustomToastText=$stickerRemoveFavCustomToastText, " +
            "stickerItemCornerRadius=$stickerItemCornerRadius, stickerTabLocationOpt=$stickerTabLocationOpt, " +
            "panelMode=$panelMode, isNav2Edge=$isNav2Edge, enableRecentEmoji=$enableRecentEmoji, " +
            "defaultEmojiList=$defaultEmojiList, searchScene=$searchScene, " +
            "panelLoadFailListener=$panelLoadFailListener, creationScene=$creationScene, bizType=$bizType, " +
            "showPanelActionButtons=$showPanelActionButtons, showPanelSendButton=$showPanelSendButton, " +
            "useArrowUpSendButton=$useArrowUpSendButton, awemeProvider=$awemeProvider, " +
            "enterFromProvider=$enterFromProvider)"
    }
}
