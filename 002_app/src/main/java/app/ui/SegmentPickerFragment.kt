/*
 * Builds a picker panel with two segmented-control rows driven by composer state read through
 * flowState(). bindPanel fills the upper row from the config's SUBTITLE items, or shows a fixed
 * keep-original label instead, and bindTitleSegments fills the lower row from items resolved for
 * the state's segmentIds. Both rows go through the companion bindSegments, which rebuilds a
 * control, picks visible views by item count and sends each selection back as an UpdateTitleText
 * action. onActivityCreated registers one observer per state key and then binds both rows. The
 * update and applyViewMode methods recompute text and row visibility from the current state each
 * time they run.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ARunnableS110S0100000_14_I1

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class SegmentPickerFragment : BaseFragment2<ComposerState, ComposerAction>() {
    /**
     * Each view field is looked up by id once, on first access, so none may be read before the
     * layout inflated in onCreateView exists.
     */
    val titleHeaderRow by lazy { findViewById<LinearLayout>(R.id.ew6) }
    val titleHintView by lazy { findViewById<TuxTextView>(R.id.f6c) }
    val titleIcon by lazy { findViewById<TuxIconView>(R.id.w2p) }
    val titleSegmented by lazy { findViewById<SegmentedControl>(R.id.k2f) }
    val titleValueText by lazy { findViewById<TuxTextView>(R.id.cg0) }
    val titleContainer by lazy { findViewById<ConstraintLayout>(R.id.eph) }

    val subtitleHeaderRow by lazy { findViewById<LinearLayout>(R.id.e40) }
    val modeOneRow by lazy { findViewById<LinearLayout>(R.id.ek7) }
    val modeFiveRow by lazy { findViewById<LinearLayout>(R.id.ek9) }

    val segmentRowOne by lazy { findViewById<LinearLayout>(R.id.e1z) }
    val segmentIconTwo by lazy { findViewById<TuxIconView>(R.id.w2k) }
    val segmentedTwo by lazy { findViewById<SegmentedControl>(R.id.k2j) }
    val segmentTextTwo by lazy { findViewById<TuxTextView>(R.id.ci8) }
    val segmentContainerTwo by lazy { findViewById<ConstraintLayout>(R.id.ept) }

    val segmentRowExtra by lazy { findViewById<LinearLayout>(R.id.e1y) }
    val segmentHeaderRow by lazy { findViewById<LinearLayout>(R.id.e1w) }

    val modeThreeRow by lazy { findViewById<LinearLayout>(R.id.ek8) }
    val modeFourRow by lazy { findViewById<LinearLayout>(R.id.ek_) }
    val ratioHeaderRow by lazy { findViewById<LinearLayout>(R.id.efs) }

    val modeSixRow by lazy { findViewById<LinearLayout>(R.id.ekb) }
    val modeContainer by lazy { findViewById<ConstraintLayout>(R.id.eoc) }

    /**
     * The style is set before inflating so the inflated views are created under it, and the result
     * is cast because this override returns a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        return inflateView(inflater, R.layout.c6h, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The background colour comes from a theme attribute resolved against the scene context,
        // so it follows the theme set in onCreateView.
        mView.background = GradientDrawableBuilder().also {
            it.colorAttr = R.attr.zy
        }.build(requireSceneContext())

        // Each observe call pairs one state key with a handler and passes STARTED as the lifecycle
        // state for that subscription.
        observe(flowState(), TitleStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 582))
        observe(flowState(), SubtitleStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 584))
        observe(flowState(), LayoutStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 587))
        observe(flowState(), ColorStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 589))
        observe(flowState(), FontStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 588))
        observe(flowState(), SpacingStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 590))
        // Unlike its neighbours, the scroll key goes through the static observeState helper with
        // no explicit lifecycle state.
        BaseFragment2.observeState(this, flowState(), ScrollStateKey, AwS570S0100000_36_I1(this, 591))

        observe(flowState(), ShadowStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 592))
        observe(flowState(), OutlineStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 593))
        observe(flowState(), AlignStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 594))
        observe(flowState(), BorderStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 595))
        observe(flowState(), AnimStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 577))
        observe(flowState(), TimingStateKey, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 342))
        observe(flowState(), DurationStateKey, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 343))

        observe(flowState(), VisibilityStateKey, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 583))

        // Both rows are bound here from the state as it is now, after the observers above are
        // registered.
        bindPanel()
        bindTitleSegments()

        // Only these three mode rows get click listeners in this method, and modeFiveRow and
        // modeSixRow get none.
        modeOneRow.setViewClickListener(ACListenerS163S0100000_36_I1(this, 102))
        modeThreeRow.setViewClickListener(ACListenerS163S0100000_36_I1(this, 103))
        modeFourRow.setViewClickListener(ACListenerS163S0100000_36_I1(this, 104))
    }

    fun bindPanel() {
        val state = flowState().state
        // In keep-original mode the segmented control is emptied and hidden, and a fixed label
        // replaces it, so no stale segments remain from an earlier bind.
        if (state.keepOriginal) {
            titleHeaderRow.isVisible = true
            titleContainer.isVisible = true
            titleHintView.isVisible = true
            titleSegmented.clearSegments()
            titleSegmented.isVisible = false
            titleValueText.isVisible = true
            // The localized string is used when a scene context exists, and otherwise the literal
            // English label.
            titleValueText.text = sceneContext?.getString(R.string.bx_) ?: "Keep as Original"
            titleIcon.isVisible = false
            titleContainer.background = null
            // Subtitle visibility is still updated on this early-return path, so both branches
            // leave the subtitle header in sync with state.
            updateSubtitleVisibility()
            return
        }
        // A missing SUBTITLE entry becomes an empty list, which makes bindSegments hide this
        // header and container; the 96 dp width only applies when there are exactly two items.
        bindSegments(
            header = titleHeaderRow,
            container = titleContainer,
            icon = titleIcon,
            segmented = titleSegmented,
            text = titleValueText,
            items = { (flowState().state.config.segmentItems[SegmentKind.SUBTITLE] ?: emptyList()) },
            select = { index -> action(UpdateTitleText(SegmentKind.SUBTITLE, index)) },
            selectedIndex = { flowState().state.selectedId },
            kind = SegmentKind.SUBTITLE,
            fixedWidthDp = 96,
            showEditableRows = true,
        )
        updateSubtitleVisibility()
    }

    fun updateSubtitleVisibility() {
        val state = flowState().state
        // The subtitle header shows only when hideSubtitle is false and showSubtitle is true; for
        // example hideSubtitle=false with showSubtitle=false hides it.
        val hide = state.hideSubtitle || !state.showSubtitle
        subtitleHeaderRow.isVisible = !hide
    }

    fun bindTitleSegments() {
        // Without a scene context the items cannot be resolved, so the lower row is left unbound.
        val context = sceneContext ?: return
        bindSegments(
            header = segmentRowOne,
            container = segmentContainerTwo,
            icon = segmentIconTwo,
            segmented = segmentedTwo,
            text = segmentTextTwo,
            items = { EditModelChecker.resolveItems(context, flowState().state.segmentIds) },
            select = { index -> action(UpdateTitleText(SegmentKind.TITLE, index)) },
            selectedIndex = { flowState().state.selectedId },
            kind = SegmentKind.TITLE,
            fixedWidthDp = null,
            showEditableRows = true,
        )
    }

    /**
     * Selects the segment for the chosen time (converted by dividing by 1000),
     * or for the id at the selected index when no positive time is set.
     */
    fun updateTitleSegment() {
        val context = sceneContext ?: return
        val ids = flowState().state.segmentIds
        if (ids.isEmpty()) return
        // For example, selectedTimeMs=5000 gives targetId 5, while 0 or null falls back to the id
        // at index selectedId, and the method returns when neither gives a value.
        val targetId = flowState().state.selectedTimeMs
            ?.takeIf { it > 0 }
            ?.let { it / 1000 }
            ?: flowState().state.selectedId?.let { ListUtils.getItemAt(it, ids) }
            ?: return
        val items = EditModelChecker.resolveItems(context, ids)
        // indexOf returns -1 when targetId is not in ids, which takeIf turns into null so the
        // fallback below is used.
        val selectedValue = ids.indexOf(targetId)
            .takeIf { it >= 0 }
            ?.let { ListUtils.getItemAt(it, items) as? ChooserItem }
            ?.title
            ?.trim()
            .takeUnless { it.isNullOrEmpty() }
        val rawObjectValue = flowState().state.selectedId
            ?.let { ListUtils.getItemAt(it, items) as? ChooserItem }
            ?.title
            ?.trim()
            .takeUnless { it.isNullOrEmpty() }
        // A title that is blank after trimming counts as absent, and nothing is selected when both
        // candidates are absent.
        val title = selectedValue ?: rawObjectValue ?: return
        segmentedTwo.selectByTitle(title)
    }

    fun updateSegmentRows() {
        val state = flowState().state
        // modeContainer can show only for TEXT_KEEP when hideModeRow is false, modeSixRow is
        // visible and hideModeContainer is false, so it relies on applyViewMode having set
        // modeSixRow first.
        when (state.resultKind) {
            ResultKind.TEXT_KEEP -> {
                if (!state.hideModeRow && modeSixRow.isVisible) {
                    modeContainer.isVisible = !state.hideModeContainer
                } else {
                    modeContainer.isVisible = false
                }
            }

            else -> {
                modeContainer.isVisible = false
            }
        }
    }

    fun updateSubtitleText(index: Int?) {
        val state = flowState().state
        // In keep-original mode this does nothing, so the fixed label set by bindPanel is not
        // overwritten.
        if (state.keepOriginal) {
            return
        }
        // A null index leaves the current text unchanged.
        if (index != null) {
            // An empty promptTexts list falls back to the checker's default texts.
            val texts = state.promptTexts.ifEmpty { EditModelChecker.defaultTexts() }
            var text = ListUtils.getItemAt(index, texts) as? String
            text = text?.trim()
            // When no String comes back for the index, or it is blank after trimming, the view
            // shows an empty string.
            if (text.isNullOrEmpty()) {
                text = ""
            } else if (text == "keep_ratio") {
                text = sceneContext?.getString(R.string.bx_) ?: text
            }
            titleValueText.text = text
        }
    }

    /**
     * Shows the label of the item at the given index in the lower text view.
     */
    fun updateTitleText(index: Int?) {
        if (index != null) {
            val ids = flowState().state.segmentIds
            // The lower text is empty when there is no scene context or no ChooserItem at the
            // index.
            segmentTextTwo.text = sceneContext
                ?.let { context -> EditModelChecker.resolveItems(context, ids) }
                ?.let { items -> ListUtils.getItemAt(index, items) as? ChooserItem }
                ?.title
                .orEmpty()
            val value = ListUtils.getItemAt(index, ids) as? Int
            if (value != null) {
            }
        }
    }

    fun applyViewMode(resultKind: ResultKind) {
        // TEXT hides the first segment row and modeSixRow and shows the extra row per
        // showSubsegmentRow, while TEXT_KEEP does the reverse; any other kind leaves all three
        // untouched.
        when (resultKind) {
            ResultKind.TEXT -> {
                segmentRowOne.isVisible = false
                segmentRowExtra.isVisible = flowState().state.showSubsegmentRow
                modeSixRow.isVisible = false
            }
            ResultKind.TEXT_KEEP -> {
                segmentRowOne.isVisible = true
                segmentRowExtra.isVisible = false
                modeSixRow.isVisible = !flowState().state.hideModeRow
            }
            else -> Unit
        }
        // This runs after modeSixRow is set above because updateSegmentRows reads its visibility.
        updateSegmentRows()
    }

    override fun onShow() {
        // The panel starts fully transparent, and the runnable passed to HandlerHook.viewPost is
        // the only step here that follows.
        mView.viewAlpha = 0f
        HandlerHook.viewPost(mView, ARunnableS110S0100000_14_I1(this, 112))
    }

    companion object {
        @JvmStatic
        fun bindSegments(
            header: View?,
            container: ConstraintLayout?,
            icon: TuxIconView?,
            segmented: SegmentedControl?,
            text: TuxTextView?,
            items: () -> List<ChooserItem>,
            select: (Int) -> Unit,
            selectedIndex: () -> Int?,
            kind: SegmentKind,
            fixedWidthDp: Int?,
            showEditableRows: Boolean,
        ) {
            // The item supplier is called once per bind, and every later check uses this one
            // snapshot.
            val options = items()
            // The control is cleared before any early return, so an empty item list also leaves it
            // with no segments.
            segmented?.clearSegments()
            icon?.isVisible = false
            if (options.isEmpty()) {
                header?.isVisible = false
                container?.isVisible = false
                return
            }

            if (showEditableRows) {
                header?.isVisible = true
                container?.isVisible = true
                // With several options the container loses its click listener and the single-value
                // text is hidden; with exactly one option the text shows and the control, disabled
                // below, is hidden.
                if (options.size > 1) {
                    container?.setViewClickListener(null)
                    text?.isVisible = false
                } else {
                    text?.isVisible = true
                }
                segmented?.let {
                    it.isEnabled = options.size > 1
                    it.isVisible = it.isEnabled
                    it.size = SegmentSize.SMALL
                    it.widthRule = SegmentWidthRule.FIXEDWIDTH
                    it.variant = SegmentVariant.RECTANGLE
                    it.material = SegmentMaterial.THICK
                    // A fixed width is passed only for exactly two options; for example, the upper
                    // row with two items gets 96 dp, and with three it gets null.
                    it.setFixedSegmentWidthDp(fixedWidthDp?.takeIf { options.size == 2 })
                    options.forEach { option -> it.addSegment(option) }
                    // With a fixed control height, stretch the inner containers to fill it.
                    it.layoutParams?.let { params ->
                        if (params.height > 0) {
                            // A height of -1 is MATCH_PARENT, and each changed container has its
                            // params applied again so the new height takes effect.
                            val segmentRow = it.findViewById<FrameLayout>(R.id.otp)
                            val scroller = it.findViewById<FrameLayout>(R.id.bti)
                            val children = it.findViewById<LinearLayout>(R.id.vnx)
                            segmentRow?.let { row -> row.layoutParams?.height = -1; row.applyFrameLayoutParams(row.layoutParams) }
                            scroller?.let { row -> row.layoutParams?.height = -1; row.applyFrameLayoutParams(row.layoutParams) }
                            children?.let { row ->
                                row.layoutParams?.height = -1
                                row.applyLinearLayoutParams(row.layoutParams)
                                row.gravity = Gravity.CENTER_VERTICAL
                                row.children.forEach { child ->
                                    (child.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                                        if (params.height != -1) {
                                            params.height = -1
                                            child.setLinearParams(params)
                                        }
                                        child.findViewById<FrameLayout>(R.id.vnn)?.let { internal ->
                                            internal.layoutParams?.height = -1
                                            internal.applyFrameLayoutParams(internal.layoutParams)
                                        }
                                        child.findViewById<LinearLayout>(R.id.vno)?.let { internal ->
                                            internal.layoutParams?.height = -1
                                            internal.applyLinearLayoutParams(internal.layoutParams)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val selected = selectedIndex()
                    // For an index in range, the control selects the option's trimmed title or
                    // subtitle according to kind, and a blank one is passed as null.
                    if (selected != null && selected >= 0 && selected < options.size) {
                        when (kind) {
                            SegmentKind.TITLE -> {
                                it.selectByTitle(ListUtils.getItemAt(selected, options).let { option -> option?.title?.trim().takeIf { title -> !title.isNullOrEmpty() } })
                            }
                            SegmentKind.SUBTITLE -> {
                                it.selectBySubtitle(ListUtils.getItemAt(selected, options).let { option -> option?.subtitle?.trim().takeIf { subtitle -> !subtitle.isNullOrEmpty() } })
                            }
                        }
                    } else {
                        when (kind) {
                            SegmentKind.TITLE -> {
                                it.selectByTitle(null)
                            }
                            SegmentKind.SUBTITLE -> {
                                it.selectBySubtitle(null)
                            }
                        }
                        // With no valid index, the selection is cleared and select(0) dispatches
                        // an action for the first item; for example, selectedId null with three
                        // options sends UpdateTitleText(kind, 0).
                        select(0)
                    }
                    // The change listener is attached only after the initial selection above, and
                    // it is set even when a single option leaves the control disabled.
                    it.onSelectedChangeListener = SelectionListener5(select)
                }
            } else {
                // When editable rows are off, the header and container are hidden, though the
                // control was still cleared above.
                header?.isVisible = false
                container?.isVisible = false
            }
        }
    }
}
