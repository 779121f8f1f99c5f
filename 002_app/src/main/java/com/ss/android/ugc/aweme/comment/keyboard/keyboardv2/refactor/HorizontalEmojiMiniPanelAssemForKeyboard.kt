/*
 * Keyboard-page variant of the horizontal emoji panel. After the base setup it may fix the panel's
 * original height, then subscribes to KeyboardVMV2 input and send events: input shows the panel,
 * and send collapses it with animation.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.view.View
import app.ui.DispatcherProvider
import app.ui.KeyboardAdaptFlag
import app.ui.KeyboardInputEvent
import app.ui.KeyboardSendEvent
import app.ui.KeyboardSpacing
import app.ui.SubscribeHelper

/**
 * 键盘页版本的横向表情面板 Assem。
 *
 * 相对父类 [HorizontalEmojiMiniPanelAssem]：
 * 1. 开关开启时写入面板原始高度 `KeyboardSpacing.BASE_HEIGHT + EXTRA_HEIGHT`
 * 2. 额外订阅 `KeyboardInputEvent` 与 `KeyboardSendEvent`
 */
class HorizontalEmojiMiniPanelAssemForKeyboard : HorizontalEmojiMiniPanelAssem() {

    override fun onViewCreated(view: View) {
        // super runs first so emojiPanel is set. These subscriptions are made even if the base
        // returned early for lack of an edit text.
        super.onViewCreated(view)
        if (KeyboardAdaptFlag.isEnabled()) {
            emojiPanel?.setOriginalHeight(KeyboardSpacing.BASE_HEIGHT + KeyboardSpacing.EXTRA_HEIGHT)
        }
        SubscribeHelper.subscribe(this, keyboardVM, KeyboardInputEvent.INSTANCE, null) {
            showPanel(true)
        }
        SubscribeHelper.subscribe(this, keyboardVM, KeyboardSendEvent.INSTANCE, DispatcherProvider.main()) {
            hidePanel(true)
        }
    }
}
