/*
 * Combines the top bar, bottom toolbar and guide overlay states into one EditUILayerViewState, and
 * forwards ToolbarApi calls to the wrapped toolbar view model. Two settings flags, read when the
 * view model is constructed, decide which of these sources feed the combined state. The combined
 * flow is turned into an observable state on the main dispatcher's immediate variant.
 */
package com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel

import androidx.lifecycle.ViewModel
import app.ui.BasePlaceholder
import app.ui.BottomMusicSettings
import app.ui.CoroutineScopeFactory
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiDelegates
import app.ui.EditBottomUiHolder
import app.ui.EditTopUiHolder
import app.ui.EditTopViewState
import app.ui.EditUiLayerSettings
import app.ui.FlowOps
import app.ui.MainDispatcherHolder
import app.ui.ObservableState
import app.ui.ObservableStates
import app.ui.SharingPolicies
import app.ui.SocialEditModelHelper
import app.ui.ToolbarApi
import app.ui.ToolbarEvent
import app.ui.ToolbarState3
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.edit.component.guide.EditGuideOverlayApi
import com.ss.android.ugc.aweme.social.creation.edit.component.toparea.SocialEditTopUIApi

/**
 * Editor 主 UI 容器 ViewModel
 * 组合顶部、底部和引导浮层的状态为统一的 EditUILayerViewState
 */
class EditUILayerViewModel(
    override val diContainer: DiContainer,
    val toolbarViewModel: ToolbarApi
) : ViewModel(), ToolbarApi, DiContainerOwner {

    val topUiHolder: EditTopUiHolder by lazy {
        EditTopUiHolder(diContainer)
    }

    val bottomUiHolder: EditBottomUiHolder by lazy {
        EditBottomUiHolder(diContainer)
    }

    val editModel: VideoPublishEditModel by lazy {
        diContainer.get(VideoPublishEditModel::class.java, null)
    }

    val socialEditTopComponent: SocialEditTopUIApi? by DiDelegates.optional(diContainer, SocialEditTopUIApi::class.java, null)

    val guideOverlayComponent: EditGuideOverlayApi? by DiDelegates.optional(diContainer, EditGuideOverlayApi::class.java, null)

    val isCommerceMusic: Boolean by lazy {
        // False when the model has no music.
        editModel.creativeModel.musicBuzModel.music?.isCommerceMusic ?: false
    }

    // UI 层级状态管理
    val uiLayerState = run {
        // With the layer setting off, the top part is a fixed EditTopViewState(0) that no code
        // here updates.
        val topState = if (EditUiLayerSettings.isEnabled()) {
            topUiHolder.uiState
        } else {
            ObservableStates.create(EditTopViewState(0))
        }
        // With the layer setting on, the bottom part is the holder's live state whatever the music
        // setting says. With the layer setting off and the music setting on, it is a fixed state
        // carrying the music's commerce flag (null when there is no music) and the music-limited
        // check. With both off, it is ToolbarState3(false).
        val bottomState = if (BottomMusicSettings.isEnabled()) {
            if (EditUiLayerSettings.isEnabled()) {
                bottomUiHolder.uiState
            } else {
                ObservableStates.create(
                    ToolbarState3(
                        false,
                        editModel.creativeModel.musicBuzModel.music?.isCommerceMusic,
                        SocialEditModelHelper.isMusicLimited(editModel)
                    )
                )
            }
        } else if (EditUiLayerSettings.isEnabled()) {
            bottomUiHolder.uiState
        } else {
            ObservableStates.create(ToolbarState3(false))
        }
        // Without an overlay component, the third input is a constant null, so guideOverlay stays
        // null.
        val guideOverlayFlow = guideOverlayComponent?.overlayState()
            ?: ObservableStates.create<BasePlaceholder?>(null)
        // The lambda maps one value from each of the three inputs into a single view state.
        val combined = FlowOps.combine(
            topState,
            bottomState,
            guideOverlayFlow
        ) { topViewState, toolbarState, guideOverlayState ->
            EditUILayerViewState(
                topViewState = topViewState,
                bottomViewState = toolbarState,
                guideOverlay = guideOverlayState
            )
        }
        val scope = CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher.immediate())
        // Until the combined flow produces a value, readers see a state built entirely from
        // default values.
        FlowOps.toState(
            combined,
            scope,
            SharingPolicies.defaultPolicy,
            EditUILayerViewState(EditTopViewState(), ToolbarState3(), null)
        )
    }

    /**
     * Both overrides only delegate, so the toolbar state and expand handling live in the wrapped
     * instance.
     */
    override fun toolbarUiState(): ObservableState<ToolbarEvent> {
        return toolbarViewModel.toolbarUiState()
    }

    override fun onExpandClick(expanded: Boolean, animate: Boolean) {
        toolbarViewModel.onExpandClick(expanded, animate)
    }
}
