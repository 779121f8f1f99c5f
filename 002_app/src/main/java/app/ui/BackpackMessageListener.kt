/*
 * Receives a list as a one-argument callback and posts a HiddenIdsLambda, built from that list and
 * the stored BackpackMessage, to the main thread.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BackpackMessage
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.HiddenIdsLambda

class BackpackMessageListener(
    private val backpackMessage: BackpackMessage
) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        MainThreadExecutor.post(
            HiddenIdsLambda(list, backpackMessage, 8)
        )
    }
}
