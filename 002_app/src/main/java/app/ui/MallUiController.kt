package app.ui

import Y.ARunnableS18S1100000_27_I1
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.LinkedList
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS15S1110000_27_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS78S1000000_24_I1

class MallUiController : ContainerPageListener {
    var enabled: Boolean = false
    var enabledCache: Boolean? = null
    var mallVisible: Boolean = false
    var pending: Boolean = false
    val flags: Int = FeatureFlags6.strategy
    val enableLazy: Lazy<*>? =
        if (flags < 0) lazy(AFwS150S0000000_27_I1.`get$arr$`(575)) else null
    val handler: BPEAHandler = RuntimeHolder.bpeaHandler
    var pendingTasks: LinkedList<Runnable> = LinkedList()

    val isEnabled: Boolean
        get() {
            if (flags < 0) {
                return enableLazy!!.value as Boolean
            }
            var cached = enabledCache
            if (cached == null) {
                cached = ViewUtils.settings.enable && ViewUtils.currentConfig().enableSubs.contains("mall_ui_v2")
                enabledCache = cached
            }
            return cached
        }

    override fun onPagesShown(manifest: List<String>) {
        if (manifest.contains("mall")) {
            this.enabled = true
            AwS527S0100000_24_I1(manifest, 1318)
            reportMallState()
        }
    }

    override fun onPageClosed(eventKey: String, resultKey: String) {
        if (eventKey == "mall") {
            enabled = false
            HandlerUtils.post(this.handler, ARunnableS18S1100000_27_I1(this, resultKey, 12))
        }
    }

    override fun onPageHidden(tag: String) {
        if (tag == "mall") {
            enabled = false
            AwS78S1000000_24_I1(tag, 4)
            reportMallState()
        }
    }

    fun runWhenReady(task: Runnable, backAction: String) {
        val containerOpen = mallVisible
        val hadPending = pending
        val changed = !ViewUtils.currentConfig().retreatDisableUiTags.contains(backAction)
        AwS15S1110000_27_I1(this, changed, backAction, 7)
        reportMallState()

        if (!isEnabled || !changed || !containerOpen || !hadPending) {
            task.run()
            return
        }
        if (enabled && PlaybackGuard.isActive()) {
            TaskQueueUtils.add(task, pendingTasks)
            RuntimeHolder.retreatMonitor?.deferredCount++
            return
        }
        task.run()
    }

    companion object {
        @JvmStatic
        fun reportMallState() {
            val appService = if (HostServiceConfig.isServiceManagerEnabled()) {
                HostServiceRegistry.ensureInitialized()
                val lookupStart = SystemClock.elapsedRealtime()
                val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLookupMonitor.record(
                    lookupStart, 1, IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
                service
            } else {
                HostServiceRegistry.ensureInitialized()
                HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
            }
            if (!appService.isDebug) {
                val appService2 = if (HostServiceConfig.isServiceManagerEnabled()) {
                    HostServiceRegistry.ensureInitialized()
                    val lookupStart = SystemClock.elapsedRealtime()
                    val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    ServiceLookupMonitor.record(
                        lookupStart, 1, IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                    )
                    service
                } else {
                    HostServiceRegistry.ensureInitialized()
                    HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
                }
                appService2.channel == "local_test"
            }
        }
    }
}
