package app.ui

import com.bytedance.als.LiveEvent
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import scene.SceneComponent

class StickerPanelViewModel(
        sceneHost: SceneHost,
        override val diContainer: DiContainer) :
        SceneComponent<StickerPanelController, StickerPanelFragment, StickerPanelState, StickerAction2>(sceneHost),
        StickerPanelController,
        DiContainerOwner {

    override fun isEnabled() = currentState().isEnabled

    override fun toggle() = setState(AFwS213S0000000_36_I1.`get$arr$`(431))

    override fun setEnabled(enabled: Boolean) = setState(AFwS213S0000000_36_I1.`get$arr$`(434))

    override fun reset() = setState(AFwS213S0000000_36_I1.`get$arr$`(432))

    override fun clear() {
        show()
        setState(AFwS213S0000000_36_I1.`get$arr$`(433))
    }

    override val stateProvider: () -> StickerPanelState = AFwS161S0000000_36_I1.`get$arr$`(394)

    override val actionProvider: () -> StickerAction2 = AwS539S0100000_36_I1(this, 1283)

    override val enabledEvent: StateObservable<Boolean> = select(StickerEnabledSelector)

    override var visibilityEvent: LiveEvent<Boolean> = SimpleLiveEvent()

}
