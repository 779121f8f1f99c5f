/*
 * Builds and drives a danmaku text input slot: a send button, an edit box, a clear button and the
 * current user's avatar, wired together in onViewCreated. Text edits, focus changes and clicks are
 * forwarded to the shared DanmakuInputVM. The view reacts to two state streams from that VM:
 * sendState resets the input, and inputState recolours and shows or hides the buttons. A
 * successful send plays a short glow animation, tracked in animatorSet so that a later send or a
 * focus loss can stop it.
 */
package com.ss.android.ugc.aweme.input

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import androidx.core.animation.doOnEnd
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.AccountService
import app.ui.AvatarView
import app.ui.DanmakuEditText
import app.ui.DanmakuLengthFilter
import app.ui.DispatcherProvider
import app.ui.DrawableUtils
import app.ui.FeatureFlags
import app.ui.GradientDrawableBuilder
import app.ui.ImageUrlModel
import app.ui.InputStateEvent
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.assemViewModel
import app.ui.dp
import app.ui.normalize
import app.ui.visibleIf
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

/**
 * 弹幕输入 Assem
 *
 * 使用 Assem 框架管理弹幕输入 UI
 */
class DanmakuInputAssem : UISlotAssem(), DanmakuInputAbility, AbilityProvider {

    private var lastFocusState: Boolean? = null
    private var clearIcon: TuxIconView? = null
    private var inputEditText: DanmakuEditText? = null
    private var sendIcon: TuxIconView? = null
    private var avatarView: AvatarView? = null
    /**
     * Holds only the send animation that is currently running. It becomes null when that animation
     * ends, is cancelled or the box loses focus.
     */
    private var animatorSet: AnimatorSet? = null

    private val flagValue: Int = FeatureFlags.DEFAULT_VALUE

    private val inputVM: DanmakuInputVM by assemViewModel<DanmakuInputVM>()

    // 仅在配置值为负数时才创建
    private val deferredValue: Lazy<DanmakuInputVM>? = if (flagValue < 0) lazy { inputVM } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // 获取发送按钮
        sendIcon = view.findViewById(R.id.vt1)
        context?.let { ctx ->
            // 设置图标 + 圆形背景 (使用 DrawableUtils.withBackground)
            sendIcon?.let { icon ->
                val smallIcon = TuxIconParams().apply {
                    width = 16.dp.normalize()
                    height = 16.dp.normalize()
                    iconRes = R.raw.icon_arrow_up_fill
                    colorAttr = R.attr.er
                }.build(ctx)

                val largeCircle = GradientDrawableBuilder().apply {
                    width = 28.dp.normalize()
                    height = 28.dp.normalize()
                    colorAttr = R.attr.a0r
                    // With the largest possible radius, the 28dp shape is drawn as a round disc
                    // behind the 16dp arrow.
                    cornerRadius = Float.MAX_VALUE
                }.build(ctx)

                icon.setImageDrawable(DrawableUtils.withBackground(smallIcon, largeCircle))
            }
        }

        // 设置发送按钮点击事件
        sendIcon?.let { icon ->
            ViewUtils.onClick(icon) {
                handleSend()
            }
        }

        // 获取编辑框
        inputEditText = view.findViewById(R.id.h6c)

        // 设置初始文本
        inputVM.danmakuConfig?.hintText?.let { hint ->
            if (hint.isNotEmpty()) {
                // A non-empty configured hint is inserted as real text rather than as a
                // placeholder, so the send button is shown at once.
                inputEditText?.setText(hint)
                sendIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            }
        }

        // 监听输入变化
        inputEditText?.addTextChangedListener { s, isChange ->
            if (isChange) {
                // The button shows only when there is text and the VM allows sending; an empty box
                // hides it even if sending is enabled.
                sendIcon?.visibleIf { s.isNullOrEmpty().not() && inputVM.danmakuSendEnable() }
                val hasContent = s?.isNotEmpty() == true
                inputEditText?.let { editText ->
                    inputVM.updateInputBoxContent(editText.hasFocus(), hasContent)
                }
            } else {
                val hasContent = s?.isNotEmpty() == true
                inputEditText?.let { editText ->
                    inputVM.updateLengthTip(hasContent, editText.hasFocus())
                }
            }
        }

        // 设置占位符
        inputEditText?.hint = context?.getString(R.string.egc)

        // 使用自定义 Filter
        inputEditText?.filters = arrayOf<InputFilter>(
            DanmakuLengthFilter(LJJIZ())
        )

        // 设置焦点变化监听
        inputEditText?.setFocusChangeListener { hasFocus ->
            if (hasFocus) {
                inputVM.updateKeyboardState(true)
            } else {
                inputVM.updateKeyboardState(false)
                // Ending the set runs its doOnEnd block, which hides the glow view before the
                // reference is dropped.
                animatorSet?.end()
                animatorSet = null
            }
        }

        // 请求焦点
        inputEditText?.apply {
            isFocusableInTouchMode = true
            isFocusable = true
            requestFocus()
        }

        // 清空图标
        clearIcon = view.findViewById(R.id.hd8)
        clearIcon?.let { icon ->
            ViewUtils.onClick(icon) {
                inputEditText?.setText("")
                // Clearing by hand reports no content, but keeps the box's real focus state.
                inputVM.updateLengthTip(false, inputEditText?.hasFocus() == true)
            }
        }

        // 用户头像 - 使用 AvatarView.bindImage() 加载真实头像
        avatarView = view.findViewById(R.id.bph)
        val currentUser = AccountService.get().userService().getCurUser()
        // The first avatar size that is not null is used, in the order medium, larger, thumb; if
        // all three are null, no image is bound.
        val avatarUrl = currentUser.getAvatarMedium()
            ?: currentUser.getAvatarLarger()
            ?: currentUser.getAvatarThumb()

        avatarUrl?.let { urlModel ->
            // 将 UrlModel 转换为 ImageUrlModel
            val imageModel = ImageUrlModel(urlModel.getUrlList())
            avatarView?.bindImage(imageModel, enableAnimation = false)
        }

        // Whatever value sendState changes to, the box is cleared and an enable event is
        // dispatched, which in turn drives the inputState subscription below.
        SubscribeHelper.subscribe(this, inputVM, DanmakuInputState::sendState, DispatcherProvider.main()) { _ ->
            clearInputState()
            inputVM.dispatch(InputStateEvent(isEnable = true))
        }

        SubscribeHelper.subscribe(this, inputVM, DanmakuInputState::inputState, DispatcherProvider.io()) { state ->
            inputEditText?.setTextColor(if (state.isEnable) Color.WHITE else Color.GRAY)
            sendIcon?.visibleIf { state.isEnable }
            clearIcon?.visibleIf { state.isEnable && inputVM.danmakuSendEnable() }
        }
    }

    private fun handleSend() {
        inputEditText?.apply {
            // Trims the text, then turns each run of line breaks into one space, e.g. "
            // hi\n\nthere \n" becomes "hi there".
            val text = getText().toString().trim().replace(NEWLINE_REGEX, " ")
            moveCursorToEnd()
            if (text.isNotEmpty()) {
                // 隐藏键盘
                dismissKeyboardPanel()

                // The text is sent and the glow is played only if the VM accepts the send;
                // otherwise the keyboard is still dismissed.
                if (inputVM.updateSendAndRecordState()) {
                    inputVM.sendDanmaku(text)
                    overlayAnim()
                }
            }
        }
    }

    private fun clearInputState() {
        clearIcon?.visibleIf { false }
        sendIcon?.visibleIf { false }
        inputEditText?.removeFocus()
        inputEditText?.setText("")
        inputVM.updateLengthTip(false, false)
        // The length tip is cleared before the VM reset, with both content and focus reported as
        // false.
        inputVM.reset()
    }

    /** 弹幕发布动画*/
    private fun overlayAnim() {
        view?.apply {
            // Cancelling also fires the old set's doOnEnd, which hides the glow, so it must happen
            // before the view is made visible again.
            animatorSet?.cancel()
            val light = findViewById<View>(R.id.gcg)
            light.visibility = View.VISIBLE
            // Over 240 ms the glow grows from 0.8x to 1.3x while fading from 0.9 alpha to fully
            // transparent.
            val scaleAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                light,
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f),
                PropertyValuesHolder.ofFloat("alpha", 0.9f, 0f)
            ).apply {
                duration = 240
            }
            animatorSet = AnimatorSet().apply {
                playTogether(scaleAnimator)
                start()
                // A listener added after start() still fires when the set finishes or is
                // cancelled.
                doOnEnd {
                    animatorSet = null
                    light.visibility = View.GONE
                }
            }
        }
    }

    override fun provideAbility(key: String): Ability? {
        // This assem returns itself only for the key whose hash matches this constant; every other
        // key gets null.
        if (key.hashCode() != -145495641) {
            return null
        }
        return this
    }

    override fun ur(): Int = R.layout.bkf

    companion object {
        /**
         * The character class also contains '|', so a pipe character is replaced by a space too,
         * e.g. "a|b" becomes "a b".
         */
        private val NEWLINE_REGEX = "[\r|\n]+".toRegex()
    }
}
