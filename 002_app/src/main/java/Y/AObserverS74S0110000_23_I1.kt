/*
 * A LiveData observer that sends each change to one of two static handlers, chosen by the
 * dispatchIndex fixed at construction; any other index ignores the change. Handler 0 treats target
 * as a TextToImageChooseScene and ignores the emitted value. When ExperimentFlags.exitActionMode()
 * is nonzero it closes whatever is open (the action menu, or a visible preview together with the
 * scene), or else shows a three-entry action menu; when it is zero it cancels the pending publish
 * and finishes. Handler 1 treats target as an AudioTask and binds it once on true. autoLoad is
 * shared: handler 0 passes it to the menu's second action, and handler 1 uses it to decide whether
 * to start loading.
 */
package Y

import android.view.View
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import kotlin.jvm.internal.AwS125S0110000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R
import shared.AudioTask
import shared.ExperimentFlags
import shared.ListFactory
import shared.PublishHelper

/**
 * target is cast to a different type for each dispatchIndex, so an index paired with the wrong
 * object throws a ClassCastException on the first change.
 */
open class AObserverS74S0110000_23_I1(target: Any?, autoLoad: Boolean, dispatchIndex: Int) : Observer<Any?> {
    @JvmField
    val dispatchIndex: Int = dispatchIndex

    @JvmField
    var target: Any? = target

    @JvmField
    var autoLoad: Boolean = autoLoad

    final override fun onChanged(value: Any?) {
        when (dispatchIndex) {
            0 -> `onChanged$0`(this, value)
            1 -> `onChanged$1`(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS74S0110000_23_I1, value: Any?) {
            // A nonzero flag value asks the scene to confirm or close open UI step by step; zero
            // exits directly through the branch below.
            if (ExperimentFlags.exitActionMode() != 0) {
                if ((observer.target as TextToImageChooseScene).actionMenu().isShowing()) {
                    (observer.target as TextToImageChooseScene).actionMenu().dismissDialog()
                } else {
                    val previewScene = (observer.target as TextToImageChooseScene).previewScene
                    if (previewScene != null) {
                        val previewVisible = previewScene.previewVisible()
                        // The preview counts as visible only when its LiveData holds exactly true;
                        // a null value falls through to showing the menu.
                        if (previewVisible != null && previewVisible.value == true) {
                            val currentPreview = (observer.target as TextToImageChooseScene).previewScene
                            currentPreview?.close()
                            (observer.target as TextToImageChooseScene).finish()
                            return
                        }
                    }
                    // Without a view or the anchor view the menu is not shown and the handler
                    // returns at the end of the branch, so nothing happens.
                    val view = (observer.target as TextToImageChooseScene).mView
                    if (view != null) {
                        val findViewById = view.findViewById<View>(R.id.bs3)
                        if (findViewById != null) {
                            val textToImageChooseScene = observer.target as TextToImageChooseScene
                            val autoLoad = observer.autoLoad
                            textToImageChooseScene.actionMenu().setAnchor(findViewById)
                            // The three lists are matched by position (icon, string resource,
                            // action), so they must keep the same length and order.
                            textToImageChooseScene.actionMenu().show(
                                ListFactory.listOf(R.raw.icon_trash_bin, R.raw.icon_pen, R.raw.icon_draft),
                                ListFactory.listOf(2131830231, 2131836367, 2131830236),
                                ListFactory.listOf<Function0<*>>(
                                    AwS526S0100000_23_I1(textToImageChooseScene, 377),
                                    AwS125S0110000_23_I1(textToImageChooseScene, autoLoad, 5),
                                    AwS526S0100000_23_I1(textToImageChooseScene, 380)
                                )
                            )
                            return
                        }
                    }
                }
                return
            }
            // The publish is cancelled before the preview is closed and the scene finished.
            val editModel = (observer.target as TextToImageChooseScene).editModel
            PublishHelper.cancelPendingPublish(editModel)
            val previewScene = (observer.target as TextToImageChooseScene).previewScene
            previewScene?.close()
            (observer.target as TextToImageChooseScene).finish()
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS74S0110000_23_I1, value: Any?) {
            // A non-null cast, so a null emission throws; false is ignored.
            if (value as Boolean) {
                val audioTask = observer.target as AudioTask
                // The initialized flag makes binding happen once. It is set even when controller()
                // returns null, so later emissions never retry.
                if (!audioTask.initialized) {
                    val controller = audioTask.controller()
                    controller?.bind((observer.target as AudioTask).currentConfig())
                    val currentTask = observer.target as AudioTask
                    currentTask.initialized = true
                    // Loading can start only on the first true emission.
                    if (observer.autoLoad) {
                        currentTask.startLoad()
                    }
                }
            }
        }
    }
}
