/*
 * Renders one card in a chat room with a title, a looping loading animation and a count badge, and
 * starts two coroutines for the card it is bound to. onViewCreated must run first: it looks up the
 * four child views, styles the badge, and wires clicks and long presses; until then the view
 * fields are null and each later step that uses them is skipped. onBind reads a BindPayload,
 * cancels any earlier jobs and shows either the loading state or the failure state. showCount and
 * applyGradient fill and paint the badge, and unBind and onBeforeDestroy stop the jobs and the
 * animation.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.fusion

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.AnimationView
import app.AssemBindable
import app.AttrResolver
import app.BindPayload
import app.BindStatus
import app.LongPressBlocker
import app.ui.MathUtils2
import app.ui.MixStudioSupportFlags
import app.ProgressCoroutine
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.StatusCoroutine
import app.TitleTouchHandler
import app.ui.ViewHolder2
import app.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.fusion.SaStickerFusionEngine
import kotlin.text.b0
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.ClickListener
import online.lihon.tiktok.R

class SaStickerFusionAssem : ReusedUISlotAssem<SaStickerFusionAssem>(), AssemBindable, ScopeProvider {

    /**
     * Together with whether fusionJob is active, this decides whether a rebind with the same id is
     * skipped.
     */
    var currentId: String? = null
    var titleView: TuxTextView? = null
    var loadingContainer: FrameLayout? = null
    var animationView: AnimationView? = null
    var countView: TuxTextView? = null
    var loadJob: Job? = null
    var fusionJob: Job? = null
    /**
     * Starts as an empty string and is overwritten by each bind that gets past the early return.
     */
    var sourceId: String? = ""
    /**
     * Guards the one-time badge setup in onViewCreated, and is reset to false at the start of each
     * onViewCreated call.
     */
    var gradientApplied = false

    override fun getLayoutId(): Int = R.layout.fg3

    override fun onBindWithPayloads(holder: ViewHolder2, payloads: List<Any>) {
        onBind(holder)
    }

    override fun onBind(data: Any) {
        val event = data as BindPayload
        // The same card is still being processed: keep the running job.
        if (currentId == event.id && fusionJob?.isActive == true) return
        currentId = event.id
        sourceId = event.sourceId
        // Both old jobs are cancelled before new ones start, so coroutines for the previous id
        // cannot keep writing into views now bound to another id.
        fusionJob?.cancel()
        loadJob?.cancel()
        // Every status except FAILURE takes the loading path.
        if (event.status != BindStatus.FAILURE) {
            ViewUtils.applyVisibility(0, getView())
            applyTitleStyle()
            titleView?.setText(2131831664)
            loadingContainer?.let { ViewUtils.updateVisibility(0, it) }
            animationView?.let { ViewUtils.setAnimationVisibility(0, it) }
            animationView?.playAnimation()
            // The badge is made INVISIBLE (4), not GONE, so it keeps its layout space until
            // showCount makes it visible; the failure branch uses GONE (8).
            countView?.let { ViewUtils.setVisibility(it, 4) }
            // The source is passed as null, so the engine looks it up from event.sourceId; the
            // engine sends the show event only once per event.id.
            pluggableSpi(SaStickerFusionEngine::class.java)?.reportShow(null, event.sourceId, event.id)
            // Both jobs run in lifecycleScope, and their handles are kept so a rebind, unBind or
            // onBeforeDestroy can cancel them.
            loadJob = lifecycleScope.launch(block = StatusCoroutine(this, null))
            fusionJob = lifecycleScope.launch(block = ProgressCoroutine(this, null))
        } else {
            ViewUtils.applyVisibility(0, getView())
            applyTitleStyle()
            titleView?.setText(2131831662)
            animationView?.cancelAnimation()
            loadingContainer?.let { ViewUtils.updateVisibility(8, it) }
            countView?.let { ViewUtils.setVisibility(it, 8) }
        }
    }

    /**
     * Returns without effect if onViewCreated has not found the badge view.
     */
    fun showCount(count: Int) {
        val view = countView ?: return
        val context = view.context
        // The bounded value, with limits 1 and 90, is used both to pick the plural form and as the
        // format argument.
        val bounded = MathUtils2.clamp(count, 1, 90)
        ViewUtils.setVisibility(view, View.VISIBLE)
        view.text = if (MixStudioSupportFlags.isEnabled()) {
            context.resources.getQuantityString(2131755277, bounded, bounded)
        } else {
            context.getString(2131836761, bounded)
        }
        // The gradient is applied again here because applyGradient returns early while the text is
        // empty, so any earlier call before text was set painted nothing.
        applyGradient()
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.wte)
        loadingContainer = view.findViewById(R.id.wtb)
        animationView = view.findViewById(R.id.wtc)
        countView = view.findViewById(R.id.wtd)
        gradientApplied = false
        // Corner radius is 4 dp in pixels: at density 2.75 it is 11 px.
        countView?.also { ViewUtils.applyCornerRadius(it, view.resources.displayMetrics.density * 4f) }
        countView?.takeUnless { gradientApplied }?.let {
            gradientApplied = true
            it.setTuxFont(43)
            it.includeFontPadding = false
            it.setTextColor(Color.WHITE)
            // Re-running the gradient on each layout change makes its end point follow the badge's
            // measured height.
            it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                applyGradient()
            }
            applyGradient()
        }
        val onClick = ClickListener(this, 57)
        val longPressHandler = LongPressBlocker.INSTANCE
        // The three loading views share one click listener and the long-press blocker, with haptic
        // feedback turned off.
        listOf(loadingContainer, animationView, countView).filterNotNull().forEach {
            it.isClickable = true
            it.isHapticFeedbackEnabled = false
            ViewUtils.setClickListener(onClick, it)
            it.setOnLongClickListener(longPressHandler)
        }
        titleView?.let {
            it.elevation = it.resources.displayMetrics.density * 2f
            it.isClickable = true
            it.isHapticFeedbackEnabled = false
            ViewUtils.setTitleClickListener(it, TitleTouchHandler.INSTANCE)
            it.setOnLongClickListener(longPressHandler)
        }
        view.isHapticFeedbackEnabled = false
        view.setOnLongClickListener(longPressHandler)
        // A configured background URL is used only if it passes the b0 check; otherwise the
        // animation from the layout stays.
        MixStudioSettings.generationBackground()?.takeIf { !b0.LJJJJIZL(it) }?.let { url ->
            animationView?.apply {
                setAnimationFromUrl(url)
                repeatCount = -1
                playAnimation()
            }
        }
    }

    fun applyTitleStyle() {
        val view = getView()
        // If the attribute does not resolve to a color, the title keeps its current font as well
        // as its color.
        val color = AttrResolver.resolveColor(R.attr.a2d, view.context) ?: return
        titleView?.let {
            it.setTuxFont(71)
            it.setTextColor(color)
        }
    }

    /**
     * Paints the badge text with a vertical gradient between two theme colors. Before layout the
     * height is 0, so the text size is used instead: height 0 and textSize 36 px give a gradient
     * from y 0 to 36. It returns without change when there is no text, either color is missing or
     * both sizes are zero.
     */
    fun applyGradient() {
        val view = countView ?: return
        if (view.text.isNullOrEmpty()) return
        val start = AttrResolver.resolveColor(R.attr.cc, view.context) ?: return
        val end = AttrResolver.resolveColor(R.attr.ce, view.context) ?: return
        val height = view.height.toFloat()
        val heightValue = if (height > 0f) height else view.textSize
        if (heightValue <= 0f) return
        // A shader on the paint is used for drawing the text in place of the plain white text
        // color; invalidate forces a redraw.
        view.paint.shader = LinearGradient(0f, 0f, 0f, heightValue, start, end, Shader.TileMode.CLAMP)
        view.invalidate()
    }

    override fun canUpdate(other: Any): Boolean = true

    override fun onDataUpdate(data: Any) {
    }

    override fun onRecycle() {
    }

    /**
     * ChatRoomScope is the only parent scope, both in this check and in getParentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>>? {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    /**
     * Nulling the handles makes the job check in onBind fail, so a later bind with the same id
     * starts new jobs. The animation is only paused here, while onBeforeDestroy cancels it.
     */
    override fun unBind() {
        fusionJob?.cancel()
        fusionJob = null
        loadJob?.cancel()
        loadJob = null
        animationView?.pauseAnimation()
    }

    override fun onBeforeDestroy() {
        fusionJob?.cancel()
        fusionJob = null
        loadJob?.cancel()
        loadJob = null
        animationView?.cancelAnimation()
    }
}
