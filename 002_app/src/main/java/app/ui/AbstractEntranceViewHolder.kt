/*
 * Binds an entrance item in a fixed order: load the shared background once per view, set the
 * title, let the subclass fill content through bindContent, and sync the loading indicator with
 * the design panel router. It then starts a lifecycle-scoped refresh job and a throttled click
 * listener. startJob is shared by bind and startRefreshJob, so rebinding never launches a second
 * job while one is still active.
 */
package app.ui

import Y.ARunnableS125S0100000_29_I1
import Y.ARunnableS8S0210000_14_I1
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

/**
 * Base holder for entrance items: background image, title, loading state and a refresh job.
 */
abstract class AbstractEntranceViewHolder<ITEM : EntranceItem>(
    view: View,
    val callback: () -> Unit,
) : BaseViewHolder8<ITEM>(view) {
    val avatarImage: AnimatedImageView = view.findViewById(R.id.awt)
    // 文本
    val titleView: AnimatedTextView = view.findViewById(R.id.awu)
    val loadingView: View = view.findViewById(R.id.awy)

    val contentView: View = view.findViewById(R.id.aww)

    /**
     * Null until a lifecycle owner is found. It is never cleared after the job completes, so
     * isActive decides whether a new job may start.
     */
    var startJob: CoroutineJob? = null

    override fun bind(position: Int, item: Any?) {
        @Suppress("UNCHECKED_CAST")
        item as ITEM

        val scaleType = ImageView.ScaleType.FIT_XY
        if (
            avatarImage.getTag(R.id.awt) != "ttlive_aitheme_entrance_bg.webp"
        ) {
            val url = ResourceUrlResolver.getUrl("tiktok_live_interaction_normal_4", "ttlive_aitheme_entrance_bg.webp")
            // An empty URL means the resource is not available yet. A download is requested and
            // the tag stays unset, so a later bind tries again.
            if (url.length == 0) {
                ResourceDownloader.requestDownload("tiktok_live_interaction_normal_4", "ttlive_aitheme_entrance_bg.webp")
            } else {
                // The tag marks the image as already loaded so rebinding skips it
                avatarImage.setTag(R.id.awt, "ttlive_aitheme_entrance_bg.webp")
                val request = ImageLoader.get().setUrl(url)
                request.scaleType = scaleType
                request.loadListener = ImageTagListener(R.id.awt, avatarImage)
                request.into(avatarImage)
            }
        }

        titleView.setText(2131844494)

        bindContent(item)

        (DesignPanelRouterProvider.get())?.refresh()
        // Loading shows only when the router exists and reports loading; a missing router counts
        // as not loading.
        applyLoadingState((DesignPanelRouterProvider.get())?.isLoading() == true)

        startRefreshJob()

        // startJob is still null here when startRefreshJob found no lifecycle owner, and then work
        // is posted to the item view instead.
        if (startJob == null || !startJob!!.isActive) {
            HandlerHook.viewPost(itemView, ARunnableS125S0100000_29_I1(this, 7))
        }

        ViewUtils4.setThrottledClickListener(500L, itemView, AwS569S0100000_35_I1(this, 26))
    }

    abstract fun bindContent(item: ITEM)

    fun applyLoadingState(loading: Boolean) {
        ViewUtils4.setVisible(loadingView, loading)

        val textView = titleView
        val view = avatarImage
        val width = view.width
        if (width > 0) {
            TextWidthHelper.applyWidth(width, textView, loading)
        } else {
            // Width is not known before layout, so retry after the view is posted
            HandlerHook.viewPost(view, ARunnableS8S0210000_14_I1(view, textView, loading, 0))
        }
    }

    fun startRefreshJob() {
        val job = startJob
        if (job != null && job.isActive) return
        val lifecycleOwner = itemView.findViewTreeLifecycleOwner() ?: return
        val scope = lifecycleOwner.lifecycleScope
        startJob = CoroutineLauncher.launch(
            scope,
            null,
            null,
            RefreshJobBody(lifecycleOwner, this, null),
            3,
        )
    }
}
