/*
 * Manages Spark-hosted Lynx popups inside a parent view, keeping at most one per ItemCallback3
 * position in the popups map. showPopup updates or replaces an existing bottom popup and refuses a
 * second popup at any other position. Otherwise it builds a SparkContext from the schema and
 * tracking params, loads the kit view and adds it to the parent. animatePopup handles removal,
 * sliding back into place and sliding out with a fade. removePopup hides the container, detaches
 * and destroys the kit view, and drops its map entry. To replace a bottom popup, showPopup calls
 * animatePopup with a finalAction that calls showPopup again once the old popup is removed.
 */
package app.ui

import Y.AlphaUpdateListener
import Y.HideAnimationAdapter
import Y.SlideOutEndListener
import Y.ViewPostRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import java.util.HashMap

class PopupViewManager {
    var animator: ObjectAnimator? = null
    var dismissAnimator: ObjectAnimator? = null
    /**
     * Holds one kit view per position; a key stays present from showPopup until removePopup.
     */
    val popups = HashMap<ItemCallback3, KitHost>()
    fun showPopup(
        position: ItemCallback3,
        data: LynxPopupData,
        context: Context,
        parent: ViewGroup?,
        viewModel: SeaPdpViewModel,
        addStatusCallback: () -> Unit,
        removeStatusCallback: () -> Unit,
    ) {
        // Only the bottom slot can be shown again. Any other position that is already in use logs
        // an error and is left unchanged.
        if (popups.containsKey(position)) {
            if (position != ItemCallback3.BOTTOM) {
                PopupLogger.error("showLynxPopup error: $position, data = $data")
                return
            }

            val existingPopup = popups[position]
            // When the URL matches the existing bottom popup, the template is pushed into the
            // current kit view instead of rebuilding it. If templateStr is null, nothing changes.
            if (UrlComparator.isSameUrl(existingPopup?.url, data.schema)) {
                val template = data.templateStr
                if (template != null) {
                    popups[position]?.kitView?.updateTemplate(template)
                }
                return
            }

            // Hide the current bottom popup first, then show the new one
            animatePopup(parent, position, null, false, finalAction = {
                showPopup(
                    ItemCallback3.BOTTOM,
                    data,
                    context,
                    parent,
                    viewModel,
                    addStatusCallback,
                    removeStatusCallback
                )
            })
            return
        }
        // A new bottom popup is skipped when the pack struct has announcements, unavailable-info
        // text or a Lynx creator module.
        if (position == ItemCallback3.BOTTOM) {
            viewModel.packStruct?.let {
                if (it.announcements != null) {
                    return
                }
                if ((it.unavailableInfo?.text != null) || it.lynxCreatorModule != null) {
                    return
                }
            }
        }

        // The entry track params are copied into a new HashMap, so adding the two keys does not
        // modify the view model's own map.
        val status = HashMap<String, Any?>(viewModel.enterParam?.trackParams ?: emptyMap()).apply {
            put("pdp_unique_id", viewModel.uniqueId)
            put("page_name", "product_detail")
        }
        val schema = data.schema
        // A null schema leaves the map unchanged and shows nothing.
        if (schema != null) {
            if (position == ItemCallback3.BOTTOM) {
                if (parent != null) {
                    ViewUtils.updateVisibility(4, parent)
                }
            } else if (parent != null) {
                ViewUtils.updateVisibility(0, parent)
            }
            val kitContext = SparkContext()
            kitContext.LJJLIIJ(schema)
            kitContext.LJJJZ("trackParams", ParamsConverter.convert(status))
            // The load and error listeners receive this manager, the position and the parent,
            // together with the matching status callback.
            kitContext.LJJJJZ(SparkLoadListener(data, position, this, parent, removeStatusCallback))
            kitContext.LJJJJZI(SparkErrorListener(position, this, parent, addStatusCallback))
            val kitHost = SparkLauncher(context, kitContext).createKitView(false)
            // The view model is registered on the kit's service locator before load() is called.
            kitHost.sparkContext?.findService(SparkServiceLocator::class.java)?.register(SeaPdpViewModel::class.java, viewModel)
            kitHost.load()
            // The layout params of -1 and -1 are MATCH_PARENT for both width and height.
            parent?.addView(kitHost, ViewGroup.LayoutParams(-1, -1))
            // The popup is recorded even when parent is null, so the position counts as occupied.
            popups[position] = kitHost
        }
    }

    // direction: null = remove, 0 = slide back into place, 1 = slide out and fade
    fun animatePopup(
        container: View?,
        position: ItemCallback3,
        direction: Int?,
        isNewItem: Boolean? = false,
        startAnimationCallback: (() -> Unit)? = null,
        finalAction: (() -> Unit)? = null,
        endAnimationCallback: (() -> Unit)? = null
    ) {
        // A null or non-ViewGroup container ends the call before finalAction runs, so a pending
        // replacement show is dropped.
        if (container !is ViewGroup) return
        // A new bottom item skips animation; its start and end callbacks run in a runnable posted
        // to the container.
        if (position == ItemCallback3.BOTTOM && isNewItem == true) {
            HandlerHook.viewPost(container, ViewPostRunnable(container, this) {
                startAnimationCallback?.let { it() }
                endAnimationCallback?.let { it() }
            })
            return
        }
        when (direction) {
            null -> {
                // A non-bottom popup is removed at once, and finalAction is not called.
                if (position != ItemCallback3.BOTTOM) {
                    removePopup(container, position)
                    return
                }
                // Removal happens before finalAction. The replacement call from showPopup
                // therefore finds the bottom key gone and builds a new popup instead of looping
                // back into replacement.
                HandlerHook.viewPost(container, ViewPostRunnable(container, this) {
                    removePopup(container, position)
                    finalAction?.let { it() }
                    endAnimationCallback?.let { it() }
                })
            }

            0 -> {
                // This direction, like the slide-out below, runs only on a visible container;
                // otherwise nothing happens, not even removal.
                if (container.visibility == View.VISIBLE) {
                    val translationYProperty = View.TRANSLATION_Y
                    val currentValue = container.translationY
                    // Animates translationY from its current value back to 0 over 400 ms; for
                    // example, an offset of 150 px returns to 0.
                    val showAnimator = ObjectAnimator.ofFloat(container, translationYProperty, currentValue, 0f).apply {
                        interpolator = PathInterpolator(0.42f, 0.0f, 0.75f, 0.53f)
                        duration = 400
                        addListener(HideAnimationAdapter(this@PopupViewManager, container, position))
                    }
                    ViewUtils.startAnimator(showAnimator)
                }
            }

            1 -> {
                if (container.visibility == View.VISIBLE) {
                    val translationYProperty = View.TRANSLATION_Y
                    val currentValue = container.translationY
                    // The target is the current offset plus 200 dp converted to pixels, so a popup
                    // at 0 ends 200 dp lower.
                    val targetValue = currentValue + DimenUtils.toPixelSize(DpConverter.dpToPx(200)).toFloat()

                    val translationAnimator = ObjectAnimator.ofFloat(container, translationYProperty, currentValue, targetValue).apply {
                        interpolator = PathInterpolator(0.55f, 0.0f, 0.82f, 0.48f)
                        duration = 400
                    }

                    // Alpha fades from 1 to 0 in 200 ms, half the slide's duration. The set plays
                    // both animations together and hands the container and position to
                    // SlideOutEndListener.
                    val alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f).apply {
                        interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                        duration = 200
                    }
                    translationAnimator.addUpdateListener(AlphaUpdateListener(alphaAnimator))
                    val animatorSet = AnimatorSet()
                    animatorSet.play(translationAnimator).with(alphaAnimator)
                    animatorSet.addListener(SlideOutEndListener(container, position, this))
                    animatorSet.start()
                }
            }

            else -> {
                // Any other direction value removes the popup at once, with no animation.
                removePopup(container, position)
            }
        }
    }

    fun removePopup(container: ViewGroup, position: ItemCallback3) {
        // Returns early when nothing is stored at the position, and the container's visibility is
        // left as it is.
        val kitHost = popups[position] ?: return
        ViewUtils.setVisibility(8, container)
        // The kit view is removed only if it is still a child of this container.
        if (container.indexOfChild(kitHost) != -1) {
            ViewUtils.removeView(kitHost, container)
        }
        // The kit view is destroyed and its key dropped, which frees the position for the next
        // showPopup.
        kitHost.destroy(true)
        popups.remove(position)
    }
}
