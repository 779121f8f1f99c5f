/*
 * Shows effect resources as text rows in the shared effect panel, each with a thumbnail, a name
 * and a title that scrolls only while the row is selected. Rows are sized from itemHeight both
 * when created and on every bind. Download status is drawn only when EffectSettings enables it.
 * The fragment adds its own state subscriptions and footer click handler to the base ones, and
 * after the base view is built it shows the footer and sets the root height from the store's
 * panelHeight plus 44 dp.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.listener.MergedClickListener
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

class ResourceListPanelFragment(
    val fitCenter: Boolean = false
) : EffectPanelFragment<ResourceTextItemViewHolder, MotionPanelEvent>() {

    var itemHeight: Int = 0

    override fun createViewHolder(parent: ViewGroup): ResourceTextItemViewHolder {
        val inflater = PadUtils.layoutInflaterFrom(requireSceneContext())
        val itemView = PadUtils.inflate(inflater, R.layout.g0g, parent, false)
        return ResourceTextItemViewHolder(itemView).also {
            // The row is full width and itemHeight plus 16 dp tall, so itemHeight 100 px at
            // density 2 gives a 132 px row. Without a guard on itemHeight, a value of 0 gives a
            // row 16 dp tall.
            PadUtils.setLayoutParams(
                itemView,
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight + NumberUtils.roundToInt(DimenUtils.dpToPx(16))
                )
            )
            it.updateHeight(itemHeight)
            itemView.findViewById<TuxTextView>(R.id.cl5)?.let { textView ->
                PadUtils.setTextVisibility(textView, 0)
            }
            // Only the top padding is set, to 12 dp; left, right and bottom become 0.
            ViewPaddingUtils.updatePadding(
                itemView, 0, NumberUtils.roundToInt(DimenUtils.dpToPx(12)), 0, relative = false
            )
        }
    }

    override fun bindItemViewHolder(viewHolder: ResourceTextItemViewHolder, effectHolder: EffectHolder6) {
        viewHolder.updateHeight(itemHeight)
        effectHolder.effect?.iconUrl?.url_list?.let {
            val scaleType = if (fitCenter) ImageScaleType.FIT_CENTER else ImageScaleType.CENTER_CROP
            val request = ImageLoader.load(ImageUrlList(it))
            // Unlike the icon panel, thumbnails here request ARGB_8888 bitmaps.
            request.enableBitmapConfig = true
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.scaleType = scaleType
            request.into(viewHolder.thumbnail)
            PadUtils.displayImage(request)
        }

        viewHolder.container.isSelected = effectHolder.selected
        // Selecting swaps the plain text for the title. The title is shown with its marquee
        // running and isSelected true, which an Android TextView marquee needs, while text and
        // divider go GONE, and the old and new visibility are passed to VisibilityTracker.
        // Unselecting reverses each step, so both branches set the same views.
        if (effectHolder.selected) {
            val titleView = viewHolder.titleView
            val visibility = titleView.visibility
            titleView.visibility = 0
            VisibilityTracker.onVisibilityChanged(visibility, 0, titleView)
            titleView.setStoppedMarquee(false)
            titleView.isSelected = true
            PadUtils.setTextVisibility(viewHolder.text, 8)
            PadUtils.setVisibility(8, viewHolder.divider)
        } else {
            val titleView = viewHolder.titleView
            val visibility = titleView.visibility
            titleView.visibility = 8
            VisibilityTracker.onVisibilityChanged(visibility, 8, titleView)
            titleView.setStoppedMarquee(true)
            titleView.isSelected = false
            PadUtils.setTextVisibility(viewHolder.text, 0)
            PadUtils.setVisibility(0, viewHolder.divider)
        }
        // Both views get the same name; a null effect sets both to null.
        viewHolder.text.text = effectHolder.effect?.name
        viewHolder.titleView.text = effectHolder.effect?.name
        // When the setting is off, backgroundView and icon are not touched, so a recycled holder
        // keeps whatever this branch last set. Unlike the icon panel, a failed download shows the
        // icon here.
        if (EffectSettings.instance.isDownloadStatusEnabled()) {
            when (effectHolder.downloadState) {
                DownloadState3.DOWNLOADING -> {
                    VisibilityUtils.show(viewHolder.backgroundView)
                    VisibilityUtils.hide(viewHolder.icon)
                }

                DownloadState3.DOWNLOAD_SUCCESS -> {
                    viewHolder.backgroundView.setProgress(100)
                    VisibilityUtils.hide(viewHolder.backgroundView)
                    VisibilityUtils.hide(viewHolder.icon)
                }

                DownloadState3.DOWNLOAD_FAILED -> {
                    VisibilityUtils.hide(viewHolder.backgroundView)
                    VisibilityUtils.show(viewHolder.icon)
                }

                else -> {
                    VisibilityUtils.hide(viewHolder.backgroundView)
                    VisibilityUtils.hide(viewHolder.icon)
                }
            }

            // This is applied last, so a non-null progress overrides the 100 set on success.
            effectHolder.progress?.run { viewHolder.backgroundView.setProgress(this) }
        }
    }

    override fun observeViewModel() {
        observeProperty(stateStore(), PanelHeightDelegate, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 280))

        super.observeViewModel()
        stateStore().selectLiveState(SelectedItemIdProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 281))

        observeProperty(stateStore(), ShowStateDelegate, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 282))

        BaseFragment2.observeEvent(this, stateStore(), DownloadProgressEventDelegate, AwS569S0100000_35_I1(this, 283))
    }

    override fun bindListeners() {
        super.bindListeners()
        footerView?.let { PadUtils.bindClickListener(MergedClickListener(this, 56), it) }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        return super.onCreateView(layoutInflater, viewGroup, bundle).apply {
            footerView?.let { PadUtils.setVisibility(0, it) }
            if (stateStore().state.panelHeight > 0) {
                layoutParams?.run {
                    height = stateStore().state.panelHeight +
                            NumberUtils.roundToInt(DimenUtils.dpToPx(44))
                }
            }
        }
    }
}
