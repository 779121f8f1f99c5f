/*
 * Fetches the setting, casts it to MessageRequestSetting and hands it to setState inside a wrapper
 * object, all between trace markers. If the fetched value is another type, the cast throws
 * ClassCastException before setState runs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import com.ss.android.ugc.aweme.im.contacts.api.model.MessageRequestSetting
import kotlin.jvm.internal.AwS566S0100000_32_I1

/** Coroutine started by MessageRequestPageVM.onPrepared: loads the message request setting into the state. */
suspend fun MessageRequestPageVM.messageRequestPrepare() {
    MethodTrace.begin("MessageRequestPageVM@32a0.onPrepared\$2")
    val setting = MessageRequestSettingRepository.fetchSetting() as MessageRequestSetting
    this.setState(AwS566S0100000_32_I1(setting, 193))
    MethodTrace.end("MessageRequestPageVM@32a0.onPrepared\$2")
}
