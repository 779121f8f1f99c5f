/*
 * Holds two deferred live-room tasks selected by kind. Kind 0 updates a match score view, either
 * setting a high score at once or starting a score animation, and kind 1 builds a co-host session
 * and starts observing a play rule. The five untyped slots are cast per kind, so the caller must
 * fill them to match the kind. Both tasks run through companion wrappers that mark TraceLogger
 * begin and end and rethrow any Throwable that ExceptionFilter does not report as handled.
 */
package runnables

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AnimationTarget2
import app.ui.BridgeSdkContext
import app.ui.CoHostSession
import app.ui.ContainerService
import app.ui.ExceptionFilter
import app.ui.GameplayRecord
import app.ui.LinkDataPacket
import app.ui.LiveMatchBasicScoreComponent
import app.ui.Logger13
import app.ui.ObjectRef
import app.ui.PlayEntityFactory
import app.ui.PlayRuleCallback
import app.ui.ScoreData
import app.ui.ScoreFormatter3
import app.ui.SparkHost
import app.ui.SparkInstance
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.hybrid.spark.SparkContext
import kotlin.jvm.internal.AwS424S0200000_28_I1

/**
 * Runnable shared by several call sites; [kind] selects which task runs.
 */
class MatchScoreGameplayRunnable(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField var fifth: Any?,
    @JvmField val kind: Int,
) : Runnable {

    fun playTeamRollingAnimation() {
        // Kind 0 expects first and third to be ScoreData, second the LiveMatchBasicScoreComponent,
        // fourth a ConstraintLayout and fifth a LinkDataPacket holding the animation target.
        val startData = first as ScoreData
        val score = startData.score
        // Example: a score of 1000000 or more takes this branch, while 999999 goes to the
        // animation below.
        if (score >= 1000000L) {
            // High scores skip the rolling animation and are shown directly.
            val component = second as LiveMatchBasicScoreComponent
            val scoreView: TextView? = component.scoreTextView
            if (scoreView != null) {
                // The text is built from first's score and third's score, using the component's
                // enigma state and score style; a missing text view skips only this step.
                scoreView.text = ScoreFormatter3.format(component.enigmaScoreState, score, (third as ScoreData).score, false, component.scoreStyle)
            }
            val leftHiddenScoreIcon: View? = (second as LiveMatchBasicScoreComponent).leftEnigmaHiddenScoreIcon
            if (leftHiddenScoreIcon != null) {
                ViewUtils.setViewVisibility(8, leftHiddenScoreIcon)
            }
            val rightHiddenScoreIcon: AnimationTarget2? = (second as LiveMatchBasicScoreComponent).rightEnigmaHiddenScoreIcon
            if (rightHiddenScoreIcon != null) {
                ViewUtils.setTargetVisibility(rightHiddenScoreIcon, 8)
            }
            val builder = StringBuilderUtils.acquire()
                .append("[enigmaTiming] staticMaskIcon->GONE from=teamRolling_highScore battleId=")
            Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(builder.append((second as LiveMatchBasicScoreComponent).getCurrentBattleId())))
            val scoreComponent = second as LiveMatchBasicScoreComponent
            // The smoke flag is set before updateBattleScore, so that update already sees it.
            scoreComponent.rivalSmokeFlag = true
            scoreComponent.updateBattleScore()
            // Here the layout's visibility is set directly, while the animation branch passes the
            // layout and the component to its completion object instead.
            ViewUtils.setLayoutVisibility(8, fourth as ConstraintLayout)
            return
        }
        val component = second as LiveMatchBasicScoreComponent
        val startScore = startData.score
        val animData = fifth as LinkDataPacket
        // The animation runs from first's score to fifth's targetScore, with a duration taken from
        // the settings for the packet's timingType; third is not read on this path.
        component.animateScoreText(
            true, startScore, animData.targetScore,
            LiveMatchEnigmaAnimationTimingSettings.getScoreAnimationDuration(animData.timingType),
            AwS424S0200000_28_I1(second as LiveMatchBasicScoreComponent, fourth as ConstraintLayout, 0)
        )
    }

    fun openGameplaySettingPage() {
        // Kind 1 expects first to be a GameplayRecord whose stateId must be non-null, because !!
        // throws otherwise; second and fifth are PlayRules, third the SparkHost and fourth an
        // ObjectRef.
        val session = CoHostSession(
            (first as GameplayRecord).gameplayId, (first as GameplayRecord).params,
            (first as GameplayRecord).stateId!!, PlayEntityFactory.create(), second as PlayRule
        )
        val rule = second as PlayRule
        val host = third as SparkHost
        val callback = PlayRuleCallback(fourth as ObjectRef, host, session, first as GameplayRecord, fifth as PlayRule)
        val bridgeContext: BridgeSdkContext? = host.IBridgeSdkContext
        // A missing bridge context gives a null container id; if no SparkInstance comes back from
        // the lookup, null is passed as the ContainerService and observeLifecycle still runs.
        val containerId = if (bridgeContext != null) bridgeContext.containerID else null
        val sparkInstance: SparkInstance? = SparkContext.findByContainerId(containerId)
        // Observation starts on the second slot's PlayRule, and the fifth slot's rule goes only
        // into PlayRuleCallback.
        rule.observeLifecycle(session, callback, if (sparkInstance != null) sparkInstance.obtain(ContainerService::class.java) as ContainerService? else null)
    }

    override fun run() {
        when (kind) {
            0 -> runPlayRollingAnimation(this)
            1 -> runOpenGameplaySettingPage(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runPlayRollingAnimation(runnable: MatchScoreGameplayRunnable) {
            TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$1")
            try {
                runnable.playTeamRollingAnimation()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$1")
        }

        @JvmStatic
        fun runOpenGameplaySettingPage(runnable: MatchScoreGameplayRunnable) {
            TraceLogger.begin("OpenGameplaySettingPageMethod@6aaf.handle\$1\$1\$1")
            try {
                runnable.openGameplaySettingPage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("OpenGameplaySettingPageMethod@6aaf.handle\$1\$1\$1")
        }
    }
}
