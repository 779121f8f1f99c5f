/*
 * Calls the repository's priority switch with the negation of enable, passing two callbacks built
 * from this view model and the original enable value, all between matching begin and end trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import kotlin.jvm.internal.AwS134S0110000_32_I1

/** Coroutine started by MessageRequestPageVM.changePrioritySwitch. */
suspend fun MessageRequestPageVM.changePrioritySwitch(enable: Boolean) {
    MethodTrace.begin("MessageRequestPageVM@32a0.changePrioritySwitch\$1")
    MessageRequestSettingRepository.switchPriority(
        !enable,
        AwS134S0110000_32_I1(this, enable, 4),
        AwS134S0110000_32_I1(this, enable, 5)
    )
    MethodTrace.end("MessageRequestPageVM@32a0.changePrioritySwitch\$1")
}
