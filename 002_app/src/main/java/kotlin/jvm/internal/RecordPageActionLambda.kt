/*
 * Packs seven deferred UI actions for the album and record flows into one no-argument callable.
 * Each constructor stores a caseIndex, one object in captured1 and a flag in captured2, and
 * invoke() casts captured1 back according to caseIndex. The cases update the shared selection
 * state, finish a photo preview's loading, log a cancelled upload and reopen the album, toggle a
 * dialog close icon, show a prompt bar on an album scene, and show or hide a container based on
 * its children's visibility. caseIndex must agree with the constructor's argument type, or a cast
 * in invoke() fails.
 */
package kotlin.jvm.internal

import app.AlbumScene
import app.ContainerLayout
import app.LambdaBase
import app.ui.LayoutTask
import app.ui.ListUtils3
import app.ui.LoadingState4
import app.ui.MathUtils2
import app.ui.PhotoPreview
import app.PromptBarView
import app.SelectionState
import app.ui.TaskStatus2
import app.ui.UploadTracker
import app.ui.ViewVisibility2

import adapters.ClickListenerLambda

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.aweme.shortvideo.mediaselector.experiments.PrivateAlbumKeepSecondaryPopupExperiment
import com.ss.android.ugc.aweme.shortvideo.mediaselector.experiments.PrivateAlbumSelectPhotosPopupCTAExperiment
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

import kotlin.jvm.functions.Function0

// Each constructor captures the values used by one case of invoke().
open class RecordPageActionLambda : LambdaBase, Function0<Any?> {
    /**
     * Any value outside 0 to 6 makes invoke() return null.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    var captured1: Any? = null

    /**
     * Flag whose meaning depends on the case: selection mode, status reset, private album, close
     * icon, prompt text choice, or whether to update the container.
     */
    @JvmField
    var captured2: Boolean = false

    /**
     * Always sets the flag to false, so a case reading captured2 on an object captured here sees
     * false.
     */
    constructor(loadingState: LoadingState4?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured1 = loadingState
        this.captured2 = false
    }

    constructor(photoPreview: PhotoPreview?, flag: Boolean, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured1 = photoPreview
        this.captured2 = flag
    }

    constructor(layoutTask: LayoutTask?, flag: Boolean, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured1 = layoutTask
        this.captured2 = flag
    }

    constructor(scene: AlbumScene?, flag: Boolean, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured1 = scene
        this.captured2 = flag
    }

    constructor(list: List<*>?, flag: Boolean, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured1 = list
        this.captured2 = flag
    }

    constructor(flag: Boolean, container: ContainerLayout?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.captured2 = flag
        this.captured1 = container
    }

    final override fun invoke(): Any? = when (caseIndex) {
        // Stores a new ArrayList of the list sliced to range 0..0 as the selection, or null for a
        // null list; the mode becomes 1 when the flag is set, else 2.
        0 -> {
            val list = captured1 as List<*>?
            val index = if (list != null) ListUtils3.slice(list, 0..0) else null
            SelectionState.selectedItems.value = if (index != null) ArrayList(index) else null
            SelectionState.mode.value = if (captured2) 1 else 2
            Unit
        }
        // Ends loading; with the flag set it also resets the status to 0 with empty text and
        // recolors the background.
        1 -> {
            (captured1 as PhotoPreview).setLoading(false)
            if (captured2) {
                (captured1 as PhotoPreview).setStatus(0, "")
                (captured1 as PhotoPreview).backgroundView?.setBackgroundColor(-16777216)
            }
            Unit
        }
        // Reports a cancelled task for the record page type, which is null when there is no
        // optional config. The album reopens only when the keep-secondary-popup experiment is on
        // and the select-photos CTA experiment is off.
        2 -> {
            val recordPageOptionalConfig: RecordPageOptionalConfig? =
                (captured1 as LayoutTask).shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig
            UploadTracker.report(
                recordPageOptionalConfig?.exteriorRecordPageType,
                TaskStatus2.CANCELLED,
            )
            if (PrivateAlbumKeepSecondaryPopupExperiment.isEnabled() && !PrivateAlbumSelectPhotosPopupCTAExperiment.isEnabled()) {
                (captured1 as LayoutTask).openAlbum(showPrivateAlbum = captured2)
            }
            Unit
        }
        // Opens the album with no experiment check, unlike case 2.
        3 -> {
            (captured1 as LayoutTask).openAlbum(showPrivateAlbum = captured2)
            Unit
        }
        // Passes the flag to showCloseIcon; nothing happens when there is no dialog wrapper.
        4 -> {
            val wrapper: CreativeDialogWrapper? = (captured1 as LoadingState4).dialogWrapper
            wrapper?.showCloseIcon(captured2)
            Unit
        }
        5 -> {
            val scene = captured1 as AlbumScene
            // Skips all work once the scene's view is destroyed or its lifecycle is DESTROYED, so
            // no view is created for a dead scene.
            if (!scene.mViewDestroyed && scene.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The prompt bar is created on first use and reused by later calls.
                if (scene.promptView == null) {
                    scene.promptView = PromptBarView(scene.requireSceneContext())
                }
                val promptView = scene.promptView
                if (promptView != null) {
                    // The flag chooses between two text resources.
                    if (captured2) {
                        promptView.textView?.setText(2131859029)
                    } else {
                        promptView.textView?.setText(2131857895)
                    }
                    promptView.setClickListener(ClickListenerLambda(scene, 133))
                    val mView = scene.mView
                    // If the bar is already a child of the scene's view it is only brought to
                    // front, so the same view is never added twice; otherwise it is added only
                    // when the view is a ViewGroup.
                    if (mView is ViewGroup && mView.indexOfChild(promptView) != -1) {
                        promptView.bringToFront()
                    } else {
                        val parent = scene.mView
                        if (parent is ViewGroup) {
                            parent.addView(promptView)
                        }
                    }
                }
            }
            Unit
        }
        6 -> {
            // Without the flag the container is left untouched.
            if (captured2) {
                // The container is shown only while at least one of its children is visible.
                val container = captured1 as ContainerLayout?
                if (MathUtils2.range(0, container?.childCount ?: 0).any {
                        val childAt = container?.getChildAt(it)
                        childAt != null && childAt.visibility == 0
                    }
                ) {
                    ViewVisibility2.show(captured1 as ContainerLayout?)
                } else {
                    ViewVisibility2.hide(captured1 as ContainerLayout?)
                }
            }
            Unit
        }
        else -> null
    }
}
