/*
 * Resizes related views when a view is laid out, with type picking one of three actions and the
 * untyped slots holding their inputs. Type 0 runs on every height change: it pushes the new height
 * into a title panel's root state and scales a child view by ratios of it. Type 1 waits until a
 * target view has a nonzero size, then applies bounds and removes itself. Type 2 runs once and
 * sizes a banner title image to keep its aspect ratio at its measured height. Only types 1 and 2
 * unregister, so type 0 keeps firing for as long as it stays registered.
 */
package listeners

import android.graphics.Rect
import android.view.View
import app.ui.BannerBinding
import app.ui.DeferredLayoutHost
import app.ui.DimenUtils
import app.ui.HeightCompatView
import app.ui.ImageInfo3
import app.ui.SizeMode
import app.ui.SizeSpec3
import app.ui.TitlePanelRootState
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.model.EcAnchorPanelBannerModel
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelSheetAssem
import kotlin.jvm.internal.AwS34S0001000_34_I1

class BannerLayoutListener(@JvmField var first: Any?,  @JvmField var second: Any?,  @JvmField var third: Any?, @JvmField val type: Int) : View.OnLayoutChangeListener{

    /**
     * Expects first to be a TitlePanelSheetAssem, second a SizeSpec3 and third a HeightCompatView.
     * It returns early when the height equals the previous frame's height.
     */
    private fun updateHeights(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val currentHeight: Int = bottom - top
        if (currentHeight == oldBottom - oldTop) {
            return
        }
        (first as TitlePanelSheetAssem).getRootVM2().let { rootVm2 ->
            rootVm2.getState_2().let { state ->
                (state as TitlePanelRootState).let { rootState ->
                    if (rootState.rootHeight != currentHeight) {
                        // A new state is set only when the stored rootHeight differs, so an equal
                        // height causes no state update; the second constructor argument is passed
                        // as it stands.
                        rootVm2.setState(AwS34S0001000_34_I1(currentHeight, 15))
                    }
                }
            }
        }
        (second as SizeSpec3).let { sizeSpec->
            if (sizeSpec.mode == SizeMode.EXACTLY_RATIO) {
                (third as HeightCompatView).let {
                    // In EXACTLY_RATIO mode, a height of 800 with ratio 0.5 gives 400 px,
                    // truncated toward zero by toInt; the ViewPostRunnable is queued to run after
                    // the current layout pass.
                    it.layoutParams.height = (currentHeight * sizeSpec.ratio).toInt()
                    HandlerHook.viewPost(it, ViewPostRunnable(it, 79))
                }
            } else if (sizeSpec.mode == SizeMode.WRAP_CONTENT) {
                (third as HeightCompatView).let {
                    // In WRAP_CONTENT mode the view is bounded by fractions of the height: 800
                    // with maxRatio 0.75 and minRatio 0.25 gives a max of 600 and a min of 200.
                    // Other modes leave the view unchanged.
                    it.setMaxHeightCompat((currentHeight * sizeSpec.maxRatio).toInt())
                    it.setMinHeightCompat((currentHeight * sizeSpec.minRatio).toInt())
                }
            }
        }
    }

    /**
     * Expects first to be a DeferredLayoutHost, second an optional Rect and third a callback. It
     * checks the host's own target view rather than the changed view, and until both sides are
     * above zero the listener stays and checks again on the next layout.
     */
    private fun postDeferred(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        (first as DeferredLayoutHost).let {
            if (it.targetView.height > 0 && it.targetView.width > 0) {
                it.applyBounds(second as Rect?, (third as () -> Unit))
                // Removal follows applyBounds, so bounds are applied once, on the first layout
                // with a nonzero size.
                it.targetView.removeOnLayoutChangeListener(this)
            }
        }
    }

    /**
     * Expects first to be an optional ImageInfo3, second a BannerBinding and third an optional
     * banner model. It unregisters before the null check, so it runs only once even when the image
     * info is null.
     */
    private fun updateBannerWidth(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view?.removeOnLayoutChangeListener(this)
        (first as ImageInfo3?)?.let { imageInfo ->
            (second as BannerBinding).let { binding ->
                binding.getIvBannerTitleFromXml().layoutParams?.let { layoutParams ->
                    val banner = third as EcAnchorPanelBannerModel?
                    // Falls back to the default image size when the banner has no left image size.
                    val imageWidth: Int = banner?.leftImg?.width ?: imageInfo.width
                    // The width is the source width times the measured title height, divided by
                    // the source height and then rounded: a 300 by 100 source at 40 px high gives
                    // 120 px. The factor 1.0 makes the math Double, so the division is not integer
                    // division.
                    val newWidth = imageWidth * 1.0 * binding.getIvBannerTitleFromXml().measuredHeight
                    val imageHeight: Int = banner?.leftImg?.height ?: imageInfo.height
                    layoutParams.width = DimenUtils.roundToInt(newWidth / imageHeight)
                }
                // The runnable is posted even when the title view has no layout params.
                HandlerHook.viewPost(binding.getIvBannerTitleFromXml(), ViewPostRunnable(binding, 146))
            }
        }
    }


    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(type){
            0->{
                updateHeights(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            1->{
                postDeferred(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            2->{
                updateBannerWidth(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
    }

}
