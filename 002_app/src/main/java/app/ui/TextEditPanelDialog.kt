package app.ui

import android.animation.AnimatorListenerAdapter

import be.BaseComponent

import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1

class TextEditPanelDialog(scene: SceneHost?, diContainer: DiContainer) :
    BaseComponent<ColorViewModel, TextEditPanelHostScene, AnimationInfoHolder, TextEditHostCallbacks>(scene),
    DiContainerOwner,
    ColorViewModel {

    @JvmField
    val container: DiContainer = diContainer
    @JvmField
    val viewModelFactory: () -> AnimationInfoHolder = AFwS161S0000000_36_I1.`get$arr$`(382)
    @JvmField
    val stateFactory: () -> TextEditHostCallbacks = AFwS161S0000000_36_I1.`get$arr$`(383)

    override fun getViewModelProvider() = viewModelFactory

    override fun getStateProvider() = stateFactory

    override fun getDiContainer() = container

    override fun isShowing(): Boolean {
        return (getState() as AnimationInfoHolder).visibility == VisibilityState5.VISIBLE
    }

    override fun dismiss() {
        dispatch(AFwS213S0000000_36_I1.`get$arr$`(414))
    }

    override fun showWithAnimation(animatedView: AnimatedView5, adapter: AnimatorListenerAdapter) {
        show()
        dispatch(AwS401S0200000_36_I1(animatedView, adapter, 115))
    }

    companion object {
        const val STABILITY = 8
    }
}
