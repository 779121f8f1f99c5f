/*
 * Hosts the album's next-step action and its observer. onNextClick forwards the press to the
 * injected AlbumNextStepApi, tagged as NEXT_BTN. onCreate launches NextStepStateObserver in
 * lifecycleScope so that the observer runs with this component's lifecycle. State starts as a
 * default InterestCardState. The view model, selection config and selection-data API are resolved
 * from diContainer on access, for use by code that holds this component.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.ugc.aweme.creation.base.AlbumSelectionConfigModel

class AlbumNextStepFragment(
    parent: ParentScene,
    override val diContainer: DiContainer,
    val isMultiSelect: Boolean
) : BaseComponent<ActionHolder6, ListPresenterHost, InterestCardState, ActionHolder2>(parent),
    ActionHolder6,
    DiContainerOwner {

    val viewModel: ChooseMediaViewModel by DiExtensions.diOf(diContainer, ChooseMediaViewModel::class.java, null)
    val selectionConfig: AlbumSelectionConfigModel by DiExtensions.diOf(diContainer, AlbumSelectionConfigModel::class.java, null)
    val albumSelectionDataApi: AlbumSelectionDataApi by DiExtensions.diOf(diContainer, AlbumSelectionDataApi::class.java, null)
    private val nextStepApi: AlbumNextStepApi by DiExtensions.diOf(diContainer, AlbumNextStepApi::class.java, null)

    override val stateProvider: () -> InterestCardState = { InterestCardState() }
    override val actionHolderProvider: () -> ActionHolder2 = { ActionHolder2(this) }
    override val viewProvider: () -> ListPresenterHost = { ListPresenterHost(this) }

    fun onNextClick() {
        // Passes false and an empty callback, so this method itself does nothing once the step
        // finishes.
        nextStepApi.performNextStep(NextStepTrigger.NEXT_BTN, false) { }
    }

    override fun onCreate() {
        super.onCreate()
        // The observer runs in lifecycleScope and is therefore bound to this component's
        // lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, NextStepStateObserver(this, null), 3)
    }
}
