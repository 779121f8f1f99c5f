package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import common.ViewModelState
import common.ViewModelStateDefault
import common.ViewModelStateLoad

/**
 * View model holding the image list and load state in a ViewModelStateDefault; each setter
 * replaces one field through copy, leaving the other as it was, and paramsProvider is an optional
 * function set from outside that maps an image to string parameters.
 */
class SearchImageLandingPageVM : AssemViewModel() {
    @JvmField
    var paramsProvider: ((ImageData) -> Map<String, String>)? = null

    override fun defaultState(): ViewModelState {
        return ViewModelStateDefault(0)
    }

    public fun setImages(images: List<ImageData>) {
        vmDispatcher.getState()
        setStateImmediate { state: ViewModelStateDefault -> state.copy(images = images) }
    }

    public fun setLoadState(loadState: ViewModelStateLoad) : Unit {
        vmDispatcher.getState()
        setStateImmediate { state: ViewModelStateDefault -> state.copy(loadState = loadState) }
    }
}
