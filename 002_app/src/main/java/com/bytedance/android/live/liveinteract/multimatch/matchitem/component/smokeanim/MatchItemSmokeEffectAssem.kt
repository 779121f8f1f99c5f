/*
 * Drives the smoke and blood-fog overlays on a match item. playSmokeAnimation fades the smoke
 * toward half opacity and showSmoke toward full; the two blood-fog methods show a fog image at
 * full or half image alpha, and when they hide the fog they also fade the smoke through the
 * matching smoke method. Views and the data channel are bound in onViewCreated, so smoke and fog
 * calls made before that find null views and either return early or do nothing. Each smoke path
 * asks the match service for MATCH_START and hides the smoke view when the match has not started.
 * Fades run through ObjectAnimator on View.ALPHA, starting from the view's current alpha. The
 * assem registers itself with AbilityLocator when its parent is set, and provideAbility returns
 * the assem itself for one requested name.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim

import X._01g8
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnimatedImageView
import app.ui.AssemState3
import app.ui.BattleState
import app.ui.EffectState2
import app.ui.ImageLoadCallback
import app.ui.ImageLoader2
import app.ui.LazyValue3
import app.ui.LottieLoadCallback
import app.ui.Logger13
import app.ui.MusicEffectRegistry
import app.ui.ServiceLocator18
import app.ui.SmokeEffectManager
import app.ui.SmokeEffectType
import app.ui.UuidUtils
import app.ui.ViewModelFactory2
import app.ui.ViewUtils

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.UUID

import online.lihon.tiktok.R

class MatchItemSmokeEffectAssem : UISlotAssem(), ISmokeAnimationAbility, AbilityProvider {
    /**
     * Taken from the view model in onViewCreated. It is read for the smoke-card and debuff effect
     * states, and its observers are removed in onDestroy.
     */
    var dataChannel: DataChannel? = null
    var bloodFogView: AnimatedImageView? = null
    /**
     * Cached from featureEnabledCache in onViewCreated. It is passed to the SmokeEffectManager
     * calls made when the smoke hides.
     */
    var smokeCardFlag = false
    /**
     * Set by bindSession and reset to the empty UUID in onDestroy.
     */
    var sessionId = UuidUtils.emptyUuid()
    /**
     * Bound to R.id.mur in onViewCreated. Its alpha also serves as the show/hide state: the guards
     * compare it against 0, 0.5 and 1.
     */
    var smokeView: _01g8? = null
    /**
     * Lazily creates the AssemState3 view model. It is first read in onViewCreated, for the data
     * channel and the feature flag.
     */
    val dataProvider = LazyValue3<AssemState3>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, AssemState3::class.java, null)
    )

    override
    val layoutId get() = R.layout.hc1

    /**
     * Fades the smoke up to half opacity or out. The guards run in this order: missing view,
     * active debuff effect, match not started (which also hides the view), hiding when already at
     * 0, and showing when alpha is already 0.5 or more. Showing resets alpha to 0 and reloads the
     * Lottie file; hiding fades from the current alpha, e.g. 0.5 → 0 over 530 ms.
     */
    override fun playSmokeAnimation(isAppear: Boolean) {
        if (smokeView == null) {
            Logger13.logMessage("healthBar smoke view null")
            return
        }
        if(dataChannel?.getData(BattleSmokeDebuffChannel::class.java) == EffectState2.EFFECTING) {
            Logger13.logMessage("animation state effecting")
            return
        }
        if (ServiceLocator18.getMatchService().getMatchSession(false) != BattleState.MATCH_START) {
            smokeView?.let {
                ViewUtils.setVisibilityOf(8, it)
            }
            Logger13.logWarning("MatchItemSmoke", "state error")
            return
        }
        if (!isAppear && smokeView?.alpha == 0f) {
            Logger13.logMessage("show anim false")
            return
        }
        // A null alpha counts as 0, so only a view already at 0.5 or above is skipped.
        if (isAppear && smokeView?.alpha ?:.0f >= .5f) {
            Logger13.logMessage("show anim true, alpha in progress")
            return
        }
        // Hiding calls removeEffect and then refreshEffect for the SMOKE_CARD type before the fade
        // starts.
        if (!isAppear) {
            Logger13.logInfo("MatchItemSmoke", "Self_Smoke_show_end")
            SmokeEffectManager.removeEffect(SmokeEffectType.SMOKE_CARD.value, smokeCardFlag)
            SmokeEffectManager.refreshEffect(SmokeEffectType.SMOKE_CARD.value, smokeCardFlag)
        } else {
            smokeView?.let {
                ViewUtils.setVisibilityOf(View.VISIBLE, it)
            }
            smokeView?.let { ViewUtils.setAlpha(it, .0f) }
            ImageLoader2.loadLottieAnimation(
                smokeView,
                "tiktok_live_interaction_demand_11",
                "match_blood_smoke_anim_15z.zip", true,
                LottieLoadCallback(this, true)
            )
            Logger13.logInfo("MatchItemSmoke", "Self_Smoke_show_start")
            smokeView?.setRepeatCount(-1)
        }
        // This is read after the appear branch has reset alpha, so the fade starts from wherever
        // that reset left the view.
        val startAlpha = smokeView?.alpha ?: .0f
        val endAlpha = if (isAppear) 0.5f else .0f

        Logger13.logDebug(
            "MatchItemSmoke", """self smoke startAlpha = $startAlpha end =${endAlpha}"""
        )
        val animator = ObjectAnimator.ofFloat(smokeView, View.ALPHA, startAlpha, endAlpha)
            .apply {
                duration = 530
            }
        ViewUtils.startAnimator(animator)

    }

    /**
     * Shows the fog image at full image alpha, or hides it. Hiding first fades the smoke through
     * showSmoke, even when the fog view is missing.
     */
    override fun showBloodFog(isAppear: Boolean) {
        if (!isAppear) {
            showSmoke(false)
        }
        if (bloodFogView == null) return

        if (isAppear) {
            ViewUtils.setVisibility(bloodFogView!!, View.VISIBLE)
            bloodFogView?.let {
                ViewUtils.setImageAlpha(it, 1.0f)
            }
            ImageLoader2.loadImage(
                bloodFogView,
                "tiktok_live_match_redesign_resource_2",
                "live_battle_blood_fog.png",
                ImageView.ScaleType.CENTER_CROP,
                ImageLoadCallback(this, false)
            )
        } else {
            ViewUtils.setVisibility(bloodFogView!!, View.GONE)
        }
    }

    /**
     * Half-strength variant: the fog image alpha is 0.5 and the image callback gets true instead
     * of false. Hiding fades the smoke through playSmokeAnimation instead of showSmoke.
     */
    override fun showBloodFogHalf(isAppear: Boolean) {
        if (!isAppear) {
            playSmokeAnimation(false)
        }
        if (bloodFogView == null) return

        if (isAppear) {
            ViewUtils.setVisibility(bloodFogView!!, View.VISIBLE)
            bloodFogView?.let {
                ViewUtils.setImageAlpha(it, .5f)
            }
            ImageLoader2.loadImage(
                bloodFogView,
                "tiktok_live_match_redesign_resource_2",
                "live_battle_blood_fog.png",
                ImageView.ScaleType.CENTER_CROP,
                ImageLoadCallback(this, true)
            )
        } else {
            ViewUtils.setVisibility(bloodFogView!!, View.GONE)
        }


    }

    /**
     * Fades the smoke to full opacity or out. Unlike playSmokeAnimation, the alpha guards run
     * before the match-state check, and the debuff channel is not consulted.
     */
    override fun showSmoke(isAppear: Boolean) {
        // 烟雾显示
        if(smokeView == null) {
            Logger13.logWarning("MatchItemSmoke", "smoke view null")
            return
        }
        if (isAppear && smokeView?.alpha == 1.0f) {
            Logger13.logWarning("MatchItemSmoke", "already showed")
            return
        }
        if (!isAppear && smokeView?.alpha == 0f) {
            Logger13.logWarning("MatchItemSmoke", "show anim false")
            return
        }
        if (ServiceLocator18.getMatchService().getMatchSession(false) != BattleState.MATCH_START) {
            Logger13.logWarning("MatchItemSmoke", "state error")
            smokeView?.let {
                ViewUtils.setVisibilityOf(8, it)
            }
            return
        }
        if (isAppear) {
            smokeView?.let {
                ViewUtils.setVisibilityOf(View.VISIBLE, it)
            }
            smokeView?.let { ViewUtils.setAlpha(it, .0f) }


            ImageLoader2.loadLottieAnimation(
                smokeView,
                "tiktok_live_interaction_demand_11",
                "match_blood_smoke_anim_15z.zip", true,
                LottieLoadCallback(this, false)
            )
            smokeView?.setRepeatCount(-1)
            Logger13.logDebug("MatchItemHealthbar", "init smoke lottie")
        } else {
            SmokeEffectManager.removeEffect(SmokeEffectType.SMOKE_CARD.value, smokeCardFlag)
            SmokeEffectManager.refreshEffect(SmokeEffectType.SMOKE_CARD.value, smokeCardFlag)
        }
        // Worked case: while the smoke card effect runs, hiding from 1.0 ends at 0.5 after 260 ms.
        // Without that effect, the same fade goes from 1.0 to 0 over 530 ms.
        val startAlpha = smokeView?.alpha ?: .0f
        var endAlpha = if (isAppear) 1.0f else .0f
        val smokeCardEffecting =
            dataChannel?.getData(BattleSmokeCardEffectChannel::class.java) == EffectState2.EFFECTING
        val duration = if(smokeCardEffecting) 260L else 530L
        // While the smoke card effect runs, hiding only fades down to half
        if(smokeCardEffecting && !isAppear) {
            endAlpha = .5f
        }

        Logger13.logDebug("MatchItemHealthbar", "show Appear Animation---")
        val animator = ObjectAnimator.ofFloat(smokeView, View.ALPHA, startAlpha, endAlpha)
            .apply {
                setDuration(duration)
            }
        ViewUtils.startAnimator(animator)
    }

    /**
     * Clears the session and leaves the smoke hidden at alpha 0. The observers are removed before
     * super.onDestroy.
     */
    override fun onDestroy() {
        sessionId = UuidUtils.emptyUuid()
        smokeView?.let {
            ViewUtils.setVisibilityOf(8, it)
        }
        smokeView?.let { ViewUtils.setAlpha(it, .0f) }
        dataChannel?.removeObserver(this)
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registering here lets AbilityLocator find this assem, e.g. for the locate call in
        // bindSession.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        dataChannel = dataProvider.value.dataChannel
        smokeCardFlag = dataProvider.value.featureEnabledCache
        dataProvider.value.dataChannel?.getData(RoomChannel::class.java)
        smokeView = view.findViewById(R.id.mur)
        bloodFogView = view.findViewById(R.id.m7x)
        // Any battle state other than MATCH_START fades the smoke out. showSmoke then re-checks
        // the match service itself and hides the view when the session has not started.
        dataChannel?.observe(BattleStateChannel::class.java, this) { state ->
            if (state != BattleState.MATCH_START) {
                showSmoke(false)
            }
        }
    }

    override
    fun provideAbility(abilityClass: String): Ability2? {
        // Matched by the hash of the requested ability's name
        return if (abilityClass.hashCode() == 1689262314) this else null
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Stores the session for this item, then hands the located ability and the multi-live and
     * linking flags to MusicEffectRegistry.
     */
    override fun bindSession(sessionId: UUID, isMultiLive: Boolean, isLinking: Boolean) {
        this.sessionId = sessionId
        MusicEffectRegistry.bindSession(
            AbilityLocator.locate(this),
            isMultiLive,
            isLinking
        )
    }
}
