/*
 * Hosts a bottom panel that lists generated media items and offers regenerate, modify,
 * generate-video and report actions for the selected one. Panel-state observers call syncItems,
 * which refills the list, and selecting an item in the list is reported through
 * selectedItemLiveData to updateActionButtons, which calls setButtonEnabled for each action. The
 * view lookups are lazy and dereference mView, so they only work once onCreateView has produced
 * the root. onViewCreated wires the observers, inflates the action buttons from stubs and, if the
 * parent scene has a matching container, attaches a hidden overlay kept in reportEntry.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import online.lihon.tiktok.R

class SheetHost4 : AigcPanelViewModel() {
    /**
     * Built at most once in onViewCreated, and only when the regenerate button's icon exists: it
     * turns the icon from 360 to 0 degrees every second, repeating forever.
     */
    var spinAnimator: Animator? = null
    /**
     * Set in onViewCreated only when the parent scene and a scene context are available; its close
     * icon hides whichever entry this field holds at click time.
     */
    var reportEntry: ReportEntry? = null
    /**
     * Each lookup is resolved on first access and then cached, and the !! throws if that access
     * comes before mView is set.
     */
    val rootLayout: Lazy<ConstraintLayout> = lazy { mView!!.findViewById<ConstraintLayout>(R.id.aigc_result_root) }
    val panelView: Lazy<ConstraintLayout> = lazy { mView!!.findViewById<ConstraintLayout>(R.id.aigc_result_panel) }
    val bottomSpacer: Lazy<LinearLayout> = lazy { mView!!.findViewById<LinearLayout>(R.id.aigc_result_bottom_bar) }
    val itemListView: Lazy<AigcMediaListView> = lazy { mView!!.findViewById<AigcMediaListView>(R.id.aigc_result_list) }
    val containerLayout: Lazy<ConstraintLayout> = lazy { mView!!.findViewById<ConstraintLayout>(R.id.aigc_result_container) }
    val headerView: Lazy<View> = lazy { mView!!.findViewById<View>(R.id.aigc_result_header) }
    /**
     * Handed to the list through setEvent on every syncItems; each posted pair is an item and its
     * selected flag, and the observer forwards both to updateActionButtons.
     */
    val selectedItemLiveData = MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>()

    fun panelHeight(): Int {
        // The provider's value is truncated to Int before the spacing is subtracted, so 600.9 with
        // a spacing of 40 gives 560.
        val maxHeight = (panelParams() as AigcResultPanelParams).panelHeightProvider.invoke().toInt()
        return maxHeight - ComponentFactory5.spacing
    }

    fun syncItems() {
        val items = panelState().value.items?.value ?: emptyList()
        itemListView.value.setEvent(selectedItemLiveData)
        populateFeatureItems(items)
    }

    fun updateLayoutHeights() {
        panelView.value.layoutParams.height = panelHeight()
        // Adding the spacing back gives the bottom bar the full truncated provider height, so it
        // stays one spacing taller than the panel; requestLayout then applies both heights.
        bottomSpacer.value.layoutParams.height = panelHeight() + ComponentFactory5.spacing
        rootLayout.value.requestLayout()
    }

    // Regenerating needs remaining quota, a selected item and no generation in progress.
    fun canRegenerate(): Boolean {
        val state = panelState().value
        val remaining = state.remainingCount
        // A null count and a count of zero or less both block regenerating.
        if (remaining == null || remaining <= 0) {
            return false
        }
        val items = state.items?.value ?: emptyList()
        return items.indexOfFirst { it.isSelected } != -1 && !state.isGenerating
    }

    fun showPanel(animate: Boolean) {
        updateLayoutHeights()
        ViewUtils.setVisibility(View.VISIBLE, mView)
        if (animate) {
            val panel = panelView.value
            // The panel height is treated as dp here and moved down by that many pixels, so the
            // slide starts with the panel fully below its resting place.
            ViewUtils.setTopOffset(panel, DpConverter.dpToPx(panelHeight()))
            panel.animate().translationY(0f).setDuration(250L).setInterpolator(PanelSlideInterpolator()).start()
        }
    }

    fun populateFeatureItems(items: List<EditorProAIGCMediaItemModel>) {
        val listView = itemListView.value
        // The list is reset and given the panel type before the data, so the new items are laid
        // out for the current type.
        listView.reset()
        listView.setPanelType(panelState().value.panelType)
        listView.setData(items)
        val selectedIndex = items.indexOfFirst { it.isSelected }
        // Only the first selected item is selected in the list, and the early return skips the
        // call below; with no selected item, a null item sends every button to the disabled
        // branch.
        if (selectedIndex >= 0) {
            listView.selectItem(selectedIndex, false)
            return
        }
        updateActionButtons(null, false)
    }

    fun setButtonEnabled(buttonId: Int, enabled: Boolean) {
        // Returns without change when no view with this id exists under mView.
        val button = mView?.findViewById<View>(buttonId) ?: return
        if (!enabled) {
            // Disabled and enabled states differ only in the theme colour given to the icon and
            // label and in clickability; a missing icon or label is skipped.
            button.findViewById<TuxIconView>(R.id.m5x)?.setTintColorRes(R.attr.ev)
            button.findViewById<TuxTextView>(R.id.tv_function_item)?.setTextColorRes(R.attr.ev)
            button.isClickable = false
            return
        }
        button.findViewById<TuxIconView>(R.id.m5x)?.setTintColorRes(R.attr.a2d)
        button.findViewById<TuxTextView>(R.id.tv_function_item)?.setTextColorRes(R.attr.a2d)
        button.isClickable = true
    }

    fun updateActionButtons(item: EditorProAIGCMediaItemModel?, isSelected: Boolean) {
        if (item != null) {
            (panelParams() as AigcResultPanelParams).onItemSelected.invoke(item, isSelected)
        }
        // A null item has a null status and falls into the else branch, so all four buttons are
        // disabled.
        when (item?.status) {
            EditorProAIGCMediaItemModelStatus.SUCCESS -> {
                setButtonEnabled(R.id.u54, canRegenerate())
                setButtonEnabled(R.id.p_z, true)
                setButtonEnabled(R.id.u_n, true)
                setButtonEnabled(R.id.j_r, true)
                val type = item?.type
                // Image-to-image results get their own label when the video setting is on.
                val labelResId = if (AigcVideoSetting.isEnabled(AigcVideoSetting.current()) && type == AIGCGenerationParamType.I2I_TYPE) 2131834813 else R.string.hlx
                // With no scene context the label text becomes null.
                mView?.findViewById<View>(R.id.j_r)?.findViewById<TextView>(R.id.tv_function_item)?.let { label ->
                    label.text = getSceneContext()?.getString(labelResId)
                }
            }
            EditorProAIGCMediaItemModelStatus.FAILED,
            EditorProAIGCMediaItemModelStatus.BLOCKED,
            EditorProAIGCMediaItemModelStatus.TIMEOUT -> {
                // Failed, blocked and timed-out items can still be regenerated (given quota) or
                // modified, but not reported or turned into video.
                setButtonEnabled(R.id.u54, canRegenerate())
                setButtonEnabled(R.id.p_z, true)
                setButtonEnabled(R.id.u_n, false)
                setButtonEnabled(R.id.j_r, false)
            }
            else -> {
                setButtonEnabled(R.id.u54, false)
                setButtonEnabled(R.id.p_z, false)
                setButtonEnabled(R.id.u_n, false)
                setButtonEnabled(R.id.j_r, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.ViewGroup {
        // The theme is set before inflation so the inflated views pick it up.
        setTheme(R.style.y1)
        val rootView = ViewUtils.inflate(inflater, R.layout.c1j, container, false)
        // The root starts hidden; showPanel makes it visible.
        ViewUtils.setVisibility(View.GONE, rootView)
        return rootView as android.view.ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first four observers only run while the scene is at least started; any change to
        // panel type or items refills the list.
        observeState(panelState(), PanelTypeSelector, Lifecycle.State.STARTED) { _ -> syncItems() }
        observeState(panelState(), ItemsSelector, Lifecycle.State.STARTED) { _ -> syncItems() }
        // A change in the selected count only re-checks the regenerate button.
        observeState(panelState(), SelectedCountSelector, Lifecycle.State.STARTED) { _ -> setButtonEnabled(R.id.u54, canRegenerate()) }
        // The keyboard flag decides only whether the panel slides in; the panel is made visible
        // either way.
        observeState(panelState(), KeyboardSelector, Lifecycle.State.STARTED) { visible -> showPanel(visible) }
        observeValue(panelState(), ReportCloseSelector) {
            updateLayoutHeights()
        }
        observeValue(panelState(), ReportInputSelector) {
            syncItems()
        }
        selectedItemLiveData.observe(this, androidx.lifecycle.Observer { (item, isSelected) ->
            updateActionButtons(item, isSelected)
        })
        // Tapping the container hides the whole panel.
        ViewUtils.bindLayoutListener(containerLayout.value, View.OnClickListener { ViewUtils.setVisibility(View.GONE, mView) })
        ViewUtils.bindDismissListener(bottomSpacer.value, View.OnClickListener { })
        // With no scene context the panel gets a null background.
        panelView.value.background = getSceneContext()?.let { ctx ->
            GradientDrawableBuilder().apply {
                closeClick = R.attr.a1z
                dvHeight = DpConverter.dpToPx(14)
                topRightRadius = DpConverter.dpToPx(14)
            }.build(ctx)
        }
        updateLayoutHeights()
        // This first sync runs before the action buttons are inflated, so the sync at the end
        // repeats it to apply button states to the inflated buttons.
        syncItems()
        // Each action forwards to its callback in the panel params and logs the given label.
        setupActionButton(R.id.u54, R.raw.icon_arrow_counter_clockwise, R.string.hly, "click_re_generate") { (panelParams() as AigcResultPanelParams).onRegenerateClick.invoke() }
        setupActionButton(R.id.p_z, R.raw.icon_pen, R.string.hlz, "click_modify") { (panelParams() as AigcResultPanelParams).onModifyClick.invoke() }
        setupActionButton(R.id.j_r, R.raw.icon_video_star, R.string.hlx, "click_generate_video") { (panelParams() as AigcResultPanelParams).onGenerateVideoClick.invoke() }
        setupActionButton(R.id.u_n, R.raw.icon_flag, R.string.hm0, "click_report") { (panelParams() as AigcResultPanelParams).onReportClick.invoke() }
        val parentScene: Scene? = mParentScene
        // The overlay lives in the parent scene's view, not in this panel, so it is only set up
        // when that container exists.
        val overlayContainer = parentScene?.mView?.findViewById<ViewGroup>(R.id.h73)
        if (overlayContainer != null) {
            val overlayContext: Context? = getSceneContext()
            if (overlayContext != null) {
                val entry = ReportEntry(overlayContext)
                // An overlay already in the container is reused, so repeated view creation adds no
                // second copy.
                entry.view = overlayContainer.findViewById(R.id.arl)
                if (entry.view == null) {
                    try {
                        val overlay = ViewUtils.inflateLayout(overlayContext, R.layout.c19, null)
                        if (overlay != null) {
                            overlay.background = GradientDrawableBuilder().apply {
                                closeClick = R.attr.zu
                            }.build(overlayContext)
                            ViewUtils.bindClickListener(View.OnClickListener { }, overlay)
                        }
                        entry.view = overlay
                        overlay?.findViewById<TextView>(R.id.h87)?.let { label ->
                            label.text = label.context.getString(2131820555)
                            val labelContext: Context? = label.context
                            // Falls back to black when the label has no context to resolve the
                            // colour attribute from.
                            val shadowColor = labelContext?.let { AttrResolver.resolveColor(R.attr.zs, it) } ?: Color.BLACK
                            label.setShadowLayer(2f, 0f, 2f, shadowColor)
                        }
                        val closeIcon = entry.view?.findViewById<TuxIconView>(R.id.h86)
                        closeIcon?.setImageDrawable(ReportEntry.createIconDrawable(closeIcon.context))
                        entry.iconView = closeIcon
                        // Both sizes are MATCH_PARENT; the bottom and centre rules only take
                        // effect if the container is a RelativeLayout.
                        val params = RelativeLayout.LayoutParams(-1, -1)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        overlayContainer.addView(entry.view, params)
                    } catch (e: InflateException) {
                        // The overlay is optional; a failed inflation leaves it out.
                    }
                }
                // Whether reused or newly inflated, the overlay always starts hidden.
                entry.view?.let { ViewUtils.setVisibility(View.GONE, it) }
                val onCloseClick: () -> Unit = {
                    reportEntry?.view?.let { ViewUtils.setVisibility(View.GONE, it) }
                }
                entry.iconView?.let { icon ->
                    ViewUtils.bindClickHandler(icon, View.OnClickListener { onCloseClick() })
                }
                reportEntry = entry
            }
        }
        // The regenerate button is looked up under its stub id after inflation, so this has to run
        // after setupActionButton.
        mView?.findViewById<View>(R.id.u54)?.findViewById<View>(R.id.m5x)?.let { icon ->
            if (spinAnimator == null) {
                // Rotation falls from 360 to 0, so the icon turns counter-clockwise.
                val animator = ObjectAnimator.ofFloat(icon, "rotation", 360f, 0f)
                animator.repeatCount = ValueAnimator.INFINITE
                animator.duration = 1000L
                animator.interpolator = LinearInterpolator()
                spinAnimator = animator
            }
        }
        // Re-applies the item list and button states now that the buttons exist.
        syncItems()
    }

    fun setupActionButton(
        buttonId: Int,
        iconResId: Int,
        labelResId: Int,
        loggingLabel: String,
        onClick: () -> Unit
    ) {
        // A ViewStub leaves the hierarchy once inflated, so a second call for the same id finds
        // nothing and returns.
        val stub = mView?.findViewById<ViewStub>(buttonId) ?: return
        val root = ViewUtils.inflateStub(stub) ?: return
        val iconView = root.findViewById<TuxIconView>(R.id.m5x)
        iconView?.setIconRes(iconResId)
        val textView = root.findViewById<TextView>(R.id.tv_function_item)
        if (textView != null) {
            // Without a scene context the label text is set to null.
            textView.text = getSceneContext()?.getString(labelResId)
        }
        ViewUtils.bindClickListener(View.OnClickListener {
            // The action runs before the click is logged, and the log reads the panel type current
            // at click time.
            onClick()
            AigcPageEventLogger.logClick(loggingLabel, panelState().value.panelType)
        }, root)
    }
}
