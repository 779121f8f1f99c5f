/*
 * Defines the settings action, whose visibility, text and click are delegated to the view model.
 * Between bind and unbind, each integer posted to stateLiveData becomes the view model's status.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import online.lihon.tiktok.R

class SettingsAction(
    tag: String,
    val stateId: Long,
    val config: SettingsConfig,
    val owner: ConversationContext
) : BaseAction(
    params = ActionParams(
        group = SettingsActionKey,
        titleRes = 2131832016,
        iconRes = R.raw.icon_gear,
        isSetting = true
    ),
    visibleHandler = { it.observeSettingsState(owner, tag) },
    enabledHandler = { it.settingsText(tag) },
    clickHandler = { it.openSettings() }
) {

    var observer: Observer<Int>? = null

    val stateLiveData = MutableLiveData<Int>()

    // observeForever has no lifecycle owner, so the observer stays registered until unbindHandler
    // removes it. The observer field keeps the reference for that removal.
    val bindHandler: (BaseActionViewModel<*>) -> Unit = { componentViewModel ->
        val stateObserver = Observer<Int> { state -> componentViewModel.setStatus { state } }
        observer = stateObserver
        stateLiveData.observeForever(stateObserver)
    }

    // If bind never ran, observer is null and nothing is removed.
    val unbindHandler: (BaseActionViewModel<*>) -> Unit = {
        observer?.let { stateLiveData.removeObserver(it) }
    }

    override fun onUnbind(): (BaseActionViewModel<*>) -> Unit = unbindHandler

    override fun onBind(): (BaseActionViewModel<*>) -> Unit = bindHandler
}
