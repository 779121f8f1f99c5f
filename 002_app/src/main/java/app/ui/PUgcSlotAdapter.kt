/*
 * Shows a list of PUgcSlotData in a RecyclerView, one cover tile per slot, with duration, hint
 * text, an AI icon, a colored circle and a checkbox whose checked state is the inverse of isFixed.
 * The adapter holds the list-wide flags (enabled, dirty, showHint) and passes them, with the slot
 * count, into each bind, so changing a flag only shows after a notify call. A cover loads once per
 * video path and start time: non-video slots get a URI, and video slots get a controller built
 * around VideoFrameCoverListener. Every holder receives the same frameCache map and the same
 * toggleCallback, so checkbox and row clicks report back to the owner.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.PUgcSlotViewHolder.Companion.setViewAlpha
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import online.lihon.tiktok.R
import X._05OD
import X._0AZF
import X._0Afc

/**
 * toggleCallback gets an adapter position and the requested checked state; it is passed unchanged
 * to every holder this adapter creates.
 */
class PUgcSlotAdapter(val toggleCallback: (Int, Boolean) -> Any?) : RecyclerView.Adapter<PUgcSlotViewHolder>() {
    
    /**
     * Callers change this list directly and must notify the adapter afterwards; onBindViewHolder
     * reads it through ListProtector.get.
     */
    val slots = mutableListOf<PUgcSlotData>()
    
    /**
     * While false, every bound row is drawn disabled and bind returns before the dirty and isFixed
     * styling.
     */
    var enabled = false

    /**
     * Once true, bind gives every enabled row full opacity and a true checkbox tag, whatever its
     * isFixed value.
     */
    var dirty = false
    
    /**
     * Gates only the first hint line; the rec-in-rec line and the fl2vTextFlag texts appear either
     * way.
     */
    var showHint = true
    
    /**
     * One map shared by all holders created here; the adapter itself never reads from it.
     */
    val frameCache = HashMap<String, _0AZF<_0Afc>>()

    override fun getItemCount(): Int = slots.size
    
    /**
     * Writes the negation of fix into every slot, so fix = true leaves every checkbox checked; it
     * then sets dirty and redraws all rows.
     */
    fun setAllFixed(fix: Boolean) {
        slots.forEach { it.isFixed = !fix }
        dirty = true
        // notifyDataSetChanged throws IllegalStateException when called while the RecyclerView is
        // computing a layout or scrolling; that exception is dropped, so the slot changes stay in
        // place but the redraw waits for a later notify or layout.
        try {
            notifyDataSetChanged()
        } catch (e: IllegalStateException) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PUgcSlotViewHolder {
        val holder = PUgcSlotViewHolder(
            view = ViewUtils.inflate(ViewUtils.inflaterFrom(parent.context), R.layout.eql, parent, false),
            cache = frameCache,
            toggleCallback = toggleCallback
        )
        // The parent description is only a tag; any failure while building it is ignored, so
        // holder creation still goes ahead.
        try {
            holder.itemView.setTag(R.id.ex3, RecyclerViewTags.describe(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // The row is inflated with false as the last argument, so it is expected to have no
            // parent. RecyclerView fails when it adds a child that already has a parent, so such a
            // row is detached here. The remote setting can turn this off; it counts as on when it
            // is missing or when reading it throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            PUgcSlotViewHolder::class.java.name + " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderClassName = PUgcSlotViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: PUgcSlotViewHolder, position: Int) {
        val item = ListProtector.get(slots, position)
        holder.bind(item, dirty, enabled, slots.size, showHint)
    }
    
    /**
     * Order matters here: the hint text built first can be overwritten by the fl2vTextFlag branch.
     * The enabled check comes last, so a disabled row still gets its cover, circle color and
     * checked state before the early return.
     */
    private fun PUgcSlotViewHolder.bind(
        data: PUgcSlotData,
        dirty: Boolean,
        enabled: Boolean,
        slotSize: Int,
        showHint: Boolean
    ) {
        this.dirty = dirty
        this.slotData = data
        durationText?.text = "${data.extraDuration}s"
        val hintTextStrBuilder = StringBuilder()

        // With both hasHint and showHint true, the two strings are joined by a newline. When
        // hasHint is the only flag set and showHint is false, the view is visible with empty text.
        if (data.isRecInRec || data.hasHint()) {
            hintText?.let {
                ViewUtils.setTextVisibility(it, View.VISIBLE)
            }
            if (data.hasHint() && showHint) {
                hintTextStrBuilder.append(StringResolver.getString(2131834914)).append('\n')
            }
            if (data.isRecInRec) {
                hintTextStrBuilder.append(StringResolver.getString(2131834204))
            }
            hintText?.text = hintTextStrBuilder.toString()
        } else {
            hintText?.let {
                ViewUtils.setTextVisibility(it, View.GONE)
            }
        }
        // Flags 0 and 2 replace the hint text just built and force the view visible; any other
        // value keeps the earlier result.
        when (data.fl2vTextFlag) {
            0 -> {
                hintText?.let {
                    ViewUtils.setTextVisibility(it, View.VISIBLE)
                }
                hintText?.text =
                    StringResolver.getString(2131835001)
            }

            2 -> {
                hintText?.let {
                    ViewUtils.setTextVisibility(it, View.VISIBLE)
                }
                hintText?.text =
                    StringResolver.getString(2131835000)
            }

            else -> {

            }
        }

        aiIcon?.let {
            ViewUtils.setIconVisibility(it, if (data.isAISlot) View.VISIBLE else View.GONE)
        }

        // Size depends on slot count. Up to four slots use the holder's fixed size, 64dp wide and
        // 113dp tall. Five slots split the screen width minus 64dp into five. More than five
        // divide the width minus 56dp by 5.25. The computed heights are 16/9 of the width, for
        // example a 1080px screen at 3x density with six slots gives (1080 − 168) / 5.25 ≈ 173.7,
        // so 173 × 308.
        coverImage?.let { image ->
            val size = when {
                slotSize <= 4 -> Pair(trackHeight, coverWidth)
                slotSize == 5 -> {
                    val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
                    val width = ((screenWidth - DensityUtils3.dip2px(64f)) / 5).toFloat()
                    val height = 16f * width / 9f
                    Pair(width.toInt(), height.toInt())
                }

                else -> {
                    val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
                    val width = (screenWidth - DensityUtils3.dip2px(56f)) / 5.25
                    val height = 16 * width / 9
                    Pair(width.toInt(), height.toInt())
                }
            }
            val (width, height) = size
            ViewUtils.setLayoutParams(image, image.layoutParams.apply {
                this.width = width
                this.height = height
            })
            // Rebinding the same slot keeps the current cover; the key changes only when the path
            // or the integer start time changes.
            val key = "${data.videoPath}_${data.startTime.toInt()}"
            if (key != videoKey) {
                videoKey = key
                if (!data.isVideoType) {
                    image.setImageURI(FileNameResolver.getUri(data.videoPath))
                } else {
                    // 视频类型，尝试获取视频帧作为封面
                    var context: Context? = image.context
                    // Walks the ContextWrapper chain to the first LifecycleOwner. If none is
                    // found, no cover is set, yet videoKey already holds the new key, so a later
                    // bind with the same key will not try again.
                    var lifecycleOwner: LifecycleOwner? = null
                    while (context != null) {
                        if (context is LifecycleOwner) {
                            lifecycleOwner = context
                            break
                        }
                        if (context !is ContextWrapper) break
                        context = context.baseContext
                    }
                    lifecycleOwner?.let {
                        // The listener gets the owner's lifecycleScope, this holder, the same path
                        // and start-time key, the slot and the computed size; the image's current
                        // controller goes onto the builder before the built controller replaces
                        // it.
                        val cacheKey = "${data.videoPath}_${data.startTime.toInt()}"
                        val controllerBuilder = _05OD.LIZJ()
                        controllerBuilder.LJII = VideoFrameCoverListener(
                            it.lifecycleScope,
                            this,
                            cacheKey,
                            data,
                            width,
                            height
                        )
                        controllerBuilder.LJIILJJIL = image.controller
                        image.controller = controllerBuilder.LIZ()
                    }
                }
            }
        }

        // Without Feature3 the circle is hidden. Otherwise a colorByFd value is passed through
        // ColorResolver, and requireNotNull throws if that yields null. A fallbackColorByFd value
        // is used as a color int directly. A slot found in neither map gets a hidden circle.
        if (!Feature3.isEnabled()) {
            circleView.setCircleColor(Color.TRANSPARENT)
            circleView.setBorderColor(Color.TRANSPARENT)
        } else {
            val fd = data.fd
            var slotColor = PUgcSlotAdapter.colorByFd[fd]
            if (slotColor != null) {
                circleView.setCircleColor(requireNotNull(ColorResolver.resolveColor(slotColor, itemView.context)))
                circleView.setBorderColor(Color.WHITE)
            } else {
                slotColor = PUgcSlotAdapter.fallbackColorByFd[data.fd]
                if (slotColor != null) {
                    circleView.setCircleColor(slotColor)
                    circleView.setBorderColor(Color.WHITE)
                } else {
                    circleView.setCircleColor(Color.TRANSPARENT)
                    circleView.setBorderColor(Color.TRANSPARENT)
                }
            }
        }

        // Checked means not fixed; the checkbox tag set below is a separate flag.
        checkBox.setChecked(!data.isFixed)

        // A disabled row stays clickable but is not enabled, with a faded checkbox and a false
        // tag; the item alpha is left as an earlier bind set it.
        if (!enabled) {
            checkBox.tag = false
            setViewAlpha(checkBox, 0.34f)
            itemView.isClickable = true
            itemView.isEnabled = false
            return
        }

        when {
            // Rows that pass the enabled check are re-enabled because a recycled holder may have
            // been disabled earlier. dirty takes precedence over isFixed: when dirty, every row is
            // opaque with tag true. Otherwise fixed rows are opaque, and unfixed rows fade to 0.6
            // with the checkbox at 0.34.
            dirty -> {
                if(!itemView.isEnabled) {
                    itemView.isEnabled = true
                }
                setViewAlpha(itemView, 1f)
                setViewAlpha(checkBox, 1f)
                checkBox.tag = true
            }

            data.isFixed -> {
                setViewAlpha(itemView, 1f)
                setViewAlpha(checkBox, 1f)
                if(!itemView.isEnabled) {
                    itemView.isEnabled = true
                }
                checkBox.tag = data.isFixed
            }
            
            else -> {
                setViewAlpha(itemView, 0.6f)
                setViewAlpha(checkBox, 0.34f)
                if(!itemView.isEnabled) {
                    itemView.isEnabled = true
                }
                checkBox.tag = data.isFixed
            }
        }
    }

    companion object {

        /**
         * Keyed by a slot's fd; the values go through ColorResolver.resolveColor and are not used
         * as colors directly. As companion state, entries are shared by all adapters and persist
         * for the life of the process.
         */
        val colorByFd = mutableMapOf<Pair<String, Long>, Int>()

        /**
         * Same key type as colorByFd, but its values are applied as color ints directly.
         */
        val fallbackColorByFd = mutableMapOf<Pair<String, Long>, Int>()

        /**
         * Ten entries, the same count as colors; neither list is read in this file.
         */
        val colorAttrs = listOf(
            R.attr.a0w,
            R.attr.a1t,
            R.attr.a16,
            R.attr.ca,
            R.attr.a0f,
            R.attr.a0j,
            R.attr.oa,
            R.attr.a0r,
            R.attr.o8,
            R.attr.e1
        )

        // 默认颜色数据
        val colors = listOf(
            -19024,
            -3592449,
            -13479364,
            -5090498,
            -14400333,
            -8863138,
            -7170146,
            -13421773,
            -2138,
            -2988141
        )
    }
}
