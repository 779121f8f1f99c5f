/*
 * Routes each observed value to one of eleven unrelated reactions, picked by the selector fixed at
 * construction. Each branch casts first, second and the incoming value to the types it expects, so
 * a selector paired with the wrong arguments fails with a cast exception when a value arrives.
 * Selectors 0, 7 and 8 unregister this observer once their condition is met. The others react to
 * every emission.
 */
package observers

import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import app.ui.CopyrightStateController
import app.ui.CursorScrollView
import app.ui.DraftBoxNavPresenter
import app.ui.EditEventReporter
import app.ui.EditPreviewApi2
import app.ui.EditorState4
import app.ui.HostActivity
import app.ui.JediEvent
import app.ui.KeyedValue2
import app.ui.MainHandler
import app.ui.MusicSelectionChecker
import app.ui.CoverPathStore
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import checker.AsyncChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.services.edit.IEditVideoInfoService
import com.ss.android.ugc.aweme.services.edit.VideoInfoData
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.EditPageDefaultPrivacySettingFragment
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS411S0200000_15_I1
import online.lihon.tiktok.R

/** Observer whose reaction to a change is picked by [selector]. */
class ActionObserver(val first: Any?, val second: Any?, val selector: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(this.selector) {
            0 -> {
                if (o as Boolean) {
                    (this.first as AsyncChecker).refresh()
                    (this.first as AsyncChecker).attach(this.second as CopyrightStateController)
                    (this.first as AsyncChecker).diContainer.removeObserver(this)
                }
            }
            1 -> {
                // Toolbar item 1 is updated and a music event is reported only when the preview
                // allows music selection.
                if (MusicSelectionChecker.canSelectMusic(this.first as EditPreviewApi2)) {
                    (this.second as FTCEditToolbarViewModel).updateItem(1, false)
                    EditEventReporter.report(-1, "music")
                }
            }
            // The incoming value is unused. Pending work is cleared before second is posted, so
            // quick repeated changes do not stack runnables.
            2 -> {
                (this.first as SafeHandler).removeCallbacksAndMessages(null)
                (this.first as SafeHandler).post(this.second as Runnable)
            }
            3 -> {
                this.first as VideoPublishContainerScene
                this.second as Int?
                if (this.first.publishState.isReady()) {
                    if (this.first.primaryActionView.background != null) {
                        this.first.primaryActionView.background.setAlpha(255)
                    }
                    if (this.first.secondaryActionView.background != null) {
                        this.first.secondaryActionView.background.setAlpha(255)
                    }
                } else {
                    if (this.first.primaryActionView.background != null) {
                        this.first.primaryActionView.background.setAlpha(51 * 2)
                    }
                    if (this.first.secondaryActionView.background != null) {
                        this.first.secondaryActionView.background.setAlpha(51 * 2)
                    }
                }
                // A non-null value shows the clock icon. A null value restores the other label,
                // uses the icon id in second or no icon when second is null, then refreshes the
                // schedule.
                if (o != null) {
                    this.first.secondaryActionView.setText(2131860684)
                    this.first.secondaryActionView.setButtonStartIcon(R.raw.icon_clock)
                } else {
                    this.first.secondaryActionView.setText(2131846930)
                    if (this.second != null) {
                        this.first.secondaryActionView.setButtonStartIcon(this.second)
                    } else {
                        this.first.secondaryActionView.setButtonStartIcon(null)
                    }
                    this.first.refreshSchedule()
                }
                // This runs on every path, after the alpha and label changes.
                this.first.updateActionView(this.first.primaryActionView)
            }
            4 -> {
                this.first as CursorScrollView
                this.second as ViewTreeObserver.OnWindowFocusChangeListener
                // The listener is added only for a true value while focusListenerAdded is false.
                // This branch never sets that flag.
                if ((o as Boolean) && !this.first.focusListenerAdded) {
                    this.first.viewTreeObserver.addOnWindowFocusChangeListener(this.second)
                }
            }
            // The boolean and the host activity are wrapped into the select_all action. A null
            // navBar skips the update.
            5 -> {
                (this.first as DraftBoxNavPresenter).navBar?.updateNavAction(AwS380S0200000_15_I1(o as Boolean, this.second as HostActivity, 133), "select_all")
            }
            6 -> {
                this.second as VideoPublishEditModel
                val state = o as EditorState4?
                if (state != null) {
                    // A null state is skipped. The length and the three volumes are stored under
                    // creationId.
                    ServiceManager.get().getService(IEditVideoInfoService::class.java).setVideoLength(this.second.creationId, state.duration)
                    // Without a recorder parameter, the record volume falls back to 0.0f.
                    val recordVolume = this.second.veAudioRecorderParam?.recordVolume ?: 0.0f
                    ServiceManager.get().getService(IEditVideoInfoService::class.java).setVideoInfoData(this.second.creationId, VideoInfoData(this.second.voiceVolume, this.second.musicVolume, recordVolume))
                }
            }
            // Reacts once, to the update whose key matches: it unregisters, then schedules the
            // callback with zero delay. Updates with other keys keep it waiting.
            7 -> if ((this.first as KeyedValue2<*, *>).key == (o as KeyedValue2<*, *>).key) {
                CoverPathStore.updates.removeObserver(this)
                MainHandler.runDelayed(0L, AwS411S0200000_15_I1(this.first, this.second as Function1<Any?, Unit>, 116))
            }
            // Same as selector 7, with a different trailing code in the scheduled task.
            8 -> if ((this.first as KeyedValue2<*, *>).key == (o as KeyedValue2<*, *>).key) {
                CoverPathStore.updates.removeObserver(this)
                MainHandler.runDelayed(0L, AwS411S0200000_15_I1(this.first, this.second as Function1<Any?, Unit>, 118))
            }
            // This acts only when the payload is a Pair whose first element is 4 as an int. For
            // example, Pair(4, x) turns story remix off, while Pair(3, x) is ignored.
            9 -> if ((((o as JediEvent).payload as Pair<*, *>).first as Number).toInt() == 4) {
                val holder = (this.first as EditPageDefaultPrivacySettingFragment).storyRemixSetting
                val accessory = holder?.accessory
                // Only a SwitchAccessory is unchecked. The value 2 is written to the model even
                // when the holder or accessory is missing.
                if (accessory is SwitchAccessory) {
                    (accessory as ToggleAccessory?)?.setChecked(false)
                }
                (this.second as VideoPublishEditModel).creativeModel.privacySettingModel.allowStoryRemix = 2
            }
            // Mirrors selector 9 for contentReuseSetting and contentReusePermission.
            10 -> if ((((o as JediEvent).payload as Pair<*, *>).first as Number).toInt() == 4) {
                val holder = (this.first as EditPageDefaultPrivacySettingFragment).contentReuseSetting
                val accessory = holder?.accessory
                if (accessory is SwitchAccessory) {
                    (accessory as ToggleAccessory?)?.setChecked(false)
                }
                (this.second as VideoPublishEditModel).creativeModel.privacySettingModel.contentReusePermission = 2
            }
        }
    }

}
