/*
 * Bundles nine unrelated deferred actions into one Runnable. The run method picks one by
 * taskIndex, and each action reads its inputs from the untyped slots holder, key and value. Each
 * slot is cast to the type the chosen action expects, so whoever builds the runnable must fill the
 * slots to match the index, or the cast throws when it runs. Most actions wrap their body in a
 * TraceLogger begin/end pair and pass any Throwable to ExceptionFilter.shouldSwallow, rethrowing
 * only what it rejects. The MVP-seat and special-effect actions hand their real logic to
 * updateMvpSeat and playSpecialEffect.
 */
package Y

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.AbilityLocator
import app.ui.BattleInfoChecker
import app.ui.BattleInfoScene
import app.ui.ExceptionFilter
import app.ui.MatchBattleInfoIdentifier
import app.ui.MatchSeiIdentifier
import app.ui.MatchStateService
import app.ui.MatchType
import app.ui.ObjectRef
import app.ui.TraceLogger
import app.ui.ViewHelper
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.IHammerAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS171S0000000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

/**
 * The three slots mean different things for each index. For example, index 0 expects a
 * ConcurrentHashMap, a key in it and a Function0, while indices 6 to 8 expect a LiveData, a
 * LifecycleOwner and an Observer.
 */
class ARunnableS29S0300000_12_I1(
    var holder: Any?,
    var key: Any?,
    var value: Any?,
    val taskIndex: Int,
) : Runnable {

    fun scheduleTimeoutTask() {
        TraceLogger.begin("HippoAttributionUtils@b149.scheduleTimeout\$timeoutTask\$1")
        try {
            val map = holder as ConcurrentHashMap<Any?, Any?>
            // The callback runs only if the map still maps key to this exact runnable, compared by
            // identity. If the entry was replaced or removed, this run does nothing. The entry is
            // removed before the callback runs, so a later run of the same runnable no longer
            // finds itself in the map.
            if (map[key] === this) {
                map.remove(key)
                (value as Function0<*>).invoke()
            }
        } catch (e: Throwable) {
            // A Throwable the filter accepts is dropped, so the TraceLogger.end call below still
            // runs. A rethrown one leaves that end call unreached. The same pattern repeats in the
            // other wrappers.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("HippoAttributionUtils@b149.scheduleTimeout\$timeoutTask\$1")
    }

    fun invokeExceptionHandler() {
        TraceLogger.begin("OneClickLoginService@601d.oneClickLoginNew\$exceptionHandler\$1\$1")
        // holder is the two-argument handler and key is the Throwable passed to it. The second
        // argument is the element of the ObjectRef in value as it stands when this runs, not when
        // the runnable was built.
        try {
            (holder as Function2<Throwable, Any?, *>).invoke(key as Throwable, (value as ObjectRef<*>).element)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("OneClickLoginService@601d.oneClickLoginNew\$exceptionHandler\$1\$1")
    }

    fun retryMatchBattleInfoCheck() {
        TraceLogger.begin("MatchBattleInfoIdentifier@830f.retryCheckBattleInfo\$1")
        try {
            val matchIdentifier = holder as MatchBattleInfoIdentifier
            val widget = key as LiveWidget
            val callback = value as Function2<*, *, *>
            // The identifier is only cast, which fails if holder has another type. It is not
            // passed on to checkBattleInfo.
            matchIdentifier.javaClass
            // Checks battle info for the widget in key under the miss-open scene type. The
            // callback from value is wrapped before it is handed over.
            BattleInfoChecker.checkBattleInfo(
                widget,
                0L,
                BattleInfoScene.BATTLE_INFO_SCENE_MISS_OPEN.type,
                AwS546S0100000_12_I1(callback, 197),
                AwS171S0000000_12_I1(0)
            )
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("MatchBattleInfoIdentifier@830f.retryCheckBattleInfo\$1")
    }

    fun retryMatchSeiCheck() {
        TraceLogger.begin("MatchSeiIdentifier@bb88.retryCheckBattleInfo\$1")
        try {
            val seiIdentifier = holder as MatchSeiIdentifier
            val widget = key as LiveWidget
            val callback = value as Function2<*, *, *>
            seiIdentifier.javaClass
            // Makes the same call as retryMatchBattleInfoCheck, except for the SEI fallback scene
            // and the numbers given to the two wrapper objects.
            BattleInfoChecker.checkBattleInfo(
                widget,
                0L,
                BattleInfoScene.BATTLE_INFO_SCENE_SEI_FALLBACK.type,
                AwS546S0100000_12_I1(callback, 198),
                AwS171S0000000_12_I1(1)
            )
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("MatchSeiIdentifier@bb88.retryCheckBattleInfo\$1")
    }

    fun showMvpSeat() {
        TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showMvpSeatOnViewCreated\$2")
        try {
            // The seat logic lives in updateMvpSeat, so this wrapper only adds tracing and
            // exception filtering.
            updateMvpSeat()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showMvpSeatOnViewCreated\$2")
    }

    fun runSpecialEffect() {
        TraceLogger.begin("MatchItemEnterAnimAssem@375f.createSpecialEffectRunnable\$1")
        try {
            playSpecialEffect()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("MatchItemEnterAnimAssem@375f.createSpecialEffectRunnable\$1")
    }

    fun observeLiveDataOnMain() {
        TraceLogger.begin("EcClickRecommendDataExecutorKt@c095.observeOnMainThread\$1")
        // LiveData.observe must be called on the main thread, so this runnable has to be run
        // there. The three observe actions have identical bodies and differ only in their trace
        // labels.
        try {
            (holder as LiveData<Any?>).observe(key as LifecycleOwner, value as Observer<Any?>)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EcClickRecommendDataExecutorKt@c095.observeOnMainThread\$1")
    }

    fun observeLiveDataOnMainSecond() {
        TraceLogger.begin("EcClickRecommendDataExecutorKt@c095.observeOnMainThread\$2")
        try {
            (holder as LiveData<Any?>).observe(key as LifecycleOwner, value as Observer<Any?>)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EcClickRecommendDataExecutorKt@c095.observeOnMainThread\$2")
    }

    fun observeLiveDataOnMainPost() {
        TraceLogger.begin("EcClickRecommendDataExecutorKt@c095.observeOnMainThreadPost\$1")
        try {
            (holder as LiveData<Any?>).observe(key as LifecycleOwner, value as Observer<Any?>)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EcClickRecommendDataExecutorKt@c095.observeOnMainThreadPost\$1")
    }

    fun updateMvpSeat() {
        // The view in holder is reset first. apiComponent is then read again before each of the
        // three calls, and any call where it is null is skipped.
        ViewHelper.resetView(holder as View)
        val mvpSeat = (key as GroupLiveMvpSeatAssem).apiComponent
        if (mvpSeat != null) {
            mvpSeat.start()
        }
        val teamOneSeat = (key as GroupLiveMvpSeatAssem).apiComponent
        if (teamOneSeat != null) {
            // Team one takes the contributors of teamInfos entry 0, and team two, below, takes
            // those of entry 1.
            teamOneSeat.setTeamOneContributors(
                ListProtector.get((value as CompetitionInfo).teamInfos, 0).contributors
            )
        }
        val teamTwoSeat = (key as GroupLiveMvpSeatAssem).apiComponent
        if (teamTwoSeat != null) {
            teamTwoSeat.setTeamTwoContributors(
                ListProtector.get((value as CompetitionInfo).teamInfos, 1).contributors
            )
        }
    }

    fun playSpecialEffect() {
        // In an individual match, the effect card is shown for the contributor list in key, using
        // the UUID in value. Any other match type hides the card instead.
        if (MatchStateService.getInstance().matchType() == MatchType.MATCH_TYPE_INDIVIDUAL) {
            // A null or empty contributor list shows nothing and leaves the card unchanged.
            val contributors = this.key as List<*>?
            if (contributors != null && !contributors.isEmpty()) {
                val ability = AbilityLocator.find(
                    AbilityLocator.abilityHostOf(holder as MatchItemEnterAnimAssem),
                    IHammerAbility::class.java,
                    null
                )
                if (ability != null) {
                    // key is cast again here; it is the same list checked above.
                    ability.showEffectCard(value as UUID, this.key as List<*>, 0L, true)
                }
            }
        } else {
            val ability = AbilityLocator.find(
                AbilityLocator.abilityHostOf(holder as MatchItemEnterAnimAssem),
                IHammerAbility::class.java,
                null
            )
            if (ability != null) {
                // If no hammer ability is found for the host, nothing is hidden.
                ability.hideEffectCard(0L, true)
                return
            }
        }
    }

    override fun run() {
        // Indices outside 0 to 8 do nothing.
        when (taskIndex) {
            0 -> scheduleTimeoutTask()
            1 -> invokeExceptionHandler()
            2 -> retryMatchBattleInfoCheck()
            3 -> retryMatchSeiCheck()
            4 -> showMvpSeat()
            5 -> runSpecialEffect()
            6 -> observeLiveDataOnMain()
            7 -> observeLiveDataOnMainSecond()
            8 -> observeLiveDataOnMainPost()
        }
    }

    override fun toString(): String {
        // Prefixes the task index, for example 3_ followed by the default Object text, so logs
        // show which action an instance runs.
        return taskIndex.toString() + "_" + super.toString()
    }
}
