/*
 * Presenter for the crop panel that keeps panel visibility and output scale in a
 * TimedProgressState, applying each update through setState on a copy of the previous state. A
 * bound CropState is only stored here.
 */
package app.ui

import base.BaseComponent
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.croppanel.CropPanelScene

class CropPanelPresenter(parent: ParentScene, diContainer: DiContainer) :
    BaseComponent<CropPanelSlotApi, CropPanelScene, TimedProgressState, CropPanelCallbacks>(parent),
    DiContainerOwner,
    CropPanelSlotApi {

    private var cropState: CropState? = null

    override val diContainer: DiContainer = diContainer

    override fun initialStateFactory(): () -> TimedProgressState = { TimedProgressState() }

    /**
     * The default callbacks ignore both crop-change arguments, so nothing reacts until real
     * callbacks are supplied.
     */
    override fun callbacksFactory(): () -> CropPanelCallbacks = { CropPanelCallbacks { _, _ -> } }

    override fun setPanelVisible(visible: Boolean) {
        setState { copy(isPanelVisible = visible) }
    }

    override fun setOutputScale(scale: MatrixScale) {
        setState { copy(outputScale = scale) }
    }

    override fun bindCropState(state: CropState) {
        cropState = state
    }

    companion object {
        const val DARK_CARD_COLORS = 8
    }
}
