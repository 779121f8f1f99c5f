/*
 * Drives the audio effect edit screen. It keeps a lazily located preview service, a category page
 * event stream and its state. Binding an edit model applies a fresh effect source, stores the
 * model in EditModelHolder2 and then pushes a state copy. Category pages reach observers through
 * postCategoryPage.
 */
package com.ss.android.ugc.aweme.ftc.components.audioeffect

import app.ui.CategoryPageView
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.EditModelHolder2
import app.ui.EditPreviewApi2
import app.ui.EffectResultFactory
import app.ui.EventLiveData2
import app.ui.LazyValue
import app.ui.ViewModelLocator

import com.bytedance.als.LiveEvent
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

class FTCEditAudioEffectViewModel(
  override val diContainer: DiContainer
) :
  LifecycleAwareViewModel<FTCEditAudioEffectState>(),
  CategoryPageView,
  DiContainerOwner {

    val audioEffectServiceLazy: LazyValue<EditPreviewApi2> = ViewModelLocator.locate(this, EditPreviewApi2::class.java)
    val categoryPageEvent: LiveEvent<CategoryPageModel> = EventLiveData2()

    /**
     * Resolves the located service the first time it is read, not at construction.
     */
    private val audioEffectService: EditPreviewApi2
        get() = audioEffectServiceLazy.value

    override fun defaultState(): FTCEditAudioEffectState = FTCEditAudioEffectState()
    override fun show() {
        // Sets an unchanged copy of the current state at once.
        setStateImmediate { copy() }
    }

    override fun getCategoryPages(): LiveEvent<CategoryPageModel> = categoryPageEvent

    fun postCategoryPage(categoryPage: CategoryPageModel) {
        (getCategoryPages() as EventLiveData2<CategoryPageModel>).post(categoryPage)
    }

    override fun bindEditModel(videoPublishEditModel: VideoPublishEditModel) {
        // The effect source is applied before the model is stored, and the state copy is pushed
        // last.
        audioEffectService.applyEffectSource(EffectResultFactory.create())
        EditModelHolder2.setModel(videoPublishEditModel)
        setStateImmediate {
            copy()
        }
    }
}
