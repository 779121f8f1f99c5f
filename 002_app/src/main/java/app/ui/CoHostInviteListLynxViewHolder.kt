/*
 * Hosts a hybrid container view for an invite item inside a FrameLayout. The first bind creates
 * the view through IHybridContainerService and adds it to the container. Later binds with a new
 * URL refresh sparkContext.initData and reload the same view, while a bind with the same URL as
 * the last one is skipped entirely. The view height comes from the URL's container_height query
 * parameter, in dp.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AwS393S0200000_28_I1

class CoHostInviteListLynxViewHolder(
    val container: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
) : BaseViewHolder6<CoHostInviteItem>(container) {
    val listener = CoHostInviteListener(this)
    var lastItem: CoHostInviteItem? = null
    var hybridView: KitHost? = null

    /**
     * Only read here. While it is null, a reload runs without new initData.
     */
    var sparkContext: SparkContext? = null

    override fun bindData(payloads: List<Any>?, viewType: Int, data: Any?) {
        val item = data as CoHostInviteItem

        // When the URL matches the previous bind, nothing is updated, not even the margin or
        // height.
        if (lastItem?.url == item.url) {
            return
        }
        lastItem = item


        val parsed = UriProtector.parse(item.url)
        // Example: container_height=200 gives dp(200), and a missing or non-numeric value gives
        // dp(121).
        val defaultHeight = 121
        val rawHeight = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            parsed,
            "container_height"
        )?.let { StringsHelper.toIntOrNull(it) } ?: defaultHeight
        val heightPx = DimenUtils.dp(rawHeight)

        val view = hybridView
        // At most one hybrid view is created per holder; later items reuse it through reload.
        if (view == null) {
            val service = ServiceManager.getService(IHybridContainerService::class.java)
            val newView = service.createHybridView(
                itemView.context,
                item.url,
                lifecycleOwner,
                true,
                AwS393S0200000_28_I1(this, item, 72)
            )


            hybridView = newView
            container.addView(
                newView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    heightPx
                )
            )
        } else {

            // initData is set before reload is called, so the reload starts with the new item's
            // extraData in place.
            sparkContext?.initData = item.extraData

            try {
                view.reload(null, item.url, false)
            } catch (e: Throwable) {
                // reload failures are ignored
            }
        }

        hybridView?.let {
            // The top margin is 0 when hideTopMargin is set and 16dp otherwise, applied on every
            // bind that is not skipped.
            ViewUtils.setTopMargin(if (item.hideTopMargin) 0 else DimenUtils.dp(16), it)
        }

        val currentParams = hybridView?.layoutParams
        // Skips requestLayout when the height already matches. Right after creation, the
        // LayoutParams passed to addView already carry heightPx, so the method returns here.
        if (currentParams != null && currentParams.height == heightPx) {
            return
        }
        hybridView?.layoutParams?.height = heightPx
        hybridView?.requestLayout()
    }


    override fun getName(): String {
        return "CoHostInviteListLynxViewHolder"
    }
}
