/*
 * Wraps a presenter that is created on first access and cast to OnThisDayStickerController, and
 * passes its own lifecycle on to it: onCreate and release call the presenter's matching methods.
 * Listeners are stored in lists grouped by a string key. animateOut works on the presenter's
 * sticker container and selector. It fades out views not yet tagged for removal, moves the
 * selector one step along its cycle order, and then fades the remaining untagged views back in.
 */
package app.ui

import android.view.View
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS258S0300000_36_I1
import online.lihon.tiktok.R
import Y.ARunnableS65S0200000_14_I1

class ForwardScene(
    val sceneId: Int,
    view: View,
    val scene: Scene,
    val media: ForwardMedia,
    val width: Int,
    val height: Int,
    override val diContainer: DiContainer,
    init: () -> Unit
) : BaseComponent(), DiContainerOwner, ComponentKeyS {
    /**
     * Built from view, this scene and init; none of these run until presenter is first read.
     */
    val presenterLazy = LazyFactory.lazy(AwS258S0300000_36_I1(view, this, init, 20))
    val listeners = mutableMapOf<String, MutableList<Function1<EventParams3, Unit>>>()
    /**
     * The cast runs on every read and throws if the lazy value is not an
     * OnThisDayStickerController.
     */
    private val presenter: OnThisDayStickerController
        get() = presenterLazy.value as OnThisDayStickerController
    companion object {
        const val MAX_ITEMS = 8
    }

    fun asComponent(): ComponentKeyS = this

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }
    override fun onCreate() {
        super.onCreate()
        presenter.onCreate()
    }
    /**
     * If nothing read presenter before, this read creates it just so it can be released.
     */
    override fun release() {
        presenter.onRelease()
    }
    override fun addListener(s: String, function: Function1<EventParams3, Unit>) {
        // The first call for a key creates its list, and the same function added twice is stored
        // twice.
        listeners.getOrPut(s) { mutableListOf() }.add(function)
    }
    // Fades out the current views, moves to the next selection and fades the remaining views back in.
    override fun animateOut() = presenter.let { controller ->
        controller.stickerContainer.children().forEachIndexed { _, bar ->
            if (bar.getTag(R.id.qbq) != "view_will_remove") {
                // The tag makes the second loop below, and any repeated animateOut, skip this view
                // while its fade is running.
                bar.setTag(R.id.qbq, "view_will_remove")
                // Takes 200 ms to reach alpha 0 and scale 0.9, and then the end action runs with
                // this view and the controller.
                bar.animate()
                    .alpha(0f)
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(200)
                    .withEndAction(ARunnableS65S0200000_14_I1(bar, controller, 102))
                    .start()
            }
        }
        controller.stickerSelector.run {
            // Advances only when something is selected and the order is non-empty. Example: with
            // four entries, index 3 becomes 0 and index -1 becomes 0.
            if (selectionState.value.value != -1 && cycleOrder.isNotEmpty()) {
                currentIndex = if (cycleOrder.isEmpty()) -1 else (currentIndex + 1) % cycleOrder.size
                // A -1 fallback is ignored by select, so the selection stays as it was.
                select(ListUtils2.getOrNull(currentIndex, cycleOrder) ?: -1)
            }
        }
        // Untagged views present at this point, including any that appeared after select, start at
        // alpha 0 and scale 0.9 and grow to full size over 200 ms.
        controller.stickerContainer.children().forEachIndexed { _, view ->
            if (view.getTag(R.id.qbq) != "view_will_remove") {
                view.applyAlpha(0f)
                view.applyScaleX(0.9f)
                view.applyScaleY(0.9f)
                view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
        }
    }
}
