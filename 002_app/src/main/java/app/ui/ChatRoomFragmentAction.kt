/*
 * Acts as a one-argument function that, when invoked, casts its argument to ActionDispatcher and
 * dispatches a new AwS542S0100000_39_I1 built from the held fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS542S0100000_39_I1

/**
 * 向 ActionDispatcher 派发聊天页 fragment 的动作。
 */
class ChatRoomFragmentAction(val fragment: BaseChatRoomFragment) :
    LambdaBase(1), Function1<Any?, Unit> {
    /**
     * Any argument that is not an ActionDispatcher makes the cast throw ClassCastException.
     */
    override fun invoke(target: Any?) {
        (target as ActionDispatcher).dispatch(AwS542S0100000_39_I1(fragment, 243))
    }
}
