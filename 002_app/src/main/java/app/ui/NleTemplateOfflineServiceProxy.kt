/*
 * Singleton implementing INLETemplateOfflineService by forwarding each call, with its arguments
 * unchanged, to the implementation looked up from ServiceManager. It adds no logic of its own, so
 * results, threading and null handling all come from that implementation.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.callbacks.TemplateRunnable
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.offline.nletemplate.AutomationResult
import com.ss.android.ugc.aweme.offline.nletemplate.INLETemplateOfflineService
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

object NleTemplateOfflineServiceProxy : INLETemplateOfflineService {
    /**
     * The lookup runs once, when the object is first initialized, and every later call reuses that
     * same instance.
     */
    private val service: INLETemplateOfflineService = ServiceManager.get().getService(INLETemplateOfflineService::class.java)
    /**
     * The activity, media list, callbacks and runnables are passed through in the same order they
     * arrive.
     */
    override fun launchTemplate(activity: Activity, mediaList: List<MediaModel>, callback: AwS517S0100000_14_I1, launchMv: TemplateRunnable, launchPhotoMovie: TemplateRunnable, remindDownload: AwS548S0100000_14_I1, mTemplateChooseFinished: TemplateRunnable) {
        service.launchTemplate(activity, mediaList, callback, launchMv, launchPhotoMovie, remindDownload, mTemplateChooseFinished)
    }

    override fun checkTemplateReady(fromPage: String, lifecycleOwner: LifecycleOwner, launchPhotoMovie: Runnable) {
        service.checkTemplateReady(fromPage, lifecycleOwner, launchPhotoMovie)
    }

    override fun isOfflineEnabled(): Boolean {
        return service.isOfflineEnabled()
    }

    override fun updateBundle(channel: String, bundleName: String) {
        service.updateBundle(channel, bundleName)
    }

    override fun getBundleInfo(): Pair<String, String>? {
        return service.getBundleInfo()
    }

    override fun setStatus(status: Boolean) {
        service.setStatus(status)
    }

    override fun reportAutomation(fromPage: EcAdLynxNetworkApi, automationResult: AutomationResult) {
        service.reportAutomation(fromPage, automationResult)
    }

    override fun onAutomationFinished(automationResult: AutomationResult) {
        service.onAutomationFinished(automationResult)
    }
}
