/*
 * Runnable that plays per-team result reveal animations on a match widget. playBySceneReveal turns
 * each team with a positive score into a RevealItem, picking a base json by mode and side and
 * letting component.buildRevealJson produce the final json. When LiveMatchEnigmaRevealAnimSetting
 * is enabled, each item plays once per team id, tracked in revealState.playedOwners. Individual
 * mode plays in a JsonAnimView created and cached on the team's co-host window behind a per-battle
 * flag. Other modes play in an existing view found by isSelf. run wraps this in a trace section.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaRevealAnimSetting
import kotlin.jvm.internal.AwS562S0100000_28_I1

/**
 * 为每支分数大于 0 的队伍构建揭晓动画 json 并播放：个人模式在连线窗口内播放，
 * 其他模式在进度条下方播放；每个 owner 只播一次。
 */
class SceneRevealTask(
    val component: MatchResultComponent,
    val battleState: BattleState3?,
    val selfTeamId: Long,
) : Runnable {
    fun playBySceneReveal() {
        // A null widget or a null teams list aborts with a warning before anything is built or
        // played.
        val widget = component.matchWidget ?: run {
            Logger13.w("MatchResultComponent", "playBySceneReveal: matchWidget is null, abort")
            return
        }
        val isIndividual = BattleFeatureHelper.isIndividual()
        Logger13.i(
            "MatchResultComponent",
            "playBySceneReveal: individual=$isIndividual selfTeamId=$selfTeamId " +
                "jsonEmpty(mask=${component.maskJson.isEmpty()}" +
                ", guideSelf=${component.guideSelfJson.isEmpty()}" +
                ", guideOpponent=${component.guideOpponentJson.isEmpty()})",
        )
        val matchTeams = battleState?.matchTeams?.value ?: run {
            Logger13.w("MatchResultComponent", "playBySceneReveal: matchTeams is null, abort")
            return
        }
        // Teams scoring 0 or less get no item, and a null result from buildRevealJson drops the
        // team through mapNotNull. For example, scores [3, 0, 5] with selfTeamId equal to the
        // first team give at most two items, the first with isSelf true.
        val builtItems = matchTeams
            .filter { it.score > 0 }
            .mapNotNull { team ->
                val isSelfTeam = team.teamId == selfTeamId
                // 个人模式统一用 mask json；其他模式按是否本队选 guideSelf / guideOpponent json
                val baseJson = if (isIndividual) component.maskJson else if (isSelfTeam) component.guideSelfJson else component.guideOpponentJson
                if (baseJson.isEmpty()) {
                    Logger13.w(
                        "MatchResultComponent",
                        "playBySceneReveal: baseJson empty for team=${team.teamId} isSelf=$isSelfTeam, skip",
                    )
                }
                val json = component.buildRevealJson(
                    team.score,
                    baseJson,
                ) ?: return@mapNotNull null
                RevealItem(
                    team.teamId,
                    isSelfTeam,
                    json,
                )
            }
        Logger13.i("MatchResultComponent", "playBySceneReveal: built ${builtItems.size} reveal item(s)")
        val revealState = component.revealAnimState
        val battleId = battleState.battleId
        // The below-bar lookup is called with isSelf and the window lookup with the team id.
        val findBelowBarView = AwS562S0100000_28_I1(widget, 14)
        val findWindowView = AwS562S0100000_28_I1(widget, 17)
        // Items are built and logged before this check. When disabled, nothing plays and
        // playedOwners stays unchanged.
        if (!LiveMatchEnigmaRevealAnimSetting.isEnabled()) {
            Logger13.i("EnigmaRevealAnimHelper", "handleReveal: setting disabled, skip")
            return
        }
        Logger13.i(
            "EnigmaRevealAnimHelper",
            "handleReveal: items=${builtItems.size} individual=$isIndividual played=${revealState.playedOwners}",
        )
        builtItems.forEach { builtItem ->
            if (!revealState.playedOwners.add(builtItem.teamId)) {
                Logger13.i(
                    "EnigmaRevealAnimHelper",
                    "handleReveal: owner=${builtItem.teamId} already played, skip",
                )
                return@forEach
            }
            Logger13.i(
                "EnigmaRevealAnimHelper",
                "handleReveal owner=${builtItem.teamId} isSelf=${builtItem.isSelf} individual=$isIndividual",
            )
            if (isIndividual) {
                // 连线窗口内播放：同一 battle 只播一次，动画视图四边贴满窗口容器
                val windowView = findWindowView(builtItem.teamId) as CoHostWindowView?
                if (windowView == null) {
                    Logger13.w(
                        "EnigmaRevealAnimHelper",
                        "handleReveal: window null for owner=${builtItem.teamId}, cannot play in-window",
                    )
                    return@forEach
                }
                val json = builtItem.json
                val windowReveal = windowView.layoutHelper
                val container = windowView.viewContainerRoot
                // Per-window flag keyed on the window's battle id. For example, windowBattleId 7
                // with battleId 9 resets windowPlayed and the reveal can play. A 0 battleId never
                // resets it.
                if (battleId != 0L && battleId != windowReveal.windowBattleId) {
                    Logger13.i(
                        "EnigmaRevealAnimHelper",
                        "playInWindow new battle ${windowReveal.windowBattleId} -> $battleId, reset window one-shot",
                    )
                    windowReveal.windowBattleId = battleId
                    windowReveal.windowPlayed = false
                }
                if (windowReveal.windowPlayed) {
                    Logger13.i(
                        "EnigmaRevealAnimHelper",
                        "playInWindow: already played battle=$battleId, skip",
                    )
                    return@forEach
                }
                Logger13.i("EnigmaRevealAnimHelper", "playInWindow: jsonLen=${json.length}")
                // Marked as played before the view is set up, so a later item routed to the same
                // window in this battle is skipped.
                windowReveal.windowPlayed = true
                var anim = windowReveal.windowAnimView
                if (anim == null) {
                    anim = JsonAnimView(container.context)
                    anim.id = View.generateViewId()
                    windowReveal.windowAnimView = anim
                    // Zero width and height with all four edges constrained to the parent (0 is
                    // ConstraintLayout's parent id) stretch the view over the whole container.
                    val params = ConstraintLayout.LayoutParams(0, 0)
                    params.topToTop = 0
                    params.bottomToBottom = 0
                    params.startToStart = 0
                    params.endToEnd = 0
                    container.addView(anim, params)
                }
                ViewUtils.updateVisibility(anim, View.VISIBLE)
                // Every playback clears any running view animation, restarts at frame 0, attaches
                // a new AnimTask listener and sets the json, and only then calls play.
                anim.clearAnimation()
                anim.setStartFrame(0)
                val monitor = AnimTask(anim)
                anim.player.addListener(monitor)
                anim.setJson(json)
                anim.player.play()
            } else {
                // Below the bar no view is created. A missing view just skips this item.
                val anim = findBelowBarView(builtItem.isSelf) as JsonAnimView?
                val json = builtItem.json
                if (anim == null) {
                    Logger13.w("EnigmaRevealAnimHelper", "playBelowBar: anchor null, cannot play")
                    return@forEach
                }
                Logger13.i(
                    "EnigmaRevealAnimHelper",
                    "playBelowBar: anchor=${anim.id} jsonLen=${json.length}",
                )
                ViewUtils.updateVisibility(anim, View.VISIBLE)
                // Fit and position are set on every play because the view is shared and not
                // created here.
                anim.setObjectFit(ObjectFitMode.CONTAIN)
                anim.setObjectPosition(ObjectPositionMode.TOP)
                anim.clearAnimation()
                anim.setStartFrame(0)
                val monitor = AnimTask(anim)
                anim.player.addListener(monitor)
                anim.setJson(json)
                anim.player.play()
            }
        }
    }

    override fun run() {
        TraceLogger.beginSection("MatchResultAnimationComponent@3ead.show$2")
        // Exceptions for which ExceptionFilter.isHandled returns true are swallowed, so endSection
        // still runs. Any other exception propagates out of run.
        try {
            playBySceneReveal()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceLogger.endSection("MatchResultAnimationComponent@3ead.show$2")
    }
}
