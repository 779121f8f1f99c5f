package Y

import app.ui.ConsumptionParamsFactory
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.ExceptionFilter
import app.ui.PageParams
import app.ui.ReportChannel
import app.ui.SceneParamsBuilder
import app.ui.TraceLogger
import app.ui.TrackingTarget
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import kotlin.jvm.internal.AFwS185S0000000_20_I1

open class ARunnableS0S4100000_20_I1(
    @JvmField var phase: String,
    @JvmField var extras: Any,
    @JvmField var schema: String?,
    @JvmField var componentKey: String?,
    @JvmField var failReason: String?,
    @JvmField val kind: Int
) : Runnable {

    fun reportPhase() {
        val rp = EventParams()
        rp.put("phase", phase)
        schema?.let { rp.put("schema", it) }
        componentKey?.let { rp.put("component_key", it) }
        failReason?.let { rp.put("fail_reason", it) }
        for ((k, v) in extras as Map<*, *>) {
            val key = k as String?
            if (v != null) {
                rp.putObject(v, key)
            }
        }
        EventTracker.track("fcp_spark_prerender_phase", rp.params)
    }

    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("FcpSparkPrerenderTracker@79fd.report\$1")
                try {
                    reportPhase()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("FcpSparkPrerenderTracker@79fd.report\$1")
            }
            1 -> {
                TraceLogger.begin("AITheaterRemixMusicBannerAssem@969d.reportSubpageFuncShow\$1")
                try {
                    val refPageName = (extras as AIGC.RefPageName)
                    val page = PageParams(schema, componentKey, phase, failReason)
                    val params = ConsumptionParamsFactory.create(
                        SceneParamsBuilder.build(AIGC.AICreationSceneName.MdpTrending, refPageName), page
                    )
                    TrackingTarget.track(ReportChannel.DEFAULT, params, AFwS185S0000000_20_I1.`get$arr$`(408))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("AITheaterRemixMusicBannerAssem@969d.reportSubpageFuncShow\$1")
            }
        }
    }

    override fun toString(): String = "${kind}_${super.toString()}"
}
