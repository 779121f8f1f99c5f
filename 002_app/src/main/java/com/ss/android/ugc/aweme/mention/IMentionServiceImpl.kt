/*
 * Implements IMentionService for chat rooms and checks the conversation ID with
 * ConversationIdValidator before any UI work; showing the panel, setting up input and adding the
 * dark overlay return silently for a rejected ID. setupInputArea registers a
 * ChatRoomMentionInputAbilityImpl on the chat input assem so other components can look it up by
 * interface. attachChatRoomMention and detachChatRoomMention add and remove the same DEFAULT
 * filter scope on the shared conversation filter, so each attach is undone by a detach. canMention
 * decides eligibility from the stored message for the conversation and the streak pet flag.
 */
package com.ss.android.ugc.aweme.mention

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLocator
import app.ui.ConversationFilterFactory
import app.ui.ConversationFilterImpl
import app.ui.ConversationIdValidator
import app.ui.FilterScope
import app.ui.ImMessageStore
import app.ui.LifecycleBinder
import app.ui.MentionEditText
import app.ui.MutableStateFlow2
import app.ui.ServiceLocator15
import app.ui.StateFlow2
import app.ui.StreakPetBotServiceLoader
import app.ui.StreakPetFlags
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.chatroom.MentionInputDarkOverlayController
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbility
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbilityImpl
import kotlin.jvm.internal.AwS386S0200000_21_I1

class IMentionServiceImpl : IMentionService {
    override fun showMentionPanel(s: String?, assem: UIContentAssem, view: View) {
        if(!ConversationIdValidator.isValid(s)) return
        // Nothing is shown synchronously here; the assem and view are handed to LifecycleBinder,
        // which binds the work to the assem.
        LifecycleBinder.bind(assem, AwS386S0200000_21_I1(assem, view, 181))
    }

    override fun setupInputArea(text: EditText?, chatInputAssem: BaseChatInputAssem, s: String?) {
        if(!ConversationIdValidator.isValid(s)) return
        // The mention ability needs a MentionEditText for addMention and createMentionSpan, so any
        // other editor is logged by its class name and left unassembled.
        if(text !is MentionEditText) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("not assembled: editText is ").append(text!!.javaClass.simpleName).append(", not MentionEditText"))
            return
        }
        // The ability is registered on chatInputAssem under ChatRoomScope, keyed by
        // ChatRoomMentionInputAbility, and is bound to this EditText and conversation ID.
        AbilityLocator.registerAbility(chatInputAssem, ChatRoomScope::class.java, ChatRoomMentionInputAbilityImpl(text, s, chatInputAssem), ChatRoomMentionInputAbility::class.java, chatInputAssem, null)
    }

    /**
     * A null filter makes this a no-op; a filter of another type fails the cast with
     * ClassCastException.
     */
    override fun attachChatRoomMention() {
        (ConversationFilterFactory.getFilter() as ConversationFilterImpl?)?.addFilter(FilterScope.DEFAULT)
    }

    override fun canMention(s: String?): Boolean {
        // Null or empty IDs, and IDs with no stored message, cannot mention.
        if(s.isNullOrEmpty()) return false
        val bp = (ServiceLocator15.getService(ImMessageStore.KEY))?.findMessage(s)?: return false
        // Group chats depend on the flag alone.
        if(bp.isGroupChat()) return StreakPetFlags.enabled.value
        if(!bp.isSingleChat()) return false
        // A single chat is allowed when the flag is on, and otherwise only if it is a streak pet
        // bot conversation. For example, a single chat with the flag off and no bot yields false.
        if(StreakPetFlags.enabled.value) return true
        return StreakPetBotServiceLoader.get().isStreakPetBotConversation(s)
    }

    override fun initDarkOverlay(s: String?, view: View?, dimPanelDarkEnabled: MutableStateFlow2<Boolean>, exitAnimationDone: StateFlow2<Boolean>?, lifecycleOwner: LifecycleOwner?) {
        if(!ConversationIdValidator.isValid(s)) return
        // Only a valid conversation ID gets the controller, and the instance is not kept here.
        MentionInputDarkOverlayController(view, dimPanelDarkEnabled, exitAnimationDone, lifecycleOwner)
    }

    override fun isValidConversation(s: String?): Boolean {
        return ConversationIdValidator.isValid(s)
    }

    /**
     * Mirrors attachChatRoomMention, with the same null and cast behaviour.
     */
    override fun detachChatRoomMention() {
        (ConversationFilterFactory.getFilter() as ConversationFilterImpl?)?.removeFilter(FilterScope.DEFAULT)
    }
}
