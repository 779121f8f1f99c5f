/*
 * For publishes that pass the network-check gate, measures network conditions once when publishing
 * starts and stores the result on the edit model. onCreate observes preview events and stamps the
 * probe start time. onPublishStart reads the speed probe, turns it into a WeakNetworkContext
 * through buildNetworkInfo, writes a StoryPublishNetworkInfo into the creative model and reports
 * the result asynchronously. onDestroy cancels uploadJob and stops the speed probe. Every
 * lifecycle hook first checks shouldRunNetworkCheck, whose rule comes from an A/B config value.
 */
package app.ui

import X._03Sq
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkLevelService
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.upload.StoryPublishNetworkInfo
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoryPublishNetworkComponent(override val diContainer: DiContainer) :
    BaseComponent(), StoryPublishNetworkApi, DiContainerOwner {

    val publishEditModel by diContainer.Required(VideoPublishEditModel::class.java, null)
    private val editPreviewApi by diContainer.IProvider(EditPreviewApi::class.java, null)

    /**
     * A negative flag selects the lazy-delegate path in isFeatureEnabled; otherwise the result is
     * cached in cachedEnabled.
     */
    private val featureFlag: Int = FeatureFlags.lazyInitMode
    private var cachedEnabled: Boolean? = null
    /**
     * Lets onPublishStart do its work at most once per component instance.
     */
    private val uploadStarted = AtomicBoolean(false)

    private var uploadJob: Job? = null

    /**
     * Null when the flag is not negative; isFeatureEnabled dereferences it only on the negative
     * path, so the !! there holds.
     */
    private val canUploadLazy = if (featureFlag < 0) lazy {
        PublishParamsFactory.isStoryPublish(publishEditModel)
    } else null

    @Volatile
    private var lastUploadStartMs = -1L

    companion object

    /**
     * Either path calls isStoryPublish at most once and then returns the same answer.
     */
    private fun isFeatureEnabled(): Boolean {
        if (featureFlag < 0) {
            return canUploadLazy!!.value
        }
        if (cachedEnabled == null) {
            cachedEnabled = PublishParamsFactory.isStoryPublish(publishEditModel)
        }
        return cachedEnabled!!
    }

    private fun reportNetworkSpeed(
        tag: String,
        probeSuccess: Boolean,
        reuseEffectOptFlag: Boolean,
        enable: Boolean,
        networkInfo: WeakNetworkContext
    ) {
        // Prefers the speed stored on the edit model and falls back to the probe speed, which may
        // be -1.
        val speed = publishEditModel.uploadSpeedInfo?.speed ?: networkInfo.uploadProbeSpeed
        // Runs in a new scope that is not tied to this component, so destroying the component does
        // not cancel the report.
        CoroutineScope(_03Sq.LIZJ).launch {
            ReportStoryPublishUtils.reportSpeeTestResult(
                speed,
                tag = tag,
                probeSuccess = probeSuccess,
                reuseEffectOptFlag = reuseEffectOptFlag,
                enable = enable,
                networkInfo = networkInfo
            )
        }
    }

    private fun shouldRunNetworkCheck(): Boolean {
        // Mode 1 checks for a story publish only. Mode 2 also accepts direct shooting. Any other
        // value defers to EditModelUtils.
        when (WeakNetConfigHolder.weakNetConfigLazy.value.toInt()) {
            1 -> {
                return isFeatureEnabled()
            }
            2 -> {
                return isFeatureEnabled() || publishEditModel.mShootWay == "direct_shoot"
            }
            else -> {
                return EditModelUtils.isNetworkCheckEnabled(publishEditModel)
            }
        }
    }

    private fun buildNetworkInfo(info: UploadSpeedInfo?): WeakNetworkContext {
        // Time since the speed probe started, or -1 when it has not started
        val probeTime = if (lastUploadStartMs > 0) {
            SystemClock.elapsedRealtime() - lastUploadStartMs
        } else {
            -1L
        }
        // Example: with a 3000 ms timeout and a probe started 4500 ms ago, this is true. The
        // probeTime >= 0 check keeps the -1 "not started" value from counting.
        val isQuickWeakNetwork =
            StoryPublishWeakNetConfigHolder.config.value.enable && probeTime > StoryPublishWeakNetConfigHolder.config.value.speedTestTimeoutMs && probeTime >= 0
        var useTTNet = false
        var networkLevel = -1
        // Only when ttnetControl is 1 is the network-quality service queried. A missing service or
        // a thrown error leaves useTTNet false and the level at -1.
        if (StoryPublishWeakNetConfigHolder.config.value.ttnetControl == 1) {
            val nqeResult = try {
                pluggableSpi(INetworkLevelService::class.java)?.nqeNetworkLevel
            } catch (t: Throwable) {
                null
            }
            useTTNet = nqeResult?.level == NetworkLevel.SLOW
            networkLevel = nqeResult?.levelValue ?: -1
        }
        val uploadProbeSpeed = info?.speed ?: -1L
        val threshold = StoryPublishWeakNetConfigHolder.config.value.weakNetSpeed
        // Example: with threshold 500, a probe speed of 300 is weak. A speed of -1 is weak only
        // through the timeout or network-level signals.
        val isWeakNetwork =
            isQuickWeakNetwork || useTTNet || (uploadProbeSpeed > 0 && uploadProbeSpeed < threshold)
        // 弱网检测到的速度大于0时，还是用速度计算档位
        val effectiveSpeedForEncode = if (isWeakNetwork && uploadProbeSpeed <= 0) {
            // Example: weak through the timeout, with speed -1 and threshold 500, gives 499, just
            // under the threshold.
            threshold - 1
        } else {
            uploadProbeSpeed
        }
        return WeakNetworkContext(
            isWeakNetwork,
            isQuickWeakNetwork,
            useTTNet,
            networkLevel,
            uploadProbeSpeed,
            effectiveSpeedForEncode,
            probeTime
        )
    }

    override val apiComponent: ApiComponent
        get() = asSpeedListener()

    override fun onCreate() {
        super.onCreate()
        if (!shouldRunNetworkCheck()) {
            return
        }
        runCatching {
            // Failure to register the observer is ignored. Each preview event resets the start
            // time, so probeTime counts from the latest event.
            editPreviewApi?.getPreviewEvent()?.observe(this) {
                lastUploadStartMs = SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!shouldRunNetworkCheck()) {
            return
        }
        kotlin.runCatching {
            uploadJob?.cancel(null)
        }
        uploadJob = null
        kotlin.runCatching {
            ServiceLocator.getInstance().publishService.getSpeedProbeService().getSpeedProbe().stop()
        }
    }

    override fun onPublishStart(tag: String) {
        if (!shouldRunNetworkCheck()) {
            return
        }
        // Only the first caller wins the compare-and-set; every later or concurrent call returns
        // here.
        if (!uploadStarted.compareAndSet(false, true)) {
            return
        }
        val uploadSpeedInfo = ServiceLocator.getInstance().publishService
            .getSpeedProbeService()
            .getSpeedProbe()
            .getSpeedInfo()
        val networkInfo = buildNetworkInfo(uploadSpeedInfo)
        publishEditModel.creativeModel.storyPublishNetworkInfo = StoryPublishNetworkInfo(
            isWeakNetwork = networkInfo.isWeakNetwork,
            uploadProbeSpeed = networkInfo.uploadProbeSpeed,
            speedToGetEncodeSetting = networkInfo.speedToGetEncodeSetting,
            owner = false
        )
        val reuseEffectOptFlag = !EditModelUtils.isEffectReuseBlocked(publishEditModel)
        reportNetworkSpeed(
            tag,
            probeSuccess = lastUploadStartMs > 0,
            reuseEffectOptFlag,
            StoryPublishWeakNetConfigHolder.config.value.enable,
            networkInfo
        )
    }

    fun asSpeedListener(): StoryPublishNetworkApi = this
}
