/*
 * A vertical panel of option rows that grows out of an anchor view and shrinks back into it.
 * setData and setAdapter both lead to rebuildItems, which creates one view holder per option and
 * wires each row's click to setOption. setOption moves the selected state from one holder to
 * another. show records the anchor, emits true on the visibility subject and animates in through
 * showAt. While the panel is shown, anchor layout changes re-run showAt whenever the anchor's
 * on-screen rect moves. dismiss emits false, animates back toward the anchor and drops it, so it
 * does nothing unless show ran first.
 */
package app.ui

import X._03C9
import X._057y
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callbacks.DismissAnimatorAdapter
import app.callbacks.ShowAnimatorAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R
import panel.OptionListAdapter

abstract class OptionPanel2<OPTION : ItemData2, VIEW_HOLDER : OptionListAdapter.ViewHolder> : LinearLayout,
    View.OnLayoutChangeListener {

    // A negative mode creates the subjects lazily, otherwise they are cached on first access
    private val mode = FeatureFlags52.value
    /**
     * Built only when mode is negative; otherwise it stays null and the getter uses
     * selectOptionSubjectCache instead.
     */
    private val selectOptionLazy = if (mode < 0) {
        lazy {
            _03C9<OPTION>()
        }
    } else {
        null
    }
    private var selectOptionSubjectCache: _03C9<OPTION>? = null
    /**
     * Created once so every view holder receives the same callback, which routes a row click to
     * setOption.
     */
    private val opOptionSelected: (OPTION) -> Unit by lazy { { option -> setOption(option) } }
    /**
     * Read once at construction, so a later layout direction change is not picked up.
     */
    val isRtl = RtlUtils.isRtl(context)

    private val visibilityLazy = if (mode < 0) {
        lazy {
            _03C9<Boolean>()
        }
    } else {
        null
    }
    private var visibilitySubject: _03C9<Boolean>? = null

    private var anchorRect: Rect? = null
    private var anchorView: View? = null

    var selectedOption: OPTION = OptionDefaults.DEFAULT as OPTION

    private var data: List<OPTION> = listOf()

    fun setData(data: List<OPTION>) {
        this.data = data
        rebuildItems()
    }

    private var adapter: ItemFactory4<OPTION, VIEW_HOLDER>? = null

    fun setAdapter(adapter: ItemFactory4<OPTION, VIEW_HOLDER>) {
        this.adapter = adapter
        rebuildItems()
    }

    val selectOptionSubject: _03C9<OPTION>
        get() {
            return if (mode < 0) {
                selectOptionLazy!!.value
            } else {
                if (selectOptionSubjectCache == null) {
                    selectOptionSubjectCache = _03C9()
                }
                return selectOptionSubjectCache!!
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        orientation = VERTICAL
        val backgroundBuilder = DrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.av3
        background = backgroundBuilder.build(context)
        outlineProvider = PanelOutlineProvider()
        clipChildren = true
        clipToOutline = true
    }

    /**
     * Keyed by option, so options that are equal to each other share one entry, and only the
     * holder created last is kept.
     */
    private val viewHolders = mutableMapOf<OPTION, VIEW_HOLDER>()

    /**
     * Nothing happens until both an adapter and a non-empty list are set, so setData and
     * setAdapter can be called in either order; an empty list leaves the current rows in place.
     */
    fun rebuildItems() {
        val adapter = adapter ?: return
        if (data.isEmpty()) {
            return
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        this.viewHolders.clear()
        // Each holder gets its 1-based position and the total count; for example, the second of
        // three options is created with 2 and 3.
        data.forEachIndexed { index, option ->
            val viewHolder = adapter.create(
                context, ListProtector.get(data, index), index + 1, data.size, opOptionSelected
            )
            this.viewHolders[option] = viewHolder
            addView(viewHolder.getItemView())
        }
    }

    fun setOption(option: OPTION) {
        if (selectedOption == option) {
            return
        }
        // The old holder is cleared before the new one is marked, and an option without a holder
        // is skipped without error.
        this.viewHolders[selectedOption]?.setSelectedState(false)
        selectedOption = option
        this.viewHolders[selectedOption]?.setSelectedState(true)
    }

    private val visibilitySubjectV1: _03C9<Boolean>
        get() {
            if (visibilitySubject == null) {
                visibilitySubject = _03C9<Boolean>()
            }
            return visibilitySubject!!
        }

    private val visibilitySubjectV2: _03C9<Boolean>
        get() = visibilityLazy!!.value


    /**
     * Uses the same mode split as the option subject; both getters create the subject on first
     * use, so the observable and the onNext calls share one instance.
     */
    private val panelVisibilitySubject get() = if (mode < 0) visibilitySubjectV2 else visibilitySubjectV1

    fun getVisibilityObservable(): _057y<Boolean> = _057y(panelVisibilitySubject)

    private val panelWH: Pair<Int, Int>
        get() {
            // After layout the measured size is reused; otherwise measure(0, 0) passes UNSPECIFIED
            // specs, so the panel reports its natural content size.
            if (measuredWidth > 0 && measuredHeight > 0) {
                return Pair(measuredWidth, measuredHeight)
            }
            measure(0, 0)
            return Pair(measuredWidth, measuredHeight)
        }

    fun show(anchorView: View) {
        this.anchorView = anchorView
        val rect = Rect()
        anchorView.getGlobalVisibleRect(rect)
        panelVisibilitySubject.onNext(true)
        showAt(rect)
        anchorView.addOnLayoutChangeListener(this)
    }

    fun dismiss(finish: () -> Unit) {
        // Returns early when the panel is already GONE or no anchor is set, and in that case
        // finish is never called.
        if (visibility == View.GONE) {
            return
        }
        val anchorView = anchorView ?: return
        panelVisibilitySubject.onNext(false)
        val rect = Rect()
        val wh = panelWH
        val height = wh.second
        anchorView.getGlobalVisibleRect(rect)
        // In RTL the x offset is counted from the screen's right edge: an anchor at left 900 and
        // width 100 on a 1080 px screen gives 900 + 100 - 1080 = -80.
        val xEnd = if (isRtl) {
            rect.left + rect.width() - ScreenUtils.getScreenWidth(context)
        } else {
            rect.left
        }.toFloat()
        // Centres the panel vertically on the anchor: top 400, bottom 500 and a panel height of
        // 300 give (900 - 300) / 2 = 300.
        val yEnd = (rect.top + rect.bottom - height).toFloat() / 2f
        this.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .translationX(xEnd)
            .translationY(yEnd)
            .setInterpolator(InterpolatorFactory.interpolator())
            .setDuration(200)
            .setListener(
                DismissAnimatorAdapter(
                    view = this, finish = finish
                )
            )
            .start()
        // The listener is removed while the exit animation is still running, so anchor moves
        // during dismiss no longer reposition the panel.
        anchorView.removeOnLayoutChangeListener(this)
        this.anchorView = null
        anchorRect = null
    }

    /**
     * Resets the panel to zero scale and alpha at the anchor's position, then animates it to full
     * size beside the anchor; each call restarts the whole entry animation.
     */
    fun showAt(anchorRect: Rect) {
        this.anchorRect = anchorRect
        ViewPropertyHook.beforeSet(this)
        this.scaleX = 0f
        ViewPropertyHook.beforeSet(this)
        this.scaleY = 0f
        ViewPropertyHook.beforeSet(this)
        this.alpha = 0f
        val wh = panelWH
        val width = wh.first
        val height = wh.second

        val xInit = if (isRtl) {
            anchorRect.left + anchorRect.width() - ScreenUtils.getScreenWidth(context)
        } else {
            anchorRect.left
        }.toFloat()
        ViewPropertyHook.beforeSet(this)
        translationX = xInit
        ViewPropertyHook.beforeSet(this)
        translationY = (anchorRect.top + anchorRect.bottom - height).toFloat() / 2f
        // The end x leaves the panel width plus a 6 px gap beside the anchor: in LTR, an anchor at
        // left 500 with a 200 px panel ends at 500 - 200 - 6 = 294.
        val xEnd = if (isRtl) {
            anchorRect.left + anchorRect.width() + width + 6f - ScreenUtils.getScreenWidth(
                context
            )
        } else {
            anchorRect.left - width - 6f
        }.toFloat()
        this.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .translationX(xEnd)
            .translationY(
                (anchorRect.top + anchorRect.bottom - height).toFloat() / 2f
            )
            .setInterpolator(InterpolatorFactory.interpolator())
            .setDuration(200)
            .setListener(
                ShowAnimatorAdapter(
                    view = this,
                )
            )
            .start()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val anchorView = anchorView
        if (anchorView != null) {
            val rect = Rect()
            anchorView.getGlobalVisibleRect(rect)
            // The rect comparison skips replaying the animation when the anchor's layout changes
            // but its on-screen rect does not.
            if (anchorRect != rect) {
                showAt(rect)
            }
        }
    }
}
