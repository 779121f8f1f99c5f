package app.ui

import android.view.View
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import online.lihon.tiktok.R

/**
 * Loads the comment settings, then binds the checked-change listeners of the sheet's switches,
 * looking each switch up once and caching it on the sheet.
 */
suspend fun sheetViewCreatedCoroutine(fragment: LiveCommentSettingFragmentSheet) {
    TraceLogger.begin("LiveCommentSettingFragmentSheet@941e.onViewCreated\$3")
    // This view model is not null-checked, unlike the fragment's nullable settingViewModel.
    fragment.getSettingViewModel().loadSettings()
    // A switch is looked up only while its cached field is null, and stays null without a view.
    fragment.ejpSwitch = fragment.ejpSwitch ?: fragment.view?.let<View, SwitchView2?> { it.findViewById<SwitchView2>(R.id.ejp) }
    ViewUtils.bindCheckedListener(fragment.ejpSwitch, CheckedChangeDispatcher2(fragment, 8))
    fragment.eojSwitch = fragment.eojSwitch ?: fragment.view?.let<View, SwitchView2?> { it.findViewById<SwitchView2>(R.id.eoj) }
    ViewUtils.bindCheckedListener(fragment.eojSwitch, fragment.commentTrayListener)
    // This is cached as a plain View. The cast below throws if the R.id.hl1 view is not a
    // SwitchView2.
    fragment.hl1View = fragment.hl1View ?: fragment.view?.let<View, View?> { it.findViewById<View>(R.id.hl1) }
    ViewUtils.bindCheckedListener(fragment.hl1View as SwitchView2?, CheckedChangeDispatcher2(fragment, 9))
    TraceLogger.end("LiveCommentSettingFragmentSheet@941e.onViewCreated\$3")
}
