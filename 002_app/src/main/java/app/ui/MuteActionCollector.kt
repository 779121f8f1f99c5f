/*
 * Keeps a mute switch in step with the scene data: each emission becomes a do-not-disturb flag,
 * and only changed values reach the switch.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun ActionHost.bindIsMuted(viewModel: BaseSwitchActionViewModel<*>) {
    editStickerScene.data.map {
        // A non-success state or an empty contact list counts as not muted.
        val contact = (it as? DynamicState1.Success)?.data?.dialogue?.contacts?.firstOrNull() ?: return@map false
        contact.doNotDisturb == 1
    }.distinctUntilChanged().collect {
        viewModel.userSwitch.setInvoke(it)
    }
}
