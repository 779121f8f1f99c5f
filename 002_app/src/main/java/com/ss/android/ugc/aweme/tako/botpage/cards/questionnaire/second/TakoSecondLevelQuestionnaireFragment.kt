/*
 * Shows a second-level questionnaire in a sheet, as a list with one row per option and a free-text
 * input row, plus a submit button. onCreate reads the TakoQuestionnaire from the arguments, clears
 * the shared checked-index list and opens a keyboard popup. onDestroy releases that popup.
 * onViewCreated sizes the content area, fills the list from buildItems and styles the submit
 * button. shouldUseCompactLayout is checked again and again and picks the layout, padding, corner
 * radius, fade overlay and nav icon. animateHeight works only after onViewCreated has stored
 * expandableView.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second

import app.ui.AbilityScoped
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AttrResolver
import app.ui.BufferMode
import app.ui.ColorUtils
import app.ui.CompactLayoutFlag
import app.ui.DimenUtils
import app.ui.DismissListener
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.InputItem
import app.ui.InterpolatorFactory
import app.ui.KeyboardServiceProvider
import app.ui.ListEntry
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.OptionItem
import app.ui.PowerListView
import app.ui.QuestionnaireShowListener
import app.ui.ReleasableResource
import app.ui.ViewAlphaUtils
import app.ui.ViewUtils

import app.listeners.AnimatorUpdateListener
import app.listeners.ClickListener
import app.listeners.ScrollListener

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaire

import kotlin.jvm.internal.AwS116S0101000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

import online.lihon.tiktok.R

class TakoSecondLevelQuestionnaireFragment :
    Fragment(),
    NavBarProvider,
    AbilityScoped {
    @JvmField
    var showListener: QuestionnaireShowListener? = null

    @JvmField
    var questionnaire: TakoQuestionnaire? = null

    @JvmField
    var extraParams: Map<String, String>? = null

    @JvmField
    var inputPanel: ReleasableResource? = null

    @JvmField
    var hasShownSheet = false

    @JvmField
    var contentContainer: View? = null

    @JvmField
    var optionList: PowerListView? = null

    @JvmField
    var expandableView: View? = null

    @JvmField
    var submitInput: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the questionnaire are missing, this returns early and leaves
        // questionnaire null and no popup is made. buildItems then yields only the input row, and
        // shouldUseCompactLayout returns false.
        val args = arguments ?: return
        val data = args.getSerializable(ARG_QUESTIONNAIRE) as? TakoQuestionnaire ?: return
        questionnaire = data
        // checkedIndexes lives in the companion object, so it outlives each fragment instance.
        // Clearing it here stops the selections from an earlier questionnaire showing as checked.
        checkedIndexes.clear()
        val popup = KeyboardServiceProvider.service().createKeyboardPopup(
            activity?.window?.decorView,
            activity,
        )
        inputPanel = popup
        // The popup may be null; then no dismiss listener is set, and the safe call in onDestroy
        // skips the release.
        if (popup != null) {
            popup.dismissListener = DismissListener(this)
            popup.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both layouts must define the ids looked up in onViewCreated, or findViewById returns
        // null for them.
        val layoutId =
            if (shouldUseCompactLayout()) R.layout.fvv else R.layout.fvu
        val view: View? = ViewUtils.inflate(inflater, layoutId, container, false)
        // runCatching swallows any failure while attaching the owners, and the view is still
        // returned.
        runCatching {
            if (view != null) {
                // These owners let views and composables inside the inflated tree find the
                // fragment's lifecycle, ViewModel store and saved-state registry.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        inputPanel?.release()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        showListener?.onShow()
        val container = view.findViewById<View>(R.id.yix)
        // -1 is MATCH_PARENT for the width. The height is 80% of the screen, e.g. a 2400 px screen
        // gives 1920 px.
        ViewUtils.setLayoutParams(
            container,
            FrameLayout.LayoutParams(-1, (ScreenUtils.getScreenHeight(context) * 0.8f).toInt()),
        )
        contentContainer = container
        view.findViewById<PowerListView>(R.id.yiw).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Animations are turned off so list resubmissions redraw without item animations.
            setAnimation(null)
            setItemAnimator(null)
            // In the compact layout, a 16 dp bottom padding with clipToPadding off lets the last
            // row scroll clear of the bottom edge.
            if (shouldUseCompactLayout()) {
                setClipToPadding(false)
                setPaddingRelative(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    DimenUtils.roundPx(DpConverter.toPx(16)),
                )
            }
            state.bufferMode = BufferMode.BUFFER
            registerCells(
                TakoSecondLevelQuestionnaireOptionItemCell::class.java,
                TakoSecondLevelQuestionnaireInputItemCell::class.java,
            )
            overScrollMode = View.OVER_SCROLL_NEVER
            addOnScrollListener(ScrollListener(this@TakoSecondLevelQuestionnaireFragment, this, 1))
            // The initial list is built once here; later changes must resubmit through
            // state.submitList.
            state.submitList(buildItems(), null)
        }.also { optionList = it }
        view.findViewById<TuxTextView>(R.id.yiy).apply {
            val builder = GradientDrawableBuilder()
            // The compact layout gets a 200 dp radius, which gives a pill shape on normal button
            // heights; otherwise the radius is 16 dp.
            builder.cornerRadius = DpConverter.toPx(if (shouldUseCompactLayout()) 200 else 16)
            builder.colorAttr = R.attr.a0r
            setBackground(builder.build(context))
            ViewUtils.setOnClickListener(this, ClickListener(this@TakoSecondLevelQuestionnaireFragment, 69))
            ViewAlphaUtils.setPressListener(this, null)
        }
        if (shouldUseCompactLayout()) {
            val contentTop = view.findViewById<View>(R.id.yiz)
            contentTop?.let {
                // If the attribute does not resolve, -1 is used, which as an ARGB int is opaque
                // white.
                val backgroundColor = AttrResolver.resolveAttr(R.attr.a1z, it.context) ?: -1
                // The gradient runs from the opaque color at the bottom to the same color with
                // zero alpha at the top, so content fades out beneath it.
                it.setBackground(
                    GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(
                            backgroundColor,
                            ColorUtils.withAlpha(backgroundColor, 0),
                        ),
                    ),
                )
            }
        }
        // Until this runs, expandableView is null and animateHeight does nothing.
        expandableView = view.findViewById(R.id.yiv)
    }

    override fun onSheetSlide(
        sheet: TuxSheet,
        slideOffset: Float,
    ) {
    }

    override fun onSheetStateChanged(
        sheet: TuxSheet,
        newState: Int,
    ) {
    }

    override fun onBackPress(): Boolean = true

    /**
     * The start action and its click handler depend on the layout. The title falls back to an
     * empty string when there is no questionnaire.
     */
    override fun provideNavBar(): NavActionsBuilder {
        val action = NavIconAction()
        if (shouldUseCompactLayout()) {
            action.applyDefaults()
            action.iconFactory = AwS548S0100000_14_I1(this, 300)
            action.setOnClick(AwS536S0100000_33_I1(this, 527))
        } else {
            action.applyDefaults()
            action.iconRes = R.raw.icon_x_mark_small
            action.setOnClick(AwS536S0100000_33_I1(this, 528))
        }
        val navBar = NavActionsBuilder()
        val title = NavTitle()
        title.text = questionnaire?.level2Title ?: ""
        navBar.title = title
        navBar.addStartAction(action)
        return navBar
    }

    /**
     * Compact when the type is 2, or when the type is 1 and the flag setting equals 1. Any other
     * type, or a null questionnaire, gives false.
     */
    fun shouldUseCompactLayout(): Boolean =
        questionnaire?.type == 2 ||
            (
                questionnaire?.type == 1 &&
                    (CompactLayoutFlag.setting.value as Number).toInt() == 1
            )

    /**
     * Builds one OptionItem per option in order, with its checked state taken from checkedIndexes,
     * then always appends one InputItem. For example, three options with index 1 checked give four
     * entries, and only the second is checked. With no options, the list holds only the input row.
     */
    fun buildItems(): List<ListEntry> {
        val questionnaire = questionnaire
        val options = questionnaire?.options
        val currentItems: Collection<ListEntry> =
            if (questionnaire == null || options == null) {
                emptyList()
            } else {
                options.mapIndexed { index, option ->
                    OptionItem(
                        index,
                        option,
                        checkedIndexes.contains(index),
                        AwS116S0101000_33_I1(index, this, 7),
                    )
                }
            }
        val inputPlaceholder = questionnaire?.inputTips ?: ""
        val inputLimit = questionnaire?.characterLimitText ?: ""
        val listItems = currentItems + listOf(
            InputItem(inputLimit, inputPlaceholder, AwS567S0100000_33_I1(this, 227)),
        )
        return listItems
    }

    fun animateHeight(
        targetHeight: Int,
        callback: () -> Unit,
    ) {
        // The original height is read once, before the animation starts. The update listener gets
        // both heights plus the callback and runs for a 0-to-1 fraction over 200 ms. If
        // expandableView is null, nothing runs and the callback is never invoked.
        expandableView?.let { view ->
            val originalHeight = view.measuredHeight
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                interpolator = InterpolatorFactory.fastOutSlowIn()
                addUpdateListener(AnimatorUpdateListener(originalHeight, targetHeight, view, callback, 0))
                start()
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvKD03O2s9PCogPCwjHELIOSJyEyITcpZzw2KyoiLWEHKS4jGiowJysoBSolLSkdPCogPCwjJyEyITcpDz0yLygpJzs="
        private const val ARG_QUESTIONNAIRE = "tako_questionnaire"

        // Indexes of the options the user has checked.
        @JvmField
        val checkedIndexes: MutableList<Int> = ArrayList()
    }
}
