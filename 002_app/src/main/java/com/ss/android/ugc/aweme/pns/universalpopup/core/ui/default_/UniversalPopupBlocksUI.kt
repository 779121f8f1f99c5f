/*
 * Builds and shows a server-described popup in one of three styles chosen by the popup's style
 * value: a fullscreen page, a bottom sheet, or a centered dialog. Each style turns the popup's
 * top-pinned, main and bottom-pinned block lists into views through buildBlocks, which also
 * records every block, action group and group id it creates. When a block reports a click through
 * onAction, those records are used to deactivate rival options in the same group, to reactivate
 * action blocks once every group has been answered, and to gather the results passed to the popup
 * listener. The fullscreen style needs the binding inflated in onCreateView, the bottom sheet
 * reads a separate binding through binding(), and the dialog builds its views in code.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui.default_

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionPopupBlock
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AppealAccountInfo
import app.ui.AttrResolver
import app.ui.BindingDelegate
import app.ui.BottomSheetBindingProvider
import app.ui.BottomSheetHeightMode
import app.ui.ButtonGroup
import app.ui.ButtonListGroup
import app.ui.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.DarkModeChecker
import app.ui.DefaultClickListener
import app.ui.DensityUtils
import app.ui.DestructiveClickListener
import app.ui.DialogContentBinder
import app.ui.DialogDismissListener
import app.ui.DialogShower
import app.ui.DpConverter
import app.ui.ExtraInfo
import app.ui.GlobalLayoutListener
import app.ui.HeightModeSetting
import app.ui.HighlightButtonGroup
import app.ui.HighlightedClickListener
import app.ui.IconClickListener
import app.ui.ImmersionBarHelper
import app.ui.InsetsDefaults
import app.ui.PopupActionHandler
import app.ui.PopupBlock
import app.ui.PopupBlockFactory
import app.ui.PopupDialogBuilder
import app.ui.PopupType
import app.ui.PrimaryClickListener
import app.ui.RegularClickListener
import app.ui.SheetBuilder
import app.ui.SheetDismissListener
import app.ui.ShowPopupAction
import app.ui.TuxIconParams
import app.ui.UniversalPopupBlocksBinding
import app.ui.UniversalPopupBottomSheetBlockBinding
import app.ui.UpperLeftBackClickListener
import app.ui.UpperRightCloseClickListener
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.StyleExtra
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupUI
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * Fragment-level popup UI that is also the action handler handed to every block it builds, so
 * block clicks come back to onAction.
 */
class UniversalPopupBlocksUI : UniversalPopupUI(), PopupActionHandler {

    /**
     * Per-instance cache of resolveHeightMode, used only when the crash-fix flag is off and
     * apiComponent is not negative.
     */
    var cachedHeightMode: BottomSheetHeightMode? = null

    /**
     * Assigned in onCreateView; the fullscreen branch of onViewCreated reads it, so reading it
     * before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var editPreviewApi: UniversalPopupBlocksBinding

    /**
     * Set only by the dialog style, so for fullscreen and bottom sheet popups it stays null and
     * onDestroy has nothing to dismiss.
     */
    var editExitApi: DialogShower? = null

    var shown: Boolean = false

    var dismissed: Boolean = false

    /**
     * Read once per instance; a negative value switches height-mode resolution to the lazy
     * darkCardColors, anything else to cachedHeightMode.
     */
    val apiComponent: Int = HeightModeSetting.VALUE

    /**
     * Each entry holds a key, the action type it belongs to, and the block to toggle; onAction
     * compares the first two against the clicked action.
     */
    val debugScoreView: MutableList<Triple<String, String, PopupBlock>> = mutableListOf()

    /**
     * Every block view built so far, across all calls to buildBlocks; onAction reads results from
     * all of them and reactivates the action blocks among them.
     */
    val darkTextColors: MutableList<PopupBlock> = mutableListOf()

    /**
     * Group ids still awaiting an answer; onAction removes one per typed action and reactivates
     * action blocks when none remain.
     */
    val selectedKeys: MutableSet<String> = mutableSetOf()

    /**
     * Supplies the bottom-sheet binding returned by binding(); only the bottom sheet branch uses
     * it.
     */
    val FLAG_BITS = BindingDelegate(true, BottomSheetBindingProvider(null, this))

    /**
     * Built only when apiComponent is negative, so the non-null assertion in onViewCreated is
     * reached only in that same case; the mode is computed on first access and then kept.
     */
    val darkCardColors: Lazy<BottomSheetHeightMode>? =
        if (apiComponent < 0) lazy { resolveHeightMode() } else null

    fun binding(): UniversalPopupBottomSheetBlockBinding =
        FLAG_BITS.getBinding(this) as UniversalPopupBottomSheetBlockBinding

    /**
     * Both sizes use -1.0f as the unset marker, compared exactly: max height set gives DYNAMIC
     * whatever the height; max height unset with a height gives FIXED; both unset gives AUTO_SIZE.
     */
    fun resolveHeightMode(): BottomSheetHeightMode {
        // With no popup the sheet falls back to sizing itself to its content.
        val popup = getPopup() ?: return BottomSheetHeightMode.AUTO_SIZE
        val bottomSheetMaxHeight = popup.bottomSheetMaxHeight
        val bottomSheetHeight = popup.bottomSheetHeight
        return if (bottomSheetMaxHeight == -1.0f) {
            if (bottomSheetHeight == -1.0f) BottomSheetHeightMode.AUTO_SIZE
            else BottomSheetHeightMode.FIXED
        } else BottomSheetHeightMode.DYNAMIC
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog created by the dialog style so it does not outlive this fragment.
        editExitApi?.dismiss(null)
    }

    /**
     * Chooses the layout by comparing the popup style against the popup type values; a style
     * matching none of them builds nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val style = getPopup()?.style
        var flag = false
        when {
            style == PopupType.FULLSCREEN.value -> {
                val fullscreenBinding = editPreviewApi
                val root = fullscreenBinding.rootView
                // Background comes from the bx theme attribute, falling back to white when there
                // is no context or the attribute does not resolve.
                root.setBackgroundColor(getContext()?.let { AttrResolver.resolveColor(R.attr.bx, it) } ?: Color.WHITE)
                // The top-pinned container is filled and shown even when the list is empty or
                // null, unlike the main blocks below.
                fullscreenBinding.topPinnedContainer.addView(buildBlocks(getPopup()?.topPinnedBlocks))
                ViewUtils.setVisibility(View.VISIBLE, fullscreenBinding.topPinnedContainer)
                // The scroll view is only filled and shown when there is at least one main block.
                if (getPopup()?.blocks?.isNotEmpty() == true) {
                    fullscreenBinding.blocksScrollView.addView(buildBlocks(getPopup()?.blocks))
                    ViewUtils.setScrollViewVisibility(fullscreenBinding.blocksScrollView, View.VISIBLE)
                }

                fullscreenBinding.bottomPinnedContainer.addView(buildBlocks(getPopup()?.bottomPinnedBlocks))
                ViewUtils.setVisibility(View.VISIBLE, fullscreenBinding.bottomPinnedContainer)

                val backIcon = AppealAccountInfo.iconFactory?.getIcon("IconChevronLeftLtr")
                // The back icon appears only when the popup asks for it and the icon factory
                // supplies the icon; tint is white in dark mode and black otherwise for contrast.
                if (getPopup()?.upperLeftBack == true && backIcon != null) {
                    val upperLeftBackView = fullscreenBinding.upperLeftBackView
                    ViewUtils.setIconVisibility(upperLeftBackView, View.VISIBLE)
                    val params = TuxIconParams()
                    params.iconRes = backIcon
                    params.tintColor = if (DarkModeChecker.isDarkMode(requireContext())) Color.WHITE else Color.BLACK
                    upperLeftBackView.setTuxIcon(params)
                    ViewUtils.setOnClickListener(upperLeftBackView, UpperLeftBackClickListener(this))
                }

                val closeIcon = AppealAccountInfo.iconFactory?.getIcon("IconXMarkSmall")
                // The close icon follows the same rule, and it also moves the top-pinned content
                // below itself so the two do not overlap.
                if (getPopup()?.upperRightClose == true && closeIcon != null) {
                    val upperRightCloseView = fullscreenBinding.upperRightCloseView
                    ViewUtils.setIconVisibility(upperRightCloseView, View.VISIBLE)
                    val closeParams = TuxIconParams()
                    closeParams.iconRes = closeIcon
                    closeParams.tintColor = if (DarkModeChecker.isDarkMode(requireContext())) Color.WHITE else Color.BLACK
                    upperRightCloseView.setTuxIcon(closeParams)
                    ViewUtils.setOnClickListener(upperRightCloseView, UpperRightCloseClickListener(this))
                    val layoutParams = fullscreenBinding.topPinnedContainer.layoutParams
                    if (layoutParams is ConstraintLayoutParams) {
                        layoutParams.topToBottom = upperRightCloseView.id
                    }
                }

                // Configures the immersion bar: the calls that take a flag receive true in light
                // mode, and the bx color is passed to LJFF only when it resolves.
                val immersionBar = ImmersionBarHelper.with(this)
                immersionBar.LJIIJJI()
                immersionBar.LJIIJ(!DarkModeChecker.isDarkMode(requireContext()))
                immersionBar.LJI(!DarkModeChecker.isDarkMode(requireContext()))
                getContext()?.let { ctx -> AttrResolver.resolveColor(R.attr.bx, ctx)?.let { immersionBar.LJFF(it) } }
                immersionBar.LIZLLL()
                // Applies the default insets to the root so fullscreen content stays clear of
                // system bars.
                ViewInsetsHelper.applyInsets(editPreviewApi.rootView, InsetsDefaults.DEFAULT)
            }
            style == PopupType.BOTTOM_SHEET.value -> {
                // LLLIIIIL starts as false and is overwritten further down only when the popup
                // gives a backButtonClose value.
                val initialInterruptBottomSheet = SheetBuilder(false)
                initialInterruptBottomSheet.sheet.LLLIIIIL = false
                // top/bottom pinned blocks

                // topPinnedBlocks
                flag = getPopup()?.topPinnedBlocks?.isNotEmpty() == true
                // Non-empty pinned lists replace their container with the built blocks; empty or
                // null ones hide it with GONE so it takes no space.
                if (flag)
                    replaceView(this, binding().topPinnedContainer, buildBlocks(getPopup()?.topPinnedBlocks))
                else
                    ViewUtils.setVisibility(View.GONE, binding().topPinnedContainer)

                // bottomPinnedBlocks
                flag = getPopup()?.bottomPinnedBlocks?.isNotEmpty() == true
                if (flag)
                    replaceView(this, binding().bottomPinnedContainer, buildBlocks(getPopup()?.bottomPinnedBlocks))
                else
                    ViewUtils.setVisibility(View.GONE, binding().bottomPinnedContainer)

                // support IconChevronLeftLtr and IconXMarkSmall
                var displayHeaderContainer = false
                // The header is shown if either the back or the close button is requested; with
                // neither, its visibility is left unchanged.
                if (getPopup()?.upperLeftBack == true) {
                    addIconButton(binding().headerContainer, "back_button")
                    displayHeaderContainer = true
                }

                // 如果有关闭按钮
                if (getPopup()?.upperRightClose == true) {
                    addIconButton(binding().headerContainer, "close_button")
                    ViewUtils.setHeaderVisibility(View.VISIBLE, binding().headerContainer)
                } // back only
                else if (displayHeaderContainer)
                    ViewUtils.setHeaderVisibility(View.VISIBLE, binding().headerContainer)


                // blocks
                if (getPopup()?.blocks?.isNotEmpty() == true) {
                    // Main blocks are wrapped in a ConstraintLayout before they take the place of
                    // the blocks container.
                    val container = ConstraintLayout(requireContext())
                    container.addView(buildBlocks(getPopup()?.blocks))
                    replaceView(this, binding().blocksContainer, container)
                } else
                    ViewUtils.setVisibility(View.GONE, binding().blocksContainer)

                // Resolution order: the remote flag set to "1" recomputes on every call; otherwise
                // a negative apiComponent uses the lazy value; otherwise the result is computed
                // once and kept in cachedHeightMode. An ordinal other than 0 or 1 matches neither
                // branch below and leaves LLLIIII unset.
                val heightMode = if (AppealAccountInfo.popupFlags["universal_popup_bottom_type_crash_fix"] == "1") {
                    resolveHeightMode()
                } else if (this.apiComponent < 0) {
                    this.darkCardColors!!.value
                } else {
                    this.cachedHeightMode ?: resolveHeightMode().also { this.cachedHeightMode = it }
                }

                // ordinal 0: no max height; ordinal 1: cap at bottomSheetHeight when the content is taller
                when (heightMode.ordinal) {
                    0 -> initialInterruptBottomSheet.sheet.LLLIIII = false

                    1 -> {
                        val popup = getPopup()
                        // Without a popup there is no height to cap to.
                        if (popup == null) {
                            initialInterruptBottomSheet.sheet.LLLIIII = false
                        } else {
                            val bottomSheetHeight = popup.bottomSheetHeight
                            // A zero height disables the cap, since it would give a zero-pixel
                            // limit.
                            if (bottomSheetHeight != 0.0f) {
                                val heightPixels = requireContext().resources.displayMetrics.heightPixels
                                // bottomSheetHeight is a fraction of the screen height
                                val targetBottomSheetHeight = (heightPixels * bottomSheetHeight).toInt()
                                // Measures the sheet root at exactly the screen width with
                                // unbounded height to get its natural content height.
                                val realLayout: View = binding().rootLayout
                                val widthPixels = requireContext().resources.displayMetrics.widthPixels
                                val intSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY)
                                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                realLayout.measure(intSpec, heightSpec)
                                // Example: 2000 px screen and 0.6 gives 1200 px; content measuring
                                // 1500 px turns the cap on at 1200 px, content of 900 px leaves it
                                // off.
                                if (realLayout.measuredHeight >= targetBottomSheetHeight) {
                                    // Reads the popup again; a missing popup at this point gives a
                                    // limit of 0 px.
                                    val sheetHeight = getPopup()?.bottomSheetHeight ?: 0.0f
                                    val targetBottomSheetMaxHeight =
                                        (requireContext().resources.displayMetrics.heightPixels * sheetHeight).toInt()
                                    initialInterruptBottomSheet.sheet.LLLIIII = true
                                    initialInterruptBottomSheet.sheet.LLLFF = targetBottomSheetMaxHeight
                                } else {
                                    initialInterruptBottomSheet.sheet.LLLIIII = false
                                }
                            } else {
                                initialInterruptBottomSheet.sheet.LLLIIII = false
                            }
                        }
                    }
                }

                getPopup()?.backButtonClose?.let { initialInterruptBottomSheet.sheet.LLLIIIIL = it }

                initialInterruptBottomSheet.sheet.LLLII = false
                initialInterruptBottomSheet.setSheetType(1)
                // The sheet shows the bottom-sheet binding's root layout built above.
                initialInterruptBottomSheet.sheet.LLJLIL = binding().rootLayout // set root view

                // Outside taps dismiss the sheet only when the popup enables it; null means no.
                flag = getPopup()?.dismissClickOutside ?: false
                initialInterruptBottomSheet.sheet.LLJJ = flag
                // 绑定监听器
                initialInterruptBottomSheet.sheet.LL = SheetDismissListener(this) // dismiss

                // default case is false
                flag = getPopup()?.swipeDownClose ?: false
                initialInterruptBottomSheet.sheet.LLLIIIL = flag // swipe close
                // 展示 sheet
                initialInterruptBottomSheet.sheet.show(childFragmentManager, "UNIVERSAL_POPUP_BlOCK_BOTTOM_SHEET")
            }

            style == PopupType.DIALOG.value || style == PopupType.DIALOG_WIDE.value -> {
                val immersionBar = ImmersionBarHelper.with(this)
                immersionBar.LJIIJJI()
                immersionBar.LIZLLL()

                // The dialog is assembled in code: top-pinned blocks first, then main blocks in a
                // scroll view, stacked vertically in one container.
                val headerContainer: View = buildBlocks(getPopup()?.topPinnedBlocks)

                //scroll content
                val headerScrollView = ScrollView(requireContext())
                headerScrollView.addView(buildBlocks(getPopup()?.blocks))

                //container
                val container = LinearLayout(requireContext())
                container.setOrientation(LinearLayout.VERTICAL)
                ViewUtils.setContainerLayoutParams(
                    container,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                container.addView(headerContainer)
                container.addView(headerScrollView)

                val isWideDialog = getPopup()?.style == PopupType.DIALOG_WIDE.value
                // Bottom-pinned blocks become the dialog's button group rather than ordinary block
                // views.
                val builder = getPopup()?.bottomPinnedBlocks
                val exampleBuilder: ButtonGroup?
                when {
                    builder?.isNotEmpty() == true -> {
                        // With more than one bottom block every element of every block becomes a
                        // button, each keeping its own block id.
                        if (builder.size > 1) {
                            val multiButtonDialogBuilder = ButtonListGroup(requireContext())
                            builder.forEach {
                                val values = it.elements.values
                                values.forEach { element ->
                                    addElementButton(multiButtonDialogBuilder, element, it.id)
                                }
                            }
                            multiButtonDialogBuilder.multiBlock = true
                            exampleBuilder = multiButtonDialogBuilder
                        } else {
                            // only one block
                            val first = builder.first()
                            when {
                                // A single block containing any highlighted action or a borderless
                                // or tertiary element uses the highlight group; highlighted
                                // actions get button type 0, the rest type 1, and elements with no
                                // text are skipped.
                                first.elements.values.any { it.action?.isHighlighted() == true || it.subtype == "borderless" || it.subtype == "tertiary" } -> {
                                    val dialogBuilder = HighlightButtonGroup(requireContext())
                                    for (entry in first.elements.entries) {
                                        val text = entry.value.text
                                        if (text != null) {
                                            val action = entry.value.action
                                            if (action != null && action.isHighlighted()) {
                                                dialogBuilder.addButton(0, text, HighlightedClickListener(this, entry, first))
                                            } else {
                                                val defaultClickListener = RegularClickListener(this, entry, first)
                                                dialogBuilder.addButton(1, text, defaultClickListener)
                                            }
                                        }
                                    }
                                    exampleBuilder = dialogBuilder
                                }

                                else -> {
                                    val horizontalDialogBuilder = ButtonListGroup(requireContext())
                                    // Otherwise only elements keyed action_right, action_center
                                    // and action_left are used, added in that order; other keys in
                                    // the block are ignored.
                                    val listOf = listOf(
                                        "action_right",
                                        "action_center",
                                        "action_left"
                                    )
                                    val map: MutableList<UniversalPopupBlockElement> =
                                        mutableListOf<UniversalPopupBlockElement>()
                                    listOf.forEach { elementId ->
                                        val orDefault =
                                            first.elements[elementId]
                                        if (orDefault != null) {
                                            map.add(orDefault)
                                        }
                                    }
                                    map.forEach { element ->
                                        addElementButton(
                                            horizontalDialogBuilder,
                                            element,
                                            first.id
                                        )
                                    }
                                    exampleBuilder = horizontalDialogBuilder
                                }
                            }
                        }
                    }

                    else -> {
                        // No bottom blocks means no buttons, and the global layout listener below
                        // is not installed.
                        exampleBuilder = null
                    }
                }

                // Dialog is not cancelable, shows a close control only when upperRightClose is
                // set, and uses width type 1 for the wide style and 0 otherwise.
                val originCardColor = PopupDialogBuilder(requireContext())
                originCardColor.closeable = getPopup()?.upperRightClose ?: false
                originCardColor.cancelable = false
                originCardColor.widthType = if (isWideDialog) 1 else 0
                var anyOrigin: View? = null
                if (exampleBuilder != null) {
                    originCardColor.buttons = exampleBuilder
                    anyOrigin = exampleBuilder.getView()
                }

                // calculate size
                val getCaller = min(
                    (PopupBlockFactory.screenHeight(this) * 0.8f).toInt(),
                    DensityUtils.roundToPx(DpConverter.dpToPx(480))
                )

                // Measuring at the card width used by the dialog, 360dp wide or 280dp normal,
                // makes text wrap as it will when shown.
                val targetCardWidth = if (isWideDialog) DensityUtils.roundToPx(
                    DpConverter.dpToPx(360)
                ) else DensityUtils.roundToPx(
                    DpConverter.dpToPx(280)
                )
                val mostWidthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(targetCardWidth, View.MeasureSpec.EXACTLY)
                // Unspecified height lets each part report its full natural height.
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // measure buttons, header and content
                if (anyOrigin != null)
                    anyOrigin.measure(mostWidthMeasureSpec, heightMeasureSpec)
                headerContainer.measure(mostWidthMeasureSpec, heightMeasureSpec)
                headerScrollView.measure(mostWidthMeasureSpec, heightMeasureSpec)

                // The scroll area gets whatever the buttons and header leave; example: 1440 limit,
                // 300 px buttons, 200 px header leaves 940, and max keeps it from going negative
                // when those two alone exceed the limit.
                val headerScrollMaxHeight =
                    max(
                        0,
                        getCaller - (anyOrigin?.measuredHeight ?: 0) - headerContainer.measuredHeight
                    )
                // Only an over-tall scroll view is clamped, so short content keeps wrapping its
                // height; the layout params already exist from the addView into the container.
                if (headerScrollView.measuredHeight > headerScrollMaxHeight) {
                    headerScrollView.layoutParams.height = headerScrollMaxHeight
                }

                // Dismissal is reported back through this fragment.
                originCardColor.setDismissListener(DialogDismissListener(this))
                DialogContentBinder.bind(originCardColor, container)

                // Kept in editExitApi so onDestroy can dismiss it.
                this.editExitApi = DialogShower(originCardColor)
                // The view with id a6l is detached from its parent before the dialog is shown.
                val closeView = editExitApi?.findViewById(R.id.a6l)
                if (closeView != null) {
                    val parent = closeView.parent
                    if (parent is ViewGroup) {
                        ViewUtils.removeView(closeView, parent)
                    }
                }
                editExitApi?.show()

                // After showing, a global layout listener on the a2w view is registered only when
                // the dialog has buttons.
                if (exampleBuilder != null) {
                    val content = editExitApi?.findViewById(R.id.a2w)
                    if (content != null) {
                        ViewUtils.addOnGlobalLayoutListener(content.viewTreeObserver, GlobalLayoutListener(content, this))
                    }
                }
            }
        }
    }

    /**
     * Adds a 24dp back or close icon to the header, pinned 16dp from the top and from the start
     * for back or the end for close; any id other than back_button gets the close icon. If the
     * icon factory is missing or has no icon, nothing is added.
     */
    fun addIconButton(container: ConstraintLayout, actionId: String) {
        val icon = if (actionId == "back_button") AppealAccountInfo.iconFactory?.getIcon("IconChevronLeftLtr")
        else AppealAccountInfo.iconFactory?.getIcon("IconXMarkSmall")
        if (icon != null) {
            val iconParams = TuxIconParams()
            iconParams.iconRes = icon
            iconParams.tintColor = if (DarkModeChecker.isDarkMode(requireContext())) Color.WHITE else Color.BLACK
            val iconView = TuxIconView(requireContext())
            iconView.setTuxIcon(iconParams)
            // The click listener receives the action id so it can tell back from close.
            ViewUtils.setOnClickListener(iconView, IconClickListener(this, actionId))

            val size = DensityUtils.roundToPx(DpConverter.dpToPx(24))
            val layoutParams = ConstraintLayoutParams(size, size)
            ViewUtils.setLayoutParams(iconView, layoutParams)
            // A generated id is needed so the constraint set can refer to the new view.
            iconView.id = View.generateViewId()
            container.addView(iconView)

            val builder = ConstraintSetBuilder()
            // Cloning after addView makes the set include the new icon, and applyTo writes the
            // constraints back to the container.
            builder.clone(container)
            val margin = DensityUtils.roundToPx(DpConverter.dpToPx(16))
            // side ids as in ConstraintSet: 3 top, 6 start, 7 end; 0 is the parent
            builder.connect(iconView.id, 3, 0, 3, margin)
            if (actionId == "back_button")
                builder.connect(iconView.id, 6, 0, 6, margin)
            else
                builder.connect(iconView.id, 7, 0, 7, margin)
            builder.applyTo(container)
        }
    }

    /**
     * Dialog styles ask the factory for the dialog look; fullscreen and bottom sheet both get the
     * fullscreen look.
     */
    fun buildBlocks(blocks: List<UniversalPopupBlock>?): LinearLayout {
        val popupBlocksResult = PopupBlockFactory.createBlocks(
            requireContext(),
            blocks,
            styleMap,
            this,
            when (getPopup()?.style) {
                PopupType.DIALOG.value, PopupType.DIALOG_WIDE.value -> "dialog"
                else -> "fullscreen"
            }
        )

        // Results are appended, not replaced, so after the top, main and bottom lists are built
        // the three collections cover every block in the popup.
        darkTextColors.addAll(popupBlocksResult.blockViews)
        debugScoreView.addAll(popupBlocksResult.actionGroups)
        selectedKeys.addAll(popupBlocksResult.groupIds)

        return popupBlocksResult.layout
    }

    /**
     * Button type follows the element subtype: primary is 0, destructive is 2, and any other
     * subtype or none is 1; elements without text add no button.
     */
    fun addElementButton(
        targetBuilder: ButtonListGroup,
        popupElement: UniversalPopupBlockElement,
        blockId: String
    ) {
        val text = popupElement.text
        if (text != null) {
            when (popupElement.subtype) {
                "primary" -> {
                    targetBuilder.addButton(0, text, PrimaryClickListener(this, popupElement, blockId))
                }
                "destructive" -> {
                    targetBuilder.addButton(2, text, DestructiveClickListener(this, popupElement, blockId))
                }
                else -> {
                    // Normal
                    val defaultClickListener = DefaultClickListener(this, popupElement, blockId)
                    targetBuilder.addButton(1, text, defaultClickListener)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the binding used by the fullscreen style; onViewCreated depends on this having
        // run.
        this.editPreviewApi = UniversalPopupBlocksBinding.inflate(inflater, container)
        val rootView = this.editPreviewApi.rootView as? View
        // Registers this fragment as the lifecycle, ViewModel store and saved-state owner on the
        // root view so views inside can look them up through the view tree; runCatching swallows
        // any exception thrown while doing so.
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)

                // Binds the hosting activity only when it implements ActivityHost; otherwise null
                // is passed.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    /**
     * Without an action nothing happens. Example for a typed action: entries ("a","consent",X) and
     * ("b","consent",Y) with action id "b" and type "consent" deactivate X only; if selectedKeys
     * was {"consent","age"} it becomes {"age"}, so no blocks are reactivated yet.
     */
    override fun onAction(action: UniversalPopupAction?, actionType: String?, blockId: String?) {
        val theAction = action ?: return

        if (actionType != null) {
            this.debugScoreView.forEach { scoreView ->
                val key = scoreView.first
                val score = scoreView.third
                if (key != theAction.actionId && scoreView.second == actionType) {
                    score.setActive(false)
                }
            }
            selectedKeys.remove(actionType)
            if (selectedKeys.isEmpty()) {
                darkTextColors.filterIsInstance<ActionPopupBlock>().forEach { block -> block.setActive(true) }
            }
        }

        // Collects the current results of every recorded block in order, so the listener sees all
        // answers, not just this click.
        val acc = ArrayList(darkTextColors.flatMap { popupBlock -> popupBlock.collectResults() })
        if (blockId != null) {
            // Appends the clicked action as blockId_actionId, for example block "b1" and action
            // "ok" give "b1_ok"; with no block id nothing is appended.
            val string = "${blockId}_${theAction.actionId}"
            acc.add(string)
        }

        val popupListener = this.popupListener
        // The popup listener is optional; with none set the click is computed but not reported.
        popupListener?.onActionClick(theAction, acc)
    }

    /**
     * The remaining handler callbacks do nothing here, so only onAction reacts to blocks.
     */
    override fun onText(value: String?) {
    }

    override fun onExtra(extra: Map<String, String>?, key: StyleExtra?) {
    }

    override fun onPair(first: String?, second: String?) {
    }

    override fun onList(items: List<*>?, hasMore: Boolean?, type: ExtraInfo?) {
    }

    override fun onSpannable(builder: SpannableStringBuilder?, type: String?) {
    }

    fun scheduleShow(eventId: String) {
        // Posts ShowPopupAction for the event to the main looper after a 200 ms delay.
        ViewUtils.postDelayed(200L, BPEAHandler(Looper.getMainLooper()), ShowPopupAction(this, eventId))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUiOmEmJiw6LD0gKSk8Jj8mHELIOSOGsvJj02ZjAlZys2LiQ5JTt9HSslPyohOyQgGSAjPTUOJSAwIzYZAA=="

        @JvmStatic
        fun replaceView(ui: UniversalPopupBlocksUI, viewGroup: ViewGroup, view: ViewGroup) {
            val index = viewGroup.indexOfChild(viewGroup)

            // keep the container's LayoutParams for the new view
            val layoutParams = viewGroup.layoutParams

            ViewUtils.removeView(viewGroup, viewGroup)

            // the new view takes over the container's id
            view.id = viewGroup.getId()

            viewGroup.addView(view, index, layoutParams)
        }
    }
}
