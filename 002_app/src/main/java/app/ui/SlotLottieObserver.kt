/*
 * Drives the slot's Lottie view from an observed boolean. On true it picks a source, loads it by
 * resource id, URL, zip file or asset path, attaches listeners and plays; otherwise it cancels and
 * falls back to the static icon. An inactive slot or one with no source also falls back. Each call
 * resets the view's listeners, so the view holds only the current call's listeners.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot
import java.util.zip.ZipInputStream

class SlotLottieObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val item: ScoredItem<*, *, *>,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(t: T) {
        // Any value other than true, including null, counts as hide.
        val show = t == true
        // The shop animation is preferred while the shop is enabled and one is set
        val url =
            if (holder.isShopEnabled() && !TextUtils.isEmpty(model.shopLottieUrl)) model.shopLottieUrl else model.lottieUrl
        val id = model.lottieRes
        // This checks model.active rather than visibility; a resource id alone is enough, e.g. an
        // empty URL with a non-null lottieRes can still show.
        val canShow = model.active.value == true && (!TextUtils.isEmpty(url) || id != null)
        if (!canShow) {
            holder.animationView?.let {
                it.cancelAnimation()
                ViewUtils.setLottieVisibility(View.GONE, it)
            }
            holder.iconImage?.let {
                ViewUtils.setImageVisibility(View.VISIBLE, it)
            }
        } else if (!show) {
            holder.animationView?.let { lottieAnimationView ->
                lottieAnimationView.cancelAnimation()
                ViewUtils.setLottieVisibility(View.GONE, lottieAnimationView)
            }
            holder.iconImage?.let {
                ViewUtils.setImageVisibility(View.VISIBLE, it)
            }
        } else {
            // A running animation is cancelled before a new source is set.
            holder.animationView?.let { lottieAnimationView ->
                if (lottieAnimationView.isAnimating) {
                    lottieAnimationView.cancelAnimation()
                }
                ViewUtils.setLottieVisibility(View.VISIBLE, lottieAnimationView)
                var zipRes = false
                // The resource id takes priority over any URL.
                if (id != null) {
                    lottieAnimationView.setAnimation(id)
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    lottieAnimationView.setAnimationFromUrl(url, null)
                } else if (url.startsWith("zip")) {
                    // Zip animations load asynchronously and start from their listeners
                    zipRes = true
                    try {
                        // The stream is opened from model.lottieUrl through FileAnimationSource,
                        // and the loaded composition reports to SuccessListener or ErrorListener2.
                        model.lottieUrl?.let {
                            val composition =
                                CompositionLoader.fromZipStream(
                                    holder.animationView?.context,
                                    ZipInputStream(FileAnimationSource(it)),
                                    null
                                )
                            composition.addListener(
                                SuccessListener(
                                    model, holder
                                )
                            )
                            composition.addFailureListener(ErrorListener2(holder))
                        }
                    } catch (e: Exception) {
                        // After a loading exception the view is hidden and the icon restored, yet
                        // the listener setup below still runs.
                        holder.animationView?.let {
                            ViewUtils.setLottieVisibility(View.GONE, it)
                        }
                        holder.iconImage?.let {
                            ViewUtils.setImageVisibility(View.VISIBLE, it)
                        }
                    }
                } else {
                    // Any other string is treated as an asset name, with the image assets folder
                    // cleared first.
                    lottieAnimationView.setImageAssetsFolder(null)
                    lottieAnimationView.setAnimation(url)
                }
                // Clearing first keeps repeated calls from stacking duplicate listeners on the
                // shared view.
                lottieAnimationView.removeAllAnimatorListeners()
                lottieAnimationView.removeAllLottieOnCompositionLoadedListener()
                // The holder's state listener is added first, then the slot's own animator
                // listener when the slot is an IIconSlot and supplies one.
                lottieAnimationView.addAnimatorListener(holder.stateListener)
                val slot = item.slot()
                if (slot is IIconSlot) {
                    val listener = (slot as IIconSlot).animatorListener()
                    if (listener != null) {
                        lottieAnimationView.addAnimatorListener(listener)
                    }
                }
                // The failure listener gets both the view and the holder, so a load error can be
                // handled on the view.
                lottieAnimationView.setFailureListener(
                    AnimationFailureListener(
                        lottieAnimationView, holder
                    )
                )
                // Zip sources are skipped here, as their composition listeners take over.
                if (!zipRes) {
                    lottieAnimationView.playAnimation()
                }
            }
        }
    }
}
