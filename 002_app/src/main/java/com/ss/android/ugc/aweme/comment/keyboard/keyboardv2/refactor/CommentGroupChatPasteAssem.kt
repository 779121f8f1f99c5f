/*
 * Watches the comment input for group-chat pastes. Once its view exists, it registers itself as a
 * keyboard protocol, finds the input edit text through the keyboard edit ability, and attaches a
 * GroupChatPasteWatcher built with this assem. On destroy it disposes any pending paste work, then
 * detaches the watcher.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.AbilityLocator
import X.CommentEditText
import X.ContextSourceDelegate
import X.GroupChatPasteWatcher
import X.KeyboardAbilities
import X.LazyModeConfig
import X.PasteDisposable
import X.ProtocolRegistry

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.groupchat.ICommentGroupChatAssemAbility

class CommentGroupChatPasteAssem : UIContentAssem(), IKeyboardProtocol {

    var groupChatAbility: ICommentGroupChatAssemAbility? = null
    var inputEditText: CommentEditText? = null
    var selectionStart = 0
    var textLength = 0

    var pasteDisposable: PasteDisposable? = null

    // 小于 0 时走 lazy，否则手动缓存
    val lazyMode = LazyModeConfig.mode
    val commentContextSource by ContextSourceDelegate()

    /**
     * Non-null only when lazyMode is negative. A null lookup result is then kept for this
     * instance.
     */
    val groupChatAbilityLazy: Lazy<ICommentGroupChatAssemAbility?>? =
        if (lazyMode < 0) lazy {
            AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), ICommentGroupChatAssemAbility::class.java)
        } else null

    private val textWatcher = GroupChatPasteWatcher(this, 0)

    override fun onKeyboardHidden() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared after disposing, so a later destroy does not dispose it twice.
        pasteDisposable?.dispose()
        pasteDisposable = null

        inputEditText?.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        ProtocolRegistry.register(
            AbilityLocator.getAbilityScope(this),
            IKeyboardProtocol::class.java,
            mutableListOf<IKeyboardProtocol>(this)
        )

        // If no edit ability is found, inputEditText stays null and no watcher is attached.
        inputEditText = KeyboardAbilities.findEditAbility(AbilityLocator.getAbilityScope(this))?.getInputEditText()
        inputEditText?.addTextChangedListener(textWatcher)
    }

    override fun updateMaxInputLimit() {
    }

}
