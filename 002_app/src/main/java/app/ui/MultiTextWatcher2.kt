/*
 * One TextWatcher class serves many text inputs. In each of the three callbacks, type picks a
 * static handler in the companion, and that handler casts target to the host class the type
 * expects. The pairs are a hashtag sticker editor (0), an effect input (1), a keyword host (2),
 * two comment input assems (3, 4), a danmaku input (5), two callback hosts (6, 7), two bid
 * fragments (8, 9) and a clearable input (10). The handlers keep buttons, hints and view-model
 * state in step with the text. A type outside 0 to 10 makes every callback a no-op.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsMaxBidFragment
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.MaxBidFragment
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import online.lihon.tiktok.R

class MultiTextWatcher2(target: Any, type: Int) : TextWatcher {
    /**
     * Host handed to every handler. Its class must match type, because each non-empty handler
     * casts it without a check and throws ClassCastException otherwise.
     */
    var target: Any = target
    /**
     * Chooses the handler set and is fixed for the watcher's life.
     */
    val type: Int = type

    /**
     * All eleven before handlers are empty, so this dispatch has no effect for any type.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.type) {
            0 -> beforeTextChanged0(this, sequence, start, count, after)
            1 -> beforeTextChanged1(this, sequence, start, count, after)
            2 -> beforeTextChanged2(this, sequence, start, count, after)
            3 -> beforeTextChanged3(this, sequence, start, count, after)
            4 -> beforeTextChanged4(this, sequence, start, count, after)
            5 -> beforeTextChanged5(this, sequence, start, count, after)
            6 -> beforeTextChanged6(this, sequence, start, count, after)
            7 -> beforeTextChanged7(this, sequence, start, count, after)
            8 -> beforeTextChanged8(this, sequence, start, count, after)
            9 -> beforeTextChanged9(this, sequence, start, count, after)
            10 -> beforeTextChanged10(this, sequence, start, count, after)
        }
    }

    /**
     * Only types 0, 1 and 10 have non-empty handlers here.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.type) {
            0 -> onTextChanged0(this, sequence, start, before, count)
            1 -> onTextChanged1(this, sequence, start, before, count)
            2 -> onTextChanged2(this, sequence, start, before, count)
            3 -> onTextChanged3(this, sequence, start, before, count)
            4 -> onTextChanged4(this, sequence, start, before, count)
            5 -> onTextChanged5(this, sequence, start, before, count)
            6 -> onTextChanged6(this, sequence, start, before, count)
            7 -> onTextChanged7(this, sequence, start, before, count)
            8 -> onTextChanged8(this, sequence, start, before, count)
            9 -> onTextChanged9(this, sequence, start, before, count)
            10 -> onTextChanged10(this, sequence, start, before, count)
        }
    }

    /**
     * Types 1 to 9 act here; the handlers for 0 and 10 are empty.
     */
    override fun afterTextChanged(s: Editable?) {
        when (this.type) {
            0 -> afterTextChanged0(this, s)
            1 -> afterTextChanged1(this, s)
            2 -> afterTextChanged2(this, s)
            3 -> afterTextChanged3(this, s)
            4 -> afterTextChanged4(this, s)
            5 -> afterTextChanged5(this, s)
            6 -> afterTextChanged6(this, s)
            7 -> afterTextChanged7(this, s)
            8 -> afterTextChanged8(this, s)
            9 -> afterTextChanged9(this, s)
            10 -> afterTextChanged10(this, s)
        }
    }

    /**
     * Handlers take the watcher as self so they can reach its target.
     */
    companion object {
        fun beforeTextChanged0(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged1(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged2(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged3(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged4(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged5(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged6(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged7(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged8(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged9(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        fun beforeTextChanged10(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Mirrors the text into the sticker model and swaps the placeholder hint and gravity
         * between empty and non-empty text.
         */
        fun onTextChanged0(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence leaves both the view and the model untouched.
            if (sequence == null) {
                return
            }
            val target: EditTextHost = self.target as EditTextHost
            // Empty text shows the string resource hint with one gravity. Any text clears the hint
            // and switches to another gravity.
            if (sequence.isEmpty()) {
                target.contentEditText.hint = target.context.getText(2131830243)
                target.contentEditText.gravity = 8388611
            } else {
                target.contentEditText.hint = ""
                target.contentEditText.gravity = 17
            }
            // State is written only when the model differs, so text that already matches the model
            // causes no extra setState. The cast throws if the model is not an
            // EmbedHashTagStickerModel.
            if ((target.modelHolder.model as EmbedHashTagStickerModel).contentText != sequence.toString()) {
                target.modelHolder.setState({ it.copy(contentText = sequence.toString()) }, true)
            }
        }
        /**
         * True only when the whole current text was just inserted into an empty field. Pasting abc
         * into an empty box gives before 0, count 3 and length 3, which passes. Typing d after abc
         * gives count 1 but length 4, which fails.
         */
        fun onTextChanged1(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (before == 0 && count > 0 && sequence != null && sequence.length == count) {
                (self.target as EditEffectInputFragment).getTextChangeState()
            }
        }
        fun onTextChanged2(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged3(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged4(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged5(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged6(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged7(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged8(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        fun onTextChanged9(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
        /**
         * The clear button's visibility and enabled flag follow one test, non-null and non-empty
         * text. A null clearButton skips both.
         */
        fun onTextChanged10(self: MultiTextWatcher2, sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val host: ClearableInputHost = self.target as ClearableInputHost
            host.clearButton?.let { ViewUtils.setVisible(it, if (sequence != null && sequence.length > 0) 0 else 8) }
            host.clearButton?.setEnabled(sequence != null && sequence.length > 0)
        }

        fun afterTextChanged0(self: MultiTextWatcher2, s: Editable?) {
        }
        /**
         * A null Editable reaches onTextChange as the string null, since toString on a null
         * receiver returns it.
         */
        fun afterTextChanged1(self: MultiTextWatcher2, s: Editable?) {
            (self.target as EditEffectInputFragment).getTextChangeState().onTextChange(s.toString())
        }
        /**
         * Forwards the full text to the host's callbacks on every change, with the same null
         * handling as type 1.
         */
        fun afterTextChanged2(self: MultiTextWatcher2, s: Editable?) {
            (self.target as KeywordHost).getCallbacks().onTextChange(s.toString())
        }
        /**
         * Keeps the send button state and the placeholder hint of a comment input in step with its
         * text.
         */
        fun afterTextChanged3(self: MultiTextWatcher2, s: Editable?) {
            // Whitespace-only text counts as empty because of the trim.
            val isContentEmpty: Boolean = s == null || s.toString().trim().isEmpty()
            val assem: NowFakeCommentInputAssem = self.target as NowFakeCommentInputAssem
            // Without a layout id the send button comes from the lazy view, else from the container in the root view
            val isSendBtnVisible: Boolean = (if (assem.layoutResId < 0) {
                assem.sendButtonLazy.value as View
            } else {
                // The container is looked up only once. The cache is filled from the root view and
                // then copied into containerLayout, so later calls skip findViewById.
                if (assem.containerLayout == null) {
                    if (assem.containerLayoutCache == null) {
                        assem.containerLayoutCache = assem.getRootView()?.findViewById<View>(R.id.emx) as FrameLayout?
                    }
                    assem.containerLayout = assem.containerLayoutCache
                }
                assem.containerLayout
            })!!.visibility == 0
            // Acts only when the button disagrees with the text, which is when isContentEmpty
            // equals isSendBtnVisible. Typing the first letter with the button hidden gives false
            // and false, so the send state updates. A later letter with the button already visible
            // gives false and true, and nothing happens.
            if (if (isContentEmpty) {
                isSendBtnVisible
            } else {
                !isSendBtnVisible
            }) {
                // Reads the text back from the input view rather than using s. Non-blank text
                // turns the send state on, with the second flag true only if the button was
                // hidden; blank text turns it off.
                val text: Editable? = HiddenCalls.call(assem.getInputView(), HiddenCallSpec("dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMYY+OcJLNxdgsF3igS0UUP3URxFJZnfvVLtK56F", null))
                if (text != null && text.toString().trim().length > 0) {
                    assem.getEditView().updateSendState(true, !isSendBtnVisible)
                } else {
                    assem.getEditView().updateSendState(false, true)
                }
            }
            // Empty text restores the hint, formatting it with hintArg when hintOverride is set. A
            // null context passes null as the hint.
            if (isContentEmpty) {
                if (assem.hintOverride != null) {
                    assem.getInputView().setHint(assem.getAssemContext()?.getString(2131839484, assem.hintArg))
                } else {
                    assem.getInputView().setHint(assem.getAssemContext()?.getString(2131839475))
                }
            }
        }
        /**
         * Uses the same visibility check as type 3, but the send button state goes to the view
         * model.
         */
        fun afterTextChanged4(self: MultiTextWatcher2, s: Editable?) {
            val isContentEmpty: Boolean = s == null || s.toString().trim().isEmpty()
            val assem: NowKeyboardInputAssem = self.target as NowKeyboardInputAssem
            val isSendBtnVisible: Boolean = (if (assem.layoutResId < 0) {
                assem.sendButtonLazy.value as View
            } else {
                if (assem.containerLayout == null) {
                    if (assem.containerLayoutCache == null) {
                        assem.containerLayoutCache = assem.getRootView()?.findViewById<View>(R.id.emx) as FrameLayout?
                    }
                    assem.containerLayout = assem.containerLayoutCache
                }
                assem.containerLayout
            })!!.visibility == 0
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("content:").append(s).append("   isContentEmpty ").append(isContentEmpty).append(" isSendBtnVisible ").append(isSendBtnVisible).append("  "))
            // On a mismatch, the view model's isSendButtonVisible becomes true for any non-blank
            // text and false for blank text.
            if (if (isContentEmpty) {
                isSendBtnVisible
            } else {
                !isSendBtnVisible
            }) {
                val model = assem.getViewModel()
                val showSendButton: Boolean = !isContentEmpty
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateSendButtonStatus in VM ").append(showSendButton))
                model.setStateImmediate { it.copy(isSendButtonVisible = showSendButton) }
            }
            // Runs on every change, whether or not the button state changed, so the view model
            // always holds the latest Editable.
            assem.getViewModel().setStateImmediate { it.copy(inputText = s) }
            if (isContentEmpty) {
                if (assem.hintOverride != null) {
                    // Differs from type 3 only in formatting the hint with hintArgAlt.
                    assem.getInputView().setHint(assem.getAssemContext()?.getString(2131839484, assem.hintArgAlt))
                } else {
                    assem.getInputView().setHint(assem.getAssemContext()?.getString(2131839475))
                }
            }
        }
        /**
         * Enables sending for non-blank text and restores the danmaku hint once the text is blank.
         */
        fun afterTextChanged5(self: MultiTextWatcher2, s: Editable?) {
            val assem: DanmakuInputAssem = self.target as DanmakuInputAssem
            val isEmpty: Boolean = s == null || s.toString().trim().isEmpty()
            assem.getInputVM2().setState { it.copy(sendEnabled = !isEmpty) }
            // Non-blank text stops here, so the hint is set only for blank text. A null hintView
            // skips it.
            if (!isEmpty) {
                return
            }
            val view = assem.hintView
            if (view != null) {
                view.setHint(assem.getAssemContext()?.getString(2131827905))
            }
        }
        /**
         * Runs the optional host callback on every change and ignores the text.
         */
        fun afterTextChanged6(self: MultiTextWatcher2, s: Editable?) {
            (self.target as EditCallbackHost).onEditCallback?.invoke()
        }
        /**
         * Same as type 6, for a different host type.
         */
        fun afterTextChanged7(self: MultiTextWatcher2, s: Editable?) {
            (self.target as TextCallbackHost).callback?.invoke()
        }
        /**
         * Any character, spaces included, enables the confirm button at full opacity, since
         * nothing is trimmed. Empty or null text disables it and dims it to 0.6.
         */
        fun afterTextChanged8(self: MultiTextWatcher2, s: Editable?) {
            val fragment: MaxBidFragment = self.target as MaxBidFragment
            val enable: Boolean = s != null && s.length > 0
            if (enable) {
                fragment.confirmButton?.setEnabled(true)
                fragment.confirmButton?.let { ViewUtils.setAlpha(it, 1.0f) }
            } else {
                fragment.confirmButton?.setEnabled(false)
                fragment.confirmButton?.let { ViewUtils.setAlpha(it, 0.6f) }
            }
        }
        /**
         * Copies the text into the bid view model before toggling the submit button. An empty
         * field stores an empty bidValue, and null stores the string null.
         */
        fun afterTextChanged9(self: MultiTextWatcher2, s: Editable?) {
            val fragment: UsMaxBidFragment = self.target as UsMaxBidFragment
            val bidViewModel: UsBidViewModel? = fragment.bidViewModel
            if (bidViewModel != null) {
                bidViewModel.bidValue = s.toString()
            }
            val enable: Boolean = s != null && s.length > 0
            // Same rule as type 8, but the disabled button dims to 0.4.
            if (enable) {
                fragment.submitButton?.setEnabled(true)
                fragment.submitButton?.let { ViewUtils.setAlpha(it, 1.0f) }
            } else {
                fragment.submitButton?.setEnabled(false)
                fragment.submitButton?.let { ViewUtils.setAlpha(it, 0.4f) }
            }
        }
        fun afterTextChanged10(self: MultiTextWatcher2, s: Editable?) {
        }
    }
}
