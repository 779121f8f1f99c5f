/*
 * Packages three small jobs behind one Runnable that holds a target object and a long key, and
 * switchIndex picks the job that run() performs. Index 0 runs a frequency-controlled gift guide
 * show on a GiftGuideController. Index 1 inserts the key into a PublicScreenPresenter. Index 2
 * wraps the key in a task deferred through a GiftPanelRealtimeController's poster. Each job is a
 * companion function that brackets its work with TraceLogger begin and end, and every path casts
 * target without a check, so the object passed in must match the chosen index.
 */
package Y

import android.os.SystemClock
import app.ui.DeferredViewPoster
import app.ui.ExceptionFilter
import app.ui.FrequencyController
import app.ui.FrequencyResult
import app.ui.GiftGuideController
import app.ui.GiftPanelRealtimeController
import app.ui.GuideDataChannelHelper
import app.ui.GuideEventType
import app.ui.GuideShowEvent
import app.ui.GuideUiEvent
import app.ui.Logger13
import app.ui.PublicScreenPresenter
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota
import java.util.HashMap
import kotlin.jvm.internal.AwS71S0100100_22_I1

/**
 * switchIndex is fixed at construction, and run ignores any value other than 0, 1 or 2.
 */
class ARunnableS18S0100100_22_I1(target: Any?, key: Long, @JvmField val switchIndex: Int) : Runnable {
    /**
     * Cast to GiftGuideController for index 0, PublicScreenPresenter for 1 and
     * GiftPanelRealtimeController for 2; a mismatched type fails with ClassCastException when the
     * job runs.
     */
    @JvmField
    var target: Any? = target

    @JvmField
    var key: Long = key


    /**
     * First decides whether the guide passes frequency control, then marks the controller as shown
     * and asks it to show and schedule the next guide. The uiEvent's shouldShow is true only when
     * this call newly added the key to allowSet. If the setting is off or the key was already
     * allowed, display still goes ahead with shouldShow false. Example: key 42 is absent and
     * allowed, so shouldShow is true; a later run with 42 skips the check and passes false.
     */
    fun showGuide() {
        var shouldShow = false
        if (LiveNotifyMessageFrequencySetting.enable()) {
            if (!(this.target as GiftGuideController).allowSet.contains(this.key)) {
                val quotas: HashMap<Long, MsgNotifyQuota> = FrequencyController.quotas
                // Only the result's allowed flag and its tags are used, and the tags go into the
                // control report when the show is refused.
                val frequencyResult: FrequencyResult = FrequencyController.checkFrequency(7, (this.target as GiftGuideController).changeAvatarApi, "watch", false, false)
                if (frequencyResult.allowed) {
                    (this.target as GiftGuideController).allowSet.add(this.key)
                    Logger13.log("Frequency Control", StringBuilderUtils.release(StringBuilderUtils.obtain().append((this.target as GiftGuideController).delegatedProperties).append(" is added to allow set. Show.")))
                    shouldShow = true
                }
                else {
                    GuideDataChannelHelper.instance.reportFrequencyControl((this.target as GiftGuideController).changeAvatarApi, (this.target as GiftGuideController), (this.target as GiftGuideController).guideRoomId, frequencyResult.tags)
                    Logger13.log("Frequency Control", StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.key).append(" has been frequency controlled. Not show.")))
                    val message: GiftGuideMessage? = (this.target as GiftGuideController).delegatedProperties
                    if (message != null) {
                        (this.target as GiftGuideController).reportEvent(GuideEventType.NOTIFY_CONTROL, message.giftId, message.guideType, (this.target as GiftGuideController).sessionId(), (this.target as GiftGuideController).sessionType(), message.triggerName, null)
                    }

                    (this.target as GiftGuideController).delegatedProperties = null
                    // Returning here skips startTime, readyToShow, tryShowGuide and scheduleNext,
                    // so a refused guide is not shown and no next guide is scheduled from this
                    // run.
                    return
                }
            }
            else {
                Logger13.log("Frequency Control", StringBuilderUtils.release(StringBuilderUtils.obtain().append((this.target as GiftGuideController).delegatedProperties).append(" is in allow set. Show.")))
            }
        }

        // pendingFirstShow is raised only on the change from not shown to shown; because shown is
        // set true next, repeat runs leave it untouched.
        if (!(this.target as GiftGuideController).shown) {
            (this.target as GiftGuideController).pendingFirstShow = true
        }

        (this.target as GiftGuideController).shown = true
        (this.target as GiftGuideController).startTime = SystemClock.elapsedRealtime()
        System.currentTimeMillis()
        val onGuideShow = (this.target as GiftGuideController).onGuideShow
        if (onGuideShow != null) {
            // The event read from GuideShowEvent.uiEvent gets shouldShow written into it before
            // the callback receives it.
            val uiEvent: GuideUiEvent = GuideShowEvent.uiEvent
            uiEvent.shouldShow = shouldShow
            onGuideShow.invoke(uiEvent)
        }

        (this.target as GiftGuideController).readyToShow = true
        (this.target as GiftGuideController).tryShowGuide()
        (this.target as GiftGuideController).scheduleNext()
    }

    override fun run() {  // java.lang.Runnable
        when (this.switchIndex) {
            0 -> ARunnableS18S0100100_22_I1.runShowGuide(this)
            1 -> ARunnableS18S0100100_22_I1.runInsertModel(this)
            2 -> ARunnableS18S0100100_22_I1.runOnResult(this)
            else -> return
        }
    }

    /**
     * Prefixes the default text with the job index, e.g.
     * "0_Y.ARunnableS18S0100100_22_I1@1b6d3586".
     */
    override fun toString(): String {
        return "${this.switchIndex}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runShowGuide(aRunnableS18S0100100_22_I1: ARunnableS18S0100100_22_I1) {
            TraceLogger.begin("GiftGuideWidgetViewModel@3b0.show\$runnable\$1")
            try {
                aRunnableS18S0100100_22_I1.showGuide()
            } catch (e: Throwable) {
                // Throwables that ExceptionFilter rates ignorable are dropped and the trace
                // section still ends; any other is rethrown before TraceLogger.end.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("GiftGuideWidgetViewModel@3b0.show\$runnable\$1")
        }

        @JvmStatic
        fun runInsertModel(aRunnableS18S0100100_22_I1: ARunnableS18S0100100_22_I1) {
            // Unlike the other two jobs this one has no exception guard, so a failure in insert
            // propagates to whoever runs the runnable.
            val presenter = aRunnableS18S0100100_22_I1.target as PublicScreenPresenter
            val key = aRunnableS18S0100100_22_I1.key
            TraceLogger.begin("PublicScreenPresenter@c5a7.insertModel\$1L\$1L")
            presenter.insert(key)
            TraceLogger.end("PublicScreenPresenter@c5a7.insertModel\$1L\$1L")
        }

        @JvmStatic
        fun runOnResult(aRunnableS18S0100100_22_I1: ARunnableS18S0100100_22_I1) {
            TraceLogger.begin("GiftPanelRealtimeController@4e76.onResult\$3")
            try {
                val controller = aRunnableS18S0100100_22_I1.target as GiftPanelRealtimeController
                val poster: DeferredViewPoster = controller.deferredPoster
                // The controller and key are handed on in a new task instead of being processed
                // here, and the poster files it under its own pendingKey.
                val task = AwS71S0100100_22_I1(controller, aRunnableS18S0100100_22_I1.key, 3)
                poster.postDeferred(poster.pendingKey, task)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("GiftPanelRealtimeController@4e76.onResult\$3")
        }
    }
}
