/*
 * Shows a banner with a title, an optional avatar and a horizontal row of hint capsules, and turns
 * clicks on them into events for a caller-supplied listener. bind or bindHints fills the views and
 * clears layoutPending. bindTracking then either logs the show right away or waits for the next
 * layout through BannerLayoutListener, which trims the hints and sets layoutPending.
 * dispatchTouchEvent keeps isDragging up to date, and both bindHints and bindTracking return early
 * while it is set. lastInteractionTime, refreshed on each tracked bind, feeds the duration value
 * in click parameters.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.component.aiagent.banner.CapsuleCell
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import online.lihon.tiktok.R

class AiAgentBannerView(
    context: Context
) : FrameLayout(context, null, 0), BannerHintsBinder, View.OnClickListener {

    /**
     * Minimum horizontal travel, in pixels, before a touch move counts as a drag in
     * dispatchTouchEvent.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Each lazy getter caches its findViewById result; if the view is not found the field stays
     * null and the lookup is retried on the next access.
     */
    private var titleView: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.za1)
            }
            return field
        }

    private var avatarContainer: View? = null
        get() {
            if (field == null) {
                field = this.findViewById(R.id.bmj)
            }
            return field
        }

    var avatarIvFromXml: AvatarView4? = null
        get() {
            if (field == null) {
                field = this.findViewById(R.id.bnh)
            }
            return field
        }

    private var powerList: PowerListView? = null
        get() {
            if (field == null) {
                field = this.findViewById(R.id.tkm)
            }
            return field
        }

    /**
     * True once BannerLayoutListener has seen a layout since the last bind or bindHints;
     * bindTracking then logs the show immediately instead of waiting for another layout.
     */
    var layoutPending: Boolean = false
    var lastInteractionTime = System.currentTimeMillis()
    var clickListener: ActionListener6<out ActionEvent11>? = null
    var downX: Float = 0f
    var isDragging: Boolean = false

    /**
     * Inflation must come first so the lazy getters can find powerList; the manager is horizontal
     * and capsules get a 6dp gap.
     */
    init {
        ViewUtils.inflate(R.layout.p0, ViewUtils.getLayoutInflater(context), this)
        powerList?.registerCell(CapsuleCell::class.java)
        powerList?.setLayoutManager(LinearLayoutManager(context, 0, false))
        powerList?.addItemDecoration(DEFAULT_SPACE(DimenUtils.toIntPx(DpConverter.dpToPx(6))))
    }

    private fun setAvatar(data: String?) {
        // The container is VISIBLE only for a non-empty string and GONE otherwise.
        avatarContainer?.let {
            ViewUtils.setViewVisibility(
                if (StringChecks.isNotEmpty(data)) {
                    0
                } else {
                    8
                },
                it
            )
        }
        // A null icon stops here, so no load coroutine is started.
        if (data == null) return
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.LOAD_DISPATCHER),
            null,
            null,
            AvatarLoadCoroutine(
                data, this, null
            ),
            3
        )
    }

    private fun setReminder(data: String?) {
        titleView?.text = data
    }

    override fun bindHints(config: HintsConfig?) {
        // New hints are dropped while the user is dragging the row, so the list does not change
        // under the finger.
        if (this.isDragging) {
            if (LogConfig2.isEnabled()) {
                val message = "skip due to dragging"
                val tagEnabled = LogConfig2.isTagEnabled("ai_agent_banner")
                if (Logger30.isDebugEnabled() || tagEnabled) {
                    Logger30.log(3, "ai_agent_banner", message, tagEnabled)
                }
            } else {
                Logger14.log("ai_agent_banner", "skip due to dragging")
            }
            return
        }
        this.layoutPending = false
        setShortHints(
            config?.shortHints ?: emptyList(),
            DispatchingLambda8(
                this, 50
            )
        )
    }

    /**
     * position is a child index among views currently laid out, not an adapter position; with no
     * child at that index the result is false.
     */
    fun isChildHidden(position: Int): Boolean {
        powerList?.layoutManager?.getChildAt(position)?.let { view ->
            val masterRect = Rect().apply {
                powerList?.getGlobalVisibleRect(this)
            }
            val childRect = Rect().apply {
                view.getGlobalVisibleRect(this)
            }
            // intersect clips childRect to the overlap, so the second test compares the visible
            // overlap width with the child's full width.
            return !childRect.intersect(masterRect) || childRect.width() >= view.width
        } ?: return false
    }

    // Tracks horizontal drags so hint updates and show logs are skipped while the user scrolls.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val result = super.dispatchTouchEvent(event)
        if (event != null) {
            val actionMasked = event.actionMasked
            if (actionMasked != 0) {
                if (actionMasked == 1 || actionMasked == 3) {
                    isDragging = false
                } else if (actionMasked == 2) {
                    // A drag starts only when the event was consumed and the horizontal distance
                    // from downX exceeds touchSlop; with a slop of 16 and downX 100, a move to
                    // x=117 counts.
                    if (result && !isDragging && Math.abs(event.x - this.downX) > this.touchSlop) {
                        isDragging = true
                    }
                }
            } else {
                downX = event.x
                isDragging = false
            }
        }
        return result
    }

    override fun onClick(view: View?) {
        // Rapid repeat clicks are ignored before any parameters are built.
        if (ClickDebouncer.isFastClick(this)) return
        val param = getBasicClickParams()

        // Clicks on views other than the title or avatar produce no event.
        val event: AdEvent3 = when (view) {
            titleView -> ReminderEvent(param)
            avatarIvFromXml -> AvatarClickEvent2(param)
            else -> return
        }
        clickListener?.onEvent(event)
    }

    override fun bindTracking(logger: AdLogger7, functionHook: ((ParamBuilder2) -> Unit)?) {
        if (isDragging) {
            if (LogConfig2.isEnabled()) {
                val message = "skip due to dragging"
                val tagEnabled = LogConfig2.isTagEnabled("ai_agent_banner")
                if (Logger30.isDebugEnabled() || tagEnabled) {
                    Logger30.log(3, "ai_agent_banner", message, tagEnabled)
                }
            } else {
                Logger14.log("ai_agent_banner", "skip due to dragging")
            }
            return
        }
        // This timestamp is the start point for the duration sent with later clicks.
        this.lastInteractionTime = System.currentTimeMillis()
        // A layout already happened, so the current item list is logged as-is and no listener is
        // added.
        if (layoutPending) {
            val immutableHintList = powerList?.state?.getItems() ?: emptyList()
            logger.logAd(
                AdEventType2.SHOW,
                AdLogLambda(
                    immutableHintList, this, 16
                )
            )
            return
        }

        // The listener removes itself after one layout, so each call logs at most one show.
        this.powerList?.addOnLayoutChangeListener(
            BannerLayoutListener(
                this,
                powerList!!,
                logger,
                functionHook
            )
        )
    }

    fun bind(data: AnoleAiAgentData?, callback: ActionListener6<out ActionEvent11>?) {
        // Cleared so the next bindTracking waits for a fresh layout of the new hints.
        this.layoutPending = false
        this.clickListener = callback
        setReminder(data?.title)
        setAvatar(data?.icon)
        setShortHints(
            data?.shortHints ?: emptyList(),
            AdLogLambda(this, callback, 15)
        )

        titleView?.let { ViewUtils.setTextClickListener(it, this) }
        GestureViewTags.setGestureTag(titleView, ThemeHolder2.titleTag.value)
        avatarIvFromXml?.let { ViewUtils.setImageClickListener(it, this) }
        GestureViewTags.setGestureTag(avatarIvFromXml, ThemeHolder2.avatarTag.value)
    }

    /**
     * Duration is milliseconds since the last tracked bind; hints are joined with ", ", and the
     * value is null when the list or its state is missing.
     */
    fun getBasicClickParams(): Map<String, String?> {
        return mapOf(
            Pair(
                AdEvent3.KEY_DURATION,
                (System.currentTimeMillis() - this.lastInteractionTime).toString()
            ),
            Pair(
                AdEvent3.KEY_HINTS,
                powerList?.let {
                    getBasicHintList(it)?.joinToString()
                }),
            Pair(AdEvent3.KEY_BANNER_TYPE, "capsule")
        )
    }

    private fun getBasicHintList(powerList: PowerListView): List<String?>? {
        val state = powerList.state
        // Items that are not HintItem map to null.
        return state?.getItems()?.map {
            (it as? HintItem)?.text
        }
    }

    fun setShortHints(
        hints: List<String>,
        onHintClick: (String) -> Unit
    ) {
        // Replaces the whole list; each HintItem pairs the hint text with a click task built from
        // onHintClick. Nothing happens if the list or its state is null.
        powerList?.state?.apply {
            submitList(
                mutableListOf<HintItem>().apply {
                    hints.forEach {
                        add(HintItem(it, HybridLoadTask(it, onHintClick, 13)))
                    }
                },
                null
            )
        }
    }
}
