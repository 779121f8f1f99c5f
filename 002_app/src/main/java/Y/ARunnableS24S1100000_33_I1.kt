package Y

import X.AbilityLocator
import X.ActionLogger3
import X.ErrorLogger
import X.EventFactory
import X.ExceptionFilter
import X.JsonSerializer
import X.MainThreadPoster8
import X.MonitorReporter3
import X.MynaComponent
import X.PageSelectEvent2
import X.RefreshActionContext
import X.StringBuilderUtils
import X.SvgDocument
import X.SvgParseException
import X.TraceLogger
import X.TypeToken5
import com.ss.android.ugc.aweme.api.component.mask.AnoleMaskAssem
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoSugListCardAssem
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugListCardAssem
import com.ss.android.ugc.effectmanager.common.utils.toMap
import java.lang.reflect.Type
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import org.json.JSONObject

class ARunnableS24S1100000_33_I1(
    @JvmField var payload: Any,
    @JvmField var text: String,
    @JvmField val tag: Int,
) : Runnable {
    // The tag picks the deferred task; each runs inside a trace section and
    // rethrows only failures that the filter does not treat as ignorable.
    override fun run() {
        when (this.tag) {
            0 -> {
                TraceLogger.beginSection("TakoRefreshAction@34c2.processEvent\$1\$1")
                try {
                    (AbilityLocator.locate(
                        (this@ARunnableS24S1100000_33_I1.payload as RefreshActionContext).abilityOwner(),
                        INimbleContainerAbility::class.java,
                        null
                    ) as INimbleContainerAbility?)?.refresh(this@ARunnableS24S1100000_33_I1.text)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TakoRefreshAction@34c2.processEvent\$1\$1")
            }
            1 -> {
                TraceLogger.beginSection("NimbleSvgViewManage@7fe7.setContent\$1")
                try {
                    try {
                        val svgDocument =
                            SvgDocument.parse(this@ARunnableS24S1100000_33_I1.text)
                        val component = this@ARunnableS24S1100000_33_I1.payload as MynaComponent
                        MainThreadPoster8.post(
                            ARunnableS84S0200000_33_I1(svgDocument, component, 5)
                        )
                    } catch (parseError: SvgParseException) {
                        val str =
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("myna  svg parse error, ").append(
                                    parseError.message
                                ))
                        val reportKey =
                            (this@ARunnableS24S1100000_33_I1.payload as MynaComponent)
                                .config
                                .reportKey
                        MonitorReporter3.report(reportKey, "svg_error", str, 24)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("NimbleSvgViewManage@7fe7.setContent\$1")
            }
            2 -> {
                TraceLogger.beginSection("TakoSugListCardAssem@717e.onBind\$5")
                try {
                    val view = (this@ARunnableS24S1100000_33_I1.payload
                        as TakoSugListCardAssem).cardView
                    if (view != null && view.parent != null) {
                        ActionLogger3.logBlock(
                            this@ARunnableS24S1100000_33_I1.text,
                            AFwS207S0000000_33_I1.`get$arr$`(245)
                        )
                        ActionLogger3.flush(this@ARunnableS24S1100000_33_I1.text)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TakoSugListCardAssem@717e.onBind\$5")
            }
            3 -> {
                TraceLogger.beginSection("PushSettingsUnLoginVM@2a0b.onPageResumed\$2\$changeItem\$1")
                try {
                    val logoutVm =
                        this@ARunnableS24S1100000_33_I1.payload as PushSettingsUnLoginVM
                    logoutVm.needSync = true
                    logoutVm.setChannelPush(this@ARunnableS24S1100000_33_I1.text, true)
                    (this@ARunnableS24S1100000_33_I1.payload as PushSettingsUnLoginVM)
                        .storage
                        .storeString("need_sync_channel_push_logout", "")
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("PushSettingsUnLoginVM@2a0b.onPageResumed\$2\$changeItem\$1")
            }
            4 -> {
                TraceLogger.beginSection("TakoMiddlePageSugListCardAssem@54f6.onBind\$1")
                try {
                    val view = (this@ARunnableS24S1100000_33_I1.payload
                        as TakoMiddlePageSugListCardAssem).cardView
                    if (view != null && view.parent != null) {
                        ActionLogger3.logBlock(
                            this@ARunnableS24S1100000_33_I1.text,
                            AFwS207S0000000_33_I1.`get$arr$`(573)
                        )
                        ActionLogger3.flush(this@ARunnableS24S1100000_33_I1.text)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TakoMiddlePageSugListCardAssem@54f6.onBind\$1")
            }
            5 -> {
                TraceLogger.beginSection(
                    "AnoleMaskAssem@df96.createIABAndAttach\$1\$1\$2\$1\$1"
                )
                try {
                    (this@ARunnableS24S1100000_33_I1.payload as AnoleMaskAssem)
                        .maskController?.setMode(PageSelectEvent2.PAGE_SELECT)
                    (this@ARunnableS24S1100000_33_I1.payload as AnoleMaskAssem)
                        .maskController?.setSelectedPage(this@ARunnableS24S1100000_33_I1.text)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection(
                    "AnoleMaskAssem@df96.createIABAndAttach\$1\$1\$2\$1\$1"
                )
            }
            6 -> {
                TraceLogger.beginSection("TrackSDKHelper@a239.initTracker\$1\$1\$reportRunnable\$1")
                try {
                    val jsonObject =
                        this@ARunnableS24S1100000_33_I1.payload as JSONObject
                    val eventTag = jsonObject.optString("tag")
                    val eventValue = jsonObject.optString("value")
                    var groupId: String? = null
                    val logExtra =
                        if (jsonObject.has("log_extra"))
                            jsonObject.optString("log_extra")
                        else
                            null
                    if (jsonObject.has("group_id")) {
                        groupId = jsonObject.optString("group_id")
                    }
                    var fromJson: Map<String, Any>? = null
                    try {
                        val adExtraData = jsonObject.optString("ad_extra_data")
                        val instance = JsonSerializer.getInstance()
                        val type: Type = TypeToken5().type
                        fromJson = instance.fromJson<Map<String, Any>>(
                            adExtraData,
                            type
                        )
                    } catch (exception: Exception) {
                        ErrorLogger.logError(exception)
                    }
                    val builderWithDataSrcAndTag =
                        EventFactory.create(eventTag, this@ARunnableS24S1100000_33_I1.text, eventValue, logExtra, groupId)
                    builderWithDataSrcAndTag.extras(jsonObject.toMap())
                    builderWithDataSrcAndTag.params(fromJson)
                    builderWithDataSrcAndTag.send()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("TrackSDKHelper@a239.initTracker\$1\$1\$reportRunnable\$1")
            }
        }
    }

    override fun toString(): String = this.tag.toString() + "_" + super.toString()
}
