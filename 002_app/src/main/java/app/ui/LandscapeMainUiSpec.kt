/*
 * Registers one ElementSpecImpl per landscape element group and attaches the scene observer that
 * repositions or fades that group.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.MultiElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1

class LandscapeMainUiSpec(landscapeHost: LandscapeHost) : MultiElementSpecImpl<LandscapeMainUiSpec>(landscapeHost) {
    init {
        val immersive = ElementSpecImpl(ElementGroups.IMMERSIVE)
        // The immersive observer needs both the master landscape setting and the main UI
        // experiment. The main UI observer below needs only the master setting.
        if (GameLandscapeExperienceConfigSetting.isEnable() && GameLandscapeExperienceConfigSetting.isLandMainUiExp()) {
            immersive.addSceneObserver(LandscapeImmersiveObserver(landscapeHost))
        }
        registerElement(immersive)
        val mainUi = ElementSpecImpl(ElementGroups.MAIN_UI)
        if (GameLandscapeExperienceConfigSetting.isEnable()) {
            mainUi.addSceneObserver(LandscapeMainUiObserver(landscapeHost))
        }
        registerElement(mainUi)
        val toolbar = ElementSpecImpl(ElementGroups.TOOLBAR)
        toolbar.onAttach(AwS556S0100000_22_I1(landscapeHost, 347))
        // Toolbar, bottom and side get always-on ElementObserverWithGroup observers. Only toolbar
        // and bottom pass a host callback; side passes null.
        toolbar.addSceneObserver(ElementObserverWithGroup(0, 2, AwS556S0100000_22_I1(landscapeHost, 348), false))
        registerElement(toolbar)
        val bottom = ElementSpecImpl(ElementGroups.BOTTOM)
        bottom.addSceneObserver(ElementObserverWithGroup(2, 2, AwS556S0100000_22_I1(landscapeHost, 349), false))
        registerElement(bottom)
        val side = ElementSpecImpl(ElementGroups.SIDE)
        side.addSceneObserver(ElementObserverWithGroup(1, 6, null, false))
        registerElement(side)
        val menu = ElementSpecImpl(ElementGroups.MENU)
        // The MENU and ALPHA observers are added regardless of settings.
        menu.addSceneObserver(ProgrammedMenuFadeObserver(landscapeHost))
        registerElement(menu)
        val menu2 = ElementSpecImpl(ElementGroups.ALPHA)
        // Elements in the ALPHA group fade to alpha 0 while the keyboard is shown and back to 1
        // when it hides.
        menu2.addSceneObserver(AlphaAnimationObserver(landscapeHost))
        registerElement(menu2)
    }
}
