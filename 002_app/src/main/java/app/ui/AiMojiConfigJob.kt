/*
 * Collects the sticker stream from AiMojiFeature and hands each emitted value to an
 * AimojiDispatchTask, which gets the assem, both lazily held abilities and a shared holder; the
 * call suspends while collection runs.
 */
package app.ui

import Y.AimojiDispatchTask
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility

suspend fun aiMojiConfig(
        assem: UIContentAssem,
        messageListAbility: LazyValue<MessagePowerListAbility>,
        chatroomEventAbility: LazyValue<ChatroomEventAbility>,
    ) {
        // Created empty here, and the task gets this same instance, so anything it stores stays
        // for the whole collection.
        val targetRef = ObjectRef<Any?>()
        val emitter = AiMojiFeature.get().observeStickers(
            null,
            false,
        )
        emitter.collect(
            AimojiDispatchTask(
                targetRef,
                assem,
                messageListAbility,
                chatroomEventAbility,
                1,
            ),
        )
}
