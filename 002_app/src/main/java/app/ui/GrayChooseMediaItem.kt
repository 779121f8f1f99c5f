/*
 * Grayable media-picker cell that binds one media thumbnail into a convert view, with a fixed
 * label and a green dot shown or hidden by showGreenDot. Gray state lives in enableClick:
 * onSetGray clears it and onRecoverFromGray sets it again. setViewPosition has to run before
 * onFirstScreenLoaded, which compares the stored position with the first screen to post a
 * lazyChoose update to the view model.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import online.lihon.tiktok.R

class GrayChooseMediaItem(
    private val mediaModel: TikTokMediaModel?,
    private var chooseMediaViewModel: ChooseMediaViewModel?,
    private val lifecycleOwner: LifecycleOwner?, // viewModel的lifecycleOwner
    private val showGreenDot: Boolean
) : GrayableItem {


    /**
     * Adapter position, -1 until setViewPosition runs; -1 is never counted as part of the first
     * screen.
     */
    private var viewPosition: Int = -1

    /**
     * True only when the application yields a context and the view model reports that same
     * context; a null context or a null view model gives false.
     */
    override fun enable(): Boolean {
        val context = ViewUtils.toContext(AbsApplication.application)
        if (context != null) {
            return chooseMediaViewModel?.isSameContext(context) ?: false
        }
        return false
    }

    override fun layoutRes(): Int {
        return R.layout.bh3
    }

    override fun dynamicInitView(convertView: View) {
        // Every lookup goes through a safe call, so a layout missing one of these ids skips that
        // step instead of crashing.
        convertView.findViewById<TextView>(R.id.ywg)?.setText(R.string.eys)
        convertView.findViewById<View>(R.id.juj)?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
        greenDot = convertView.findViewById(R.id.jls)
        greenDot?.let {
            ViewUtils.setVisibility(
                if (showGreenDot)
                    View.VISIBLE
                else
                    View.GONE , it)

        }
        imageView = convertView.findViewById(R.id.ovg)
        // The thumbnail is requested at the convert view's layout-param size; without layout
        // params no image load starts.
        val params = convertView.layoutParams
        if (params != null) {
            MediaThumbnailLoader.loadThumbnail(
                imageView, mediaModel?.displayUri, params.width,
                params.height
            )
        }
        // The subscription is bound to lifecycleOwner, so nothing subscribes when it is null.
        this.lifecycleOwner?.let {
            this.chooseMediaViewModel?.selectSubscribe(it, ChooseMediaTags.SELECTION_PROPERTY) {
                changeSelected()
            }
        }
    }

    private fun changeSelected() {

    }

    private val clickListener = View.OnClickListener {
        if (enableClick && enable()) {

        }
    }

    private var imageView: RenderThumbnailView? = null

    override fun getImageView() = imageView

    override fun onSetGray() {
        enableClick = false
    }

    override fun onRecoverFromGray() {
        enableClick = true
    }

    override fun getClickListener(): View.OnClickListener {
        return clickListener
    }

    override fun needFullSpan(): Boolean {
        return false
    }

    override fun setViewPosition(p: Int) {
        this.viewPosition = p
    }

    /**
     * Example: position 4 with firstScreenLastIndex 9 posts lazyChoose = true; position 12, or an
     * unset -1, posts false. With a null view model nothing is posted.
     */
    override fun onFirstScreenLoaded(firstScreenLastIndex: Int) {
        if (viewPosition != -1 && viewPosition <= firstScreenLastIndex) {
            chooseMediaViewModel?.postStateUpdate {
                lazyChoose = true
            }
        } else {
            chooseMediaViewModel?.postStateUpdate {
                lazyChoose = false
            }
        }
    }

    private var greenDot: View? = null
    /**
     * Starts true, so clicks count until gray mode clears it.
     */
    private var enableClick: Boolean = true

    override fun needGray(): Boolean {
        return true
    }

    override fun setAlbumActivity(activity: Activity) {
    }


}
