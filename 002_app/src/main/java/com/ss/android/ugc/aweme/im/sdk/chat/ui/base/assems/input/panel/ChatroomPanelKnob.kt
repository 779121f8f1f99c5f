/*
 * Provides the drag handle for the chat room input panel. It draws a small centered bar, styles
 * its slot background from the wallpaper tint or the panel color, and sends touches to one
 * PanelDragHandler, which it also registers as the drag delegate of the nearest enclosing
 * PanelHandleHost. Changes to chat room height or input area height recompute the emoji panel's
 * bottom padding through computePanelHeight, which updatePanelHeight also uses to cap the panel.
 * onDestroy removes the delegate that onViewCreated registered.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel

import shared.AbilityElements
import shared.AbilityLocator
import shared.ChatroomFlags
import shared.ClassAbilityLookup
import shared.DimenV2
import shared.ExperimentSwitch
import app.ui.GradientDrawableBuilder
import shared.InputPanelSizeState
import app.ui.PanelDragHandler
import shared.PanelHandleAssem
import shared.PanelHandleHost
import shared.PreparedLazy
import app.ui.QuickReplyOpenEvent
import shared.SubscriptionConfigs
import shared.ViewHooks
import app.ui.WindowInsetsHelper
import shared.selectSubscribe

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.common.assem.IMUISlotViewAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomHeightViewModel
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 聊天室输入面板拖动把手
 *
 * 创建一个 36dp 宽、4dp 高的把手 view。
 *
 * 同时把 [PanelDragHandler] 设为外层 [PanelHandleHost] 的拖动代理。
 */
class ChatroomPanelKnob : IMUISlotViewAssem() {

    val panelStateVM by assemViewModel(PanelStateViewModel::class)
    /**
     * Resolved lazily and may be null, so every read falls back to a default: not immersive, and
     * attribute a0b for the background color.
     */
    private val panelHandleAssem: PanelHandleAssem? by PreparedLazy<PanelHandleAssem?>(
        checkSupervisorPrepared(),
        ClassAbilityLookup(this, PanelHandleAssem::class.java, null)
    )
    val chatroomHeightVM by assemViewModel(ChatroomHeightViewModel::class)
    private val emojiPanelBottomPaddingVM by assemViewModel(EmojiPanelBottomPaddingVM::class)
    private val inputPanelSizeVM by assemViewModel(InputPanelSizeViewModel::class)

    /**
     * One instance is both the slot's touch listener and the host's drag delegate, so both paths
     * drive the same drag state.
     */
    private val dragTouchHandler by lazy { PanelDragHandler(getScope()) }
    /**
     * Kept so onDestroy can unregister the delegate from the same host it was set on.
     */
    private var dragHandler: PanelHandleHost? = null

    override fun createContentView(): View {
        val context = requireNotNull(getContext())
        return View(context).also { handle ->
            // 宽 36dp、高 4dp，居中
            ViewHooks.setLayoutParams(
                handle,
                FrameLayout.LayoutParams(
                    DimenV2.dp(36).roundToInt(),
                    DimenV2.dp(4).roundToInt()
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
            handle.background = GradientDrawableBuilder()
                .apply {
                    strokeWidth = DimenV2.dp(4)
                    color = R.attr.a0o
                }
                .build(handle.context)
        }
    }

    /**
     * Space above the navigation bar and input area, capped at 68% of the screen and never
     * negative. Example: screen 2000, nav bar 100, input area 300 gives 1600, capped to 1360. An
     * input area of 2000 would give -100, which becomes 0.
     */
    fun computePanelHeight(screenHeight: Int, navBarHeight: Int): Int {
        val inputPanelSizeState = inputPanelSizeVM.state
        val panelHeight = (screenHeight - navBarHeight - inputPanelSizeState.inputAreaHeight).coerceAtMost(
            (screenHeight * 0.68).toInt()
        ).coerceAtLeast(0)
        return panelHeight
    }

    /**
     * Padding is the panel height left over after the keyboard. Example with the flag on, using
     * the numbers above and a keyboard of 800: 1360 - 800 = 560. With the flag off, the 68% value
     * is used directly (1360 - 800 = 560) and no lower bound of 0 is applied.
     */
    fun updateEmojiPanelPadding(screenHeight: Int, navBarHeight: Int, keyboardHeight: Int) {
        val stickerPanelBottomHeight = if (ChatroomFlags.isEnabled()) {
            val maxHeight = computePanelHeight(screenHeight, navBarHeight)
            (maxHeight - keyboardHeight).coerceAtLeast(0)
        } else {
            (screenHeight * 0.68 - keyboardHeight).toInt()
        }
        val isNavigationBarStatusTextColorLight = panelHandleAssem?.immersive == true
        // 沉浸式模式需要额外加上导航栏高度
        val actualBottomPadding = if (isNavigationBarStatusTextColorLight) {
            val insets = WindowInsetsHelper.getCurrentInsets(contentView)
            // If no insets can be read, nothing is added.
            val bottomInset = insets?.getInsets(2)?.bottom ?: 0
            stickerPanelBottomHeight + bottomInset
        } else {
            stickerPanelBottomHeight
        }
        // 设置表情面板的底部 padding
        emojiPanelBottomPaddingVM.bottomPadding.value = actualBottomPadding
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 这里要求 panel action bar 高度固定 24dp
        getSlotView().layoutParams.height = DimenV2.dp(24).roundToInt()
        // 根据壁纸状态设置背景
        val wallpaperAbility = (AbilityLocator.findHost(AbilityElements.of(this), ChatRoomScope::class.java)
            ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility)
            ?.takeIf { ExperimentSwitch.isEnabled() }
        // This branch needs both an IChatWallpaperAbility from the ChatRoomScope host and the
        // experiment switch. In every other case the slot gets the rounded panel background
        // instead.
        if (wallpaperAbility != null) {
            val radius = DimenV2.dp(16).toFloat()
            val cornerRadii = floatArrayOf(
                radius, radius,  // 左上
                radius, radius,  // 右上
                0f, 0f,          // 右下
                0f, 0f           // 左下
            )
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The drawable gets its own copy of the array, so later changes to the local array
                // cannot affect it.
                this.cornerRadii = cornerRadii.copyOf()
                mutate()
            }
            getSlotView().background = gradientDrawable
            // The drawable is attached first with no color set. Its color is applied only after
            // the first non-null tint arrives from the flow.
            lifecycleScope.launch {
                val wallpaperColor = wallpaperAbility.getThemeUserDefineWallpaperTintColorFlow(getScope())
                    .filterNotNull()
                    .firstOrNull()
                val radius = DimenV2.dp(16).toFloat()
                val cornerRadii = floatArrayOf(
                    radius, radius,  // 左上
                    radius, radius,  // 右上
                    0f, 0f,          // 右下
                    0f, 0f           // 左下
                )
                gradientDrawable.cornerRadii = cornerRadii
                // If the flow ends with no value, or glass effect is off, the slot falls back to
                // white at alpha 77 out of 255, which is partly transparent. Otherwise it uses the
                // tint color, fully opaque.
                if (wallpaperColor == null || !wallpaperColor.isGlassEffectEnabled) {
                    gradientDrawable.setColor(Color.WHITE)
                    gradientDrawable.alpha = 77
                } else {
                    gradientDrawable.setColor(wallpaperColor.tintColor)
                    gradientDrawable.alpha = 255
                }
            }
        } else {
            getSlotView().background = GradientDrawableBuilder()
                .apply {
                    topLeftRadius = DimenV2.dp(12)
                    bottomLeftRadius = DimenV2.dp(12)
                    color = panelHandleAssem?.panelBackgroundColor ?: R.attr.a0b
                }.build(view.context)
        }
        // 触摸事件交给 PanelDragHandler，并把它设为外层 PanelHandleHost 的拖动代理
        getSlotView().setOnTouchListener(dragTouchHandler::onTouch)
        // Walks up the parent chain and stops at the first ancestor that is a PanelHandleHost. It
        // is null if there is none.
        dragHandler = generateSequence(getSlotView().parent) { parent ->
            (parent as? View)?.parent
        }.firstOrNull { it is PanelHandleHost } as? PanelHandleHost
        dragHandler?.setHandleDragDelegate(dragTouchHandler)

        // 订阅聊天室高度变化，更新表情面板底部 padding
        val heightVM = chatroomHeightVM
        // Each height state is unpacked into screen, nav bar and keyboard height before the
        // padding is recomputed.
        subscribe(heightVM, SubscriptionConfigs.of(heightVM.usedInReusedScene), null) { (screenHeight, navBarHeight, keyboardHeight) ->
            updateEmojiPanelPadding(screenHeight, navBarHeight, keyboardHeight)
        }

        // 输入区高度变化时同样刷新表情面板底部 padding
        if (ChatroomFlags.isEnabled()) {
            // Only the input area height is watched here. The other inputs are read from the
            // height view model's current state.
            selectSubscribe(inputPanelSizeVM, InputPanelSizeState::inputAreaHeight) {
                updateEmojiPanelPadding(chatroomHeightVM.state.screenHeight, chatroomHeightVM.state.navBarHeight, chatroomHeightVM.state.keyboardHeight)
            }
        }

        lifecycleScope.launch {
        }
    }

    override fun onDestroy() {
        // Clearing the delegate stops the host from holding this handler after the component is
        // destroyed.
        dragHandler?.setHandleDragDelegate(null)
        dragHandler = null
        super.onDestroy()
    }

    /**
     * Always stores the new maximum. If the quick reply panel is open and its offset exceeds the
     * new maximum, the offset is pulled back right away. Example: offset 1500 with a maximum of
     * 1360 becomes 1360.
     */
    fun updatePanelHeight(screenHeight: Int, navBarHeight: Int) {
        val panelHeight = computePanelHeight(screenHeight, navBarHeight)
        val panelStateVM = panelStateVM
        panelStateVM.maxPanelHeight = panelHeight
        val currentPanelType = panelStateVM.panelTypeFlow.value
        if (currentPanelType is QuickReplyOpenEvent) {
            val currentPanelOffset = panelStateVM.panelOffsetFlow.value
            if (currentPanelOffset > panelHeight) {
                panelStateVM.updateStateImmediately(currentPanelType, panelHeight)
            }
        }
    }
}
