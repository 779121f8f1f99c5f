/*
 * Wires a lazily created BookmarkView to seven ToolbarState2 live states, observing each for
 * lifecycleOwner at STARTED. Every observer first returns while
 * EditStateProviderFactory.isDisabled; most then copy the view's current panel config with a few
 * changed fields and hand the copy back through internalSelectorWithVectorNorm, so each update
 * keeps the fields set by the others. Two observers only touch red points, and reattachPanelView
 * moves the view within its parent.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.ui.state.LiveState

class EffectPanelHost(
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    val hostConfig: PanelHostConfig,
    val stateHolder: ToolbarState2
) {
    /**
     * isElementEditing is true only when hostConfig.shootMode is one of these four modes.
     */
    val recordModes = listOf(
        ShootModeHelper.defaultMode, "RecordShoot180s", "RecordBottomStory", "RecordBottomDMCamera"
    )

    /**
     * Created on first read, which happens in the first observer emission or reattachPanelView
     * call.
     */
    val panelView: BookmarkView by LazyFactory.create {
        BookmarkView(context)
    }

    val leftPanelView: KeyEvent by LazyFactory.create {
        KeyEvent(context)
    }

    val rightPanelView: KeyEvent by LazyFactory.create {
        KeyEvent(context)
    }

    init {
        val stateA: LiveState = stateHolder.liveState(ToolbarStateKeyA)
        stateA.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            // The warning flag is true exactly when setBarBackgroundInternal of the last state is
            // non-null.
            panelView.updateWarningYear(it.last.setBarBackgroundInternal != null)
        }
        val stateB: LiveState = stateHolder.liveState(ToolbarStateKeyB)
        stateB.observe(lifecycleOwner, Lifecycle.State.STARTED) { state ->
            if (EditStateProviderFactory.isDisabled) return@observe
            // If getPanelConfig() returns null, the copy is null and null is passed on.
            // showFollowLyricsItem needs multi-panel enabled and not multi-zone, so multi-panel on
            // in multi-zone shows the multi-effect item but hides follow lyrics; showRepartItem
            // falls back to false when getPanelConfig2() is null.
            val panelConfig = panelView.getPanelConfig()?.copy(
                isLyyicsClose = hostConfig.isLyyicsClose,
                isShowScrollerBar = hostConfig.isShowScrollerBar,
                showFollowLyricsItem = state.current.isMultiPanelEnabled && !LanuchModeHelper.isMultiZone(),
                showMultiEffectItem = state.current.isMultiPanelEnabled,
                isElementEditing = recordModes.contains(hostConfig.shootMode),
                liveId = hostConfig.liveId,
                shootMode = hostConfig.shootMode,
                gameInteractionType = state.current.touchEdge,
                scene = state.current.hideBlur,
                checkInteractionAbility = hostConfig.checkInteractionAbility,
                isLandscape = hostConfig.isLandscape,
                showRepartItem = panelView.getPanelConfig2()?.showRepartItem ?: false
            )
            panelView.internalSelectorWithVectorNorm(panelConfig)
            // 0 and 8 match View.VISIBLE and View.GONE, so both inflated views follow
            // isMultiPanelEnabled.
            ViewUtils.setVisibility(if (state.current.isMultiPanelEnabled) 0 else 8, panelView.touchEdge.inflate(), panelView.getIntersectCount().inflate())
        }
        val stateC: LiveState = stateHolder.liveState(ToolbarStateKeyC)
        stateC.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            val panelConfig = panelView.getPanelConfig()?.copy(isTakePictureSelected = it.last.homepageAnchor)
            panelView.internalSelectorWithVectorNorm(panelConfig)
        }
        val stateD: LiveState = stateHolder.liveState(ToolbarStateKeyD)
        stateD.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            val panelConfig = panelView.getPanelConfig()?.copy(
                isSmartCamera = it.last.band,
                showCustomPhoto = it.last.trackSet,
                showShadowLyricsItem = it.last.extractAuthor
            )
            panelView.internalSelectorWithVectorNorm(panelConfig)
        }
        val stateE: LiveState = stateHolder.liveState(ToolbarStateKeyE)
        stateE.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            // Skipped when the host supplies its own sticker resource; the elvis return also skips
            // the update when changedAvatars or its conversion is null.
            if (hostConfig.externalCustomStickerRes) return@observe
            val panelConfig = panelView.getPanelConfig()?.copy(
                externalCustomStickerRes = it.last.changedAvatars?.KmmPlatformInfoProviderAndroid() ?: return@observe
            )
            panelView.internalSelectorWithVectorNorm(panelConfig)
        }
        val stateF: LiveState = stateHolder.liveState(ToolbarStateKeyF)
        stateF.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            // orEmpty turns a null changedUsers into an empty value, so the call always runs.
            panelView.removeRedPointAfterItemClick(it.last.changedUsers.orEmpty())
        }
        val stateG: LiveState = stateHolder.liveState(ToolbarStateKeyG)
        stateG.observe(lifecycleOwner, Lifecycle.State.STARTED) {
            if (EditStateProviderFactory.isDisabled) return@observe
            panelView.hideRedPoint()
        }
    }

    /**
     * Acts only when the view has a ViewGroup parent: it moves the view into that same parent,
     * then makes the parent's first child, if any, visible.
     */
    fun reattachPanelView() {
        if (panelView.parent is ViewGroup) {
            (panelView.parent as? ViewGroup)?.apply {
                ViewUtils.moveInto(panelView, this)
                this.getChildAt(0)?.let { ViewUtils.setVisibility(0, it) }
            }
        }
    }
}
