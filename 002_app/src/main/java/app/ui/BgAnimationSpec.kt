/*
 * Element spec for a background animation that reads its duration and on/off switch from settings
 * once, holds the current animator and a running flag, and wires scene observers at construction.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationDurationSetting
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationSwitchSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS387S0200000_22_I1
import online.lihon.tiktok.R

class BgAnimationSpec(dataContext: app.ui.DataChannelHost): GroupableElementSpecImpl(R.id.tf2) {

    val animationDuration: Long = LivePublicScreenBgAnimationDurationSetting.getValidValue()
    /**
     * Both settings are read once, so a later change does not reach an existing spec.
     */
    val animationEnabled: Boolean = LivePublicScreenBgAnimationSwitchSetting.getValue()

    var bgAnimator: Animator? = null
    var animating = false

    /**
     * The alpha range defaults to 0.2 through 0.5 and stays mutable.
     */
    var startAlpha = 0.2f
    var endAlpha = 0.5f

    init {
        onAttach(AwS387S0200000_22_I1(dataContext, this, 101))

        addSceneObserver(app.ui.BgSceneObserver(this))
        // BgSceneObserver is always added, and the alpha observer only when the switch was on.
        if (animationEnabled) addSceneObserver(app.ui.BgAlphaSceneObserver(this))

    }



}
