/*
 * Acts as a one-argument function that dispatches, to the ActionDispatcher it receives, an
 * AwS433S0200000_37_I1 carrying the held activity and its saved state, which may be null.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatShellActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS433S0200000_37_I1

/**
 * 向 ActionDispatcher 派发会话壳 Activity 的动作。
 */
class ChatShellActivityAction(val activity: ChatShellActivity, val savedInstanceState: Bundle?) :
    LambdaBase(1), Function1<Any?, Unit> {
    /**
     * A non-dispatcher argument throws ClassCastException.
     */
    override fun invoke(target: Any?) {
        (target as ActionDispatcher).dispatch(AwS433S0200000_37_I1(activity, savedInstanceState, 37))
    }
}
