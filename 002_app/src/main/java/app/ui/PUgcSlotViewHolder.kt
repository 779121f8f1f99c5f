/*
 * Holds the views of one slot tile and routes its checkbox and row clicks back to the adapter's
 * toggle callback. Any toggle attempt marks the holder dirty, and unchecking also opens a remove
 * confirmation whose confirm action sets the bound slot's isFixed. The companion provides an alpha
 * setter that skips no-op writes and a suspending wrapper around a one-frame VEUtils request.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import com.ss.android.ugc.aweme.views.RoundedFrameLayout
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import online.lihon.tiktok.R
import X._04lo
import X._0AZF
import X._0Afc

/**
 * P+UGC坑位的ViewHolder实现
 */
class PUgcSlotViewHolder(
    view: View,
    val cache: HashMap<String, _0AZF<_0Afc>>,
    toggleCallback: (Int, Boolean) -> Any?
) : RecyclerView.ViewHolder(view) {
    

    /**
     * Fixed cover size for up to four slots; the adapter uses trackHeight as the width and
     * coverWidth as the height.
     */
    val coverWidth = DensityUtils3.dpToPx(113f, view.context).toInt()
    val trackHeight = DensityUtils3.dpToPx(64f, view.context).toInt()

    /**
     * Last cover key the adapter applied; a matching key means the image is not reloaded.
     */
    var videoKey: String? = null
    
    /**
     * Replaced on every bind; the dialog's confirm action reads it when it runs, so it changes
     * whichever slot is bound at that moment.
     */
    var slotData: PUgcSlotData? = null
    
    var dirty = false
    
    private val layout = view.findViewById<RoundedFrameLayout?>(R.id.wpn)
    
    
    val coverImage = view.findViewById<_04lo>(R.id.wpm)
    
    val durationText = view.findViewById<TuxTextView>(R.id.wpr)
    
    val hintText = view.findViewById<TuxTextView>(R.id.vm2)

    val aiIcon = view.findViewById<TuxIconView>(R.id.aqb)
    
    val circleView = view.findViewById<CircleColorView>(R.id.v27)
    
    val checkBox = view.findViewById<CheckableView>(R.id.lo1)

    init {
        val padding = DpConverter.toPx(10f)
        PaddingUtils.setPadding(
            checkBox,
            MathUtils.roundToInt(padding),
            MathUtils.roundToInt(padding),
            MathUtils.roundToInt(padding),
            MathUtils.roundToInt(padding)
        )
        
        // The listener returns false in both branches; only unchecking also opens the dialog.
        checkBox.setInterceptToggleListener { _, isChecked ->
            dirty = true
            if (isChecked) {
                return@setInterceptToggleListener false
            } else {
                showPUgcRemoveConfirmDialog(view.context) {
                    slotData?.let { slot ->
                        slot.isFixed = true
                        dirty = true
                    }
                }
                return@setInterceptToggleListener false
            }
        }
        
        ViewUtils.setOnCheckedChangeListener(checkBox, SlotCheckedChangeListener(toggleCallback, this))
        if(layout != null) {
            layout.setRadius(DpConverter.toPx(6).toInt())
        }
        // A click anywhere on the row requests the opposite of the current checked state at
        // bindingAdapterPosition, which is RecyclerView.NO_POSITION while the holder is not bound.
        ViewUtils.bindClickListener(View.OnClickListener {
            toggleCallback(bindingAdapterPosition, !checkBox.isChecked)
        }, view)
    }
    
    companion object {
        /**
         * Writes only when the value differs, so repeated binds do not touch an unchanged view.
         */
        fun setViewAlpha(view: View, alpha: Float) {
            if(view.alpha != alpha) {
                ViewUtils.setAlpha(view, alpha)
            }
        }

        /**
         * Suspends until VideoFrameContinuationCallback resumes the continuation; it asks for one
         * frame at the slot's integer start time, passing 0 and targetHeight as the size
         * arguments.
         */
        suspend fun getVideoFrame(data: PUgcSlotData, targetHeight: Int): Any? =
            suspendCancellableCoroutine { cont ->
                VEUtils.getVideoFrames(
                    data.videoPath,
                    intArrayOf(data.startTime.toInt()),
                    0,
                    targetHeight,
                    false,
                    VideoFrameContinuationCallback(cont)
                )
            }
    }
}
