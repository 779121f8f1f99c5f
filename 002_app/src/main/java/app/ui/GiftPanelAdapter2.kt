package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.gift.GiftPanelOptimiseMetrics
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Pair
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import online.lihon.tiktok.R
import java.util.LinkedList

class GiftPanelAdapter2(
    items: LinkedList<GiftItem2<out GiftContent>?>,
    values: DataChannel,
    context: Context,
    settings: BannerPalette
) : BaseGiftAdapter(items, values, settings) {

    // Cached pixel sizes, used when the lazy values are not created
    var cachedSpacing: Int? = null
    var cachedHeight: Int? = null
    var cachedValue: Int? = null

    // Feature flags
    val featureFlag = FeatureFlags52.flag

    // Lazy computations for fallback path
    val lazySpacing: LazyValue<Int>? =
        if (featureFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(273)) else null
    val lazyHeight: LazyValue<Int>? =
        if (featureFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(271)) else null
    val lazyMargin: LazyValue<Int>? =
        if (featureFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(272)) else null
    val lazyItemWidth: LazyValue<Int> =
        LazyFactory.create(AwS418S0200000_22_I1(context, this, 85))

    fun getSpacing(): Int =
        if (featureFlag < 0) lazySpacing!!.getValue() else cachedSpacing ?: run {
            val pxRes = ResourceUtils.dpToPx(8.0f).toInt()
            cachedSpacing = pxRes
            pxRes
        }

    /**
     * Notify data changed at the given row position.
     */
    fun refreshItem(rv: GiftRecyclerView?, position: Int) {
        rv?.itemAnimator?.clearAnimations()
        super.notifyItemChanged(position)
    }

    /**
     * Notify data changed at the given row position with a payload.
     */
    fun refreshItemWithPayload(position: Int, payload: Any?, rv: GiftRecyclerView?) {
        rv?.itemAnimator?.clearAnimations()
        super.notifyItemChanged(position, payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Record the uptime of the first holder creation after the flag was set
        if (GiftCounter.pendingReset) {
            GiftCounter.pendingReset = false
            GiftCounter.startUptime = SystemClock.uptimeMillis()
        }

        var holder: GiftPanelViewHolder2
        if (GiftPanelOptimiseMetrics.isOptimised()) {
            holder = createGiftHolder(viewType, parent)
        } else {
            val startTimestamp = SystemClock.uptimeMillis()
            val createdHolder = createGiftHolder(viewType, parent)
            val pair = Pair(createdHolder, SystemClock.uptimeMillis() - startTimestamp)
            holder = pair.first
            val duration = pair.second
            val typeName = holder.getLogTag()

            val strategy: SampleStrategy? = GiftSampler.strategy
            if (TextUtils.isEmpty("gift_view_holder_create_time") ||
                strategy == null ||
                strategy.shouldSample(0.1f)
            ) {
                val event = EventFactory.create("gift_view_holder_create_time")
                event.addParam(duration, "time")
                event.addParam(typeName, "type")
                event.send()
            }
        }

        val layoutParams: ViewGroup.LayoutParams = if (viewType == 16 || viewType == 18) {
            ViewGroup.LayoutParams(-1, -2)
        } else {
            val width = if (GiftDeviceUtils.isSupported()) {
                -1
            } else {
                val mult = if (GiftStatusChecker.isSpecialType(viewType)) 4 else 1
                lazyItemWidth.getValue() * mult
            }

            val height = if (GiftStatusChecker.isSpecialType(viewType)) {
                holder.itemView.layoutParams.height
            } else {
                if (featureFlag < 0) lazyHeight!!.getValue() else cachedHeight ?: run {
                    val pxRes = ResourceUtils.dpToPx(110.0f).toInt()
                    cachedHeight = pxRes
                    pxRes
                }
            }
            ViewGroup.LayoutParams(width, height)
        }

        if (holder.itemView.getContext() != null) {
            ViewUtils.setLayoutParams(holder.itemView, layoutParams)
        }

        try {
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {
            // Ignore tag failure
        }

        holder.itemView.setTag(R.id.zp5, parent.hashCode())

        try {
            if (holder.itemView.getParent() != null) {
                var shouldLog = true
                try {
                    SettingsManager.LIZLLL()
                    shouldLog = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ex: Exception) {
                    // Use default true
                }
                if (shouldLog) {
                    AppLogger.error(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            holder.javaClass.getName() + " parent " +
                            parent.javaClass.getName() + " viewType " + viewType
                    )
                    val itemViewParent = holder.itemView.getParent() as ViewGroup?
                    if (itemViewParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, itemViewParent)
                    }
                }
            }
        } catch (ex2: Exception) {
            CrashReporter.report(ex2)
            ErrorReporter.report(ex2)
        }

        GiftLog.className = holder.javaClass.getName()
        return holder
    }
}
