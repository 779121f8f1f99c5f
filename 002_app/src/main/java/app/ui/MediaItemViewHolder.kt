/*
 * Item view holder for one media model in the picker grid. dynamicInitView sets the label, shows
 * the check mark and shows or hides the green dot from greenDotVisible. It also loads a thumbnail
 * sized from the item's layout params and, when a lifecycle owner is given, subscribes to
 * ChooseMediaViewModel state under MediaViewStateProp.stateKey. Graying toggles enableClick, and
 * enable reports whether the view model matches the app context.
 */
package app.ui

import android.app.Activity
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS548S0100000_14_I1
import listeners.ItemClickListener
import online.lihon.tiktok.R

class MediaItemViewHolder(
    @JvmField val mediaModel: TikTokMediaModel,
    @JvmField var chooseMediaViewModel: ChooseMediaViewModel,
    @JvmField val lifecycleOwner: LifecycleOwner?,
    @JvmField val greenDotVisible: Boolean,
) : GrayableItem {
    @JvmField var coverImageView: RenderThumbnailView? = null
    @JvmField var checkMarkView: View? = null
    @JvmField var greenDot: View? = null
    @JvmField var enableClick = true
    override fun enable(): Boolean {
        // Returns false when no usable context is obtained from the application context.
        return ViewUtils.safeContext(ServiceLocator5.appContext)?.let { chooseMediaViewModel.isSameContext(it) } ?: false
    }

    override fun getClickListener(): View.OnClickListener {
        // A new listener bound to this holder is created on every call.
        return ItemClickListener(this, 3)
    }

    override fun setViewPosition(position: Int) {

    }

    override fun needFullSpan(): Boolean {
        return false
    }

    /**
     * Graying and recovering only flip enableClick; needGray returning true opts this item into
     * graying.
     */
    override fun onRecoverFromGray() {
        enableClick = true
    }

    override fun onSetGray() {
        enableClick = false
    }

    override fun onFirstScreenLoaded(type: Int) {

    }

    override fun setAlbumActivity(activity: Activity) {

    }

    override fun layoutRes(): Int {
        return R.layout.bh3
    }

    override fun dynamicInitView(view: View) {
        view.findViewById<TextView>(R.id.ywg)?.let {
            it.setText(2131825707)
        }
        coverImageView = view.findViewById(R.id.ovg)
        checkMarkView = view.findViewById<View?>(R.id.juj)?.also {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
        greenDot = view.findViewById(R.id.jls)
        val definedSize = view.layoutParams
        greenDot?.let {
            ViewUtils.setVisibility(if (greenDotVisible) View.VISIBLE else View.GONE, it)
        }
        // Without layout params no thumbnail is loaded. The requested size is the params' width
        // and height as they stand, not a measured size.
        definedSize?.let {
            val size = Size(it.width, it.height)
            val callback = ImageLoadCallback6()
            val uri = UriUtils.fromPath(mediaModel.getFilePath())
            coverImageView?.let { targetView ->
                targetView.context?.let { context ->
                    ThumbnailLoader.load(targetView, context, uri, size, callback)
                }
            }
        }
        // With a null owner, no subscription to view model state is made.
        lifecycleOwner?.let {
            BaseJediViewModel.selectSubscribe(
                chooseMediaViewModel,
                it,
                MediaViewStateProp.stateKey,
                AwS548S0100000_14_I1(this, 1)
            )
        }
    }

    override fun getImageView(): View? {
        return null
    }

    override fun needGray(): Boolean {
        return true
    }
}
