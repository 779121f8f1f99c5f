package app.ui

import android.view.View
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import online.lihon.tiktok.R

/**
 * Loads the comment settings, then binds the checked-change listeners of the setting switches,
 * looking each switch up once and caching it on the fragment.
 */
suspend fun viewCreatedCoroutine(fragment: LiveCommentSettingFragment) {
    TraceLogger.begin("LiveCommentSettingFragment@ca1d.onViewCreated\$7")
    // Loading is requested before any switch listener is bound.
    fragment.settingViewModel?.loadSettings()
    // The cached switch is reused. It is looked up only while the field is null, and stays null
    // when there is no view.
    fragment.eojSwitch = fragment.eojSwitch ?: fragment.view?.let<View, SwitchView2?> { it.findViewById<SwitchView2>(R.id.eoj) }
    ViewUtils.bindCheckedListener(fragment.eojSwitch, fragment.commentTrayListener)
    fragment.ejpSwitch = fragment.ejpSwitch ?: fragment.view?.let<View, SwitchView2?> { it.findViewById<SwitchView2>(R.id.ejp) }
    // Each switch gets its own dispatcher instance with a distinct integer code.
    ViewUtils.bindCheckedListener(fragment.ejpSwitch, CheckedChangeDispatcher2(fragment, 4))
    fragment.hl1Switch = fragment.hl1Switch ?: fragment.view?.let<View, SwitchView2?> { it.findViewById<SwitchView2>(R.id.hl1) }
    ViewUtils.bindCheckedListener(fragment.hl1Switch, CheckedChangeDispatcher2(fragment, 5))
    TraceLogger.end("LiveCommentSettingFragment@ca1d.onViewCreated\$7")
}
