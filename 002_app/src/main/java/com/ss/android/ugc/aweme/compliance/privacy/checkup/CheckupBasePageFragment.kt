/*
 * Provides the shared shell for each step of a checkup flow hosted by CheckupContainerFragment.
 * Subclasses supply only a content layout, which onCreateView inflates into a common frame, and
 * onViewCreated then looks up the frame's nav bar, action button, bottom text and footer into
 * fields before calling updateNavBar. updateNavBar needs the parent container's child back stack
 * to decide whether the back text shows and how the action button is padded. The container asks
 * the current page through handleBack whether to consume a back press before it pops or finishes.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.ActionButton
import app.ui.ActivityBinder
import common.AttrResolver
import app.ui.CheckupEvent
import common.CheckupPageCallbacks
import common.DeviceHelper
import common.DialogBuilder
import common.DialogHelper
import app.ui.DialogShower
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventPoster
import common.HostActivity
import app.ui.ImmersionBarHelper
import app.ui.NavIconAction
import app.ui.RtlUtils
import app.ui.ViewAlphaUtils
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import java.util.Arrays
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import listeners.PageActionListener
import online.lihon.tiktok.R

abstract class CheckupBasePageFragment : Fragment() {

    /**
     * These stay null until onViewCreated looks them up, and remain null if the layout lacks the
     * matching id.
     */
    var navBar: TuxNavBar? = null
    var actionButton: ActionButton? = null
    var bottomText: TuxTextView? = null
    var footerView: View? = null

    /**
     * When this returns null, onViewCreated posts no page event.
     */
    open fun getPageName(): String? = null
    open fun onPageShow() {}
    open fun reportEvent(event: CheckupEvent) {}

    /**
     * This layout is inflated and attached into the frame's f5_ container.
     */
    abstract fun getContentLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status and navigation bars use the same a0_ attribute that onViewCreated resolves for
        // the page background.
        val bar = ImmersionBarHelper.obtain(this)
        bar.setStatusBarDarkFont(true)
        bar.setStatusBarColorAttr(R.attr.a0_)
        bar.setNavigationBarColorAttr(R.attr.a0_)
        bar.applyStyle()
    }

    /**
     * This is final so every page keeps the shared frame; if the frame inflation yields null, the
     * content layout is skipped and null is returned.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = ViewUtils.inflate(inflater, R.layout.beo, container, false)
        var contentContainer: ViewGroup? = null
        root?.let { view ->
            contentContainer = view.findViewById(R.id.f5_)
            ViewUtils.inflate(inflater, getContentLayoutId(), contentContainer, true)
        }
        var result: View? = root
        if (result != null) {
            try {
                // Registering the view tree owners lets child views find the lifecycle, ViewModel
                // store and saved state owner; any exception here is swallowed so the view is
                // still returned.
                ViewTreeLifecycleOwner.set(result, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(result, this)
                result.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            } catch (t: Throwable) {
                // Failures while binding the view tree owners are ignored.
            }
        }
        return result
    }

    final override fun onStart() {
        super.onStart()
        // onPageShow runs on every start, including a return from the background, not only on
        // first display.
        onPageShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.context?.let { ctx ->
            val bgColor = AttrResolver.resolveColor(R.attr.a0_, ctx)
            if (bgColor != null) view.setBackgroundColor(bgColor)
        }

        val toolbar = view.findViewById<TuxNavBar>(R.id.prm)
        navBar = toolbar
        if (toolbar != null) {
            val action = NavIconAction()
            action.reset()
            action.iconRes = R.raw.icon_x_mark
            action.setOnIconClick(AwS529S0100000_26_I1(this, 144))
            toolbar.setNavIcon(action)
            toolbar.setDividerVisible(false)
            toolbar.setNavBackground(0)
        }

        actionButton = view.findViewById<ActionButton>(R.id.pz2)
        bottomText = view.findViewById<TuxTextView>(R.id.stm)
        footerView = view.findViewById<View>(R.id.v6l)

        // This must follow the field lookups, because updateNavBar reads actionButton and
        // bottomText.
        updateNavBar()

        getPageName()?.let { pageName ->
            EventPoster.postPageEvent(this, pageName, null)
        }
    }

    // The back text is only shown when the container has a previous page to return to.
    open fun updateNavBar() {
        // A page not hosted by the container gets no click wiring or back text handling at all.
        val container = parentFragment as? CheckupContainerFragment ?: return
        val fragmentManager = container.childFragmentManager
        val action = actionButton
        val backText = bottomText
        val callbacks = CheckupPageCallbacks(this)

        if (action != null) {
            // The action button and back text share one callbacks object and differ only in the
            // code given to the listener.
            ViewUtils.setOnClickListener(action, PageActionListener(callbacks, container, 15))
        }
        if (backText != null) {
            // For example, on the second page the count is 2, so the back text is shown (0 is
            // View.VISIBLE) and the button's bottom padding is 0dp; on the first page the count is
            // 1, so it is hidden (8 is View.GONE) and the padding becomes 12dp.
            val stackCount = fragmentManager.getBackStackEntryCount()
            if (stackCount > 1) {
                ViewUtils.setVisibility(0, backText)
                if (action != null) {
                    val paddingDp = DpConverter.toDimen(0)
                    val paddingPx = DimenUtils.toPx(paddingDp)
                    RtlUtils.setButtonPadding(action, bottom = paddingPx)
                }
                ViewUtils.setOnClickListener(backText, PageActionListener(callbacks, container, 16))
                ViewAlphaUtils.resetAlpha(backText, null)
            } else {
                ViewUtils.setVisibility(8, backText)
                if (action != null) {
                    val paddingDp = DpConverter.toDimen(12)
                    val paddingPx = DimenUtils.toPx(paddingDp)
                    RtlUtils.setButtonPadding(action, bottom = paddingPx)
                }
            }
        }
    }

    fun setSelectedCount(count: Int) {
        // The second format argument is 2 on tablets and 3 otherwise, so a count of 1 on a phone
        // formats with (1, 3); nothing happens before actionButton is found.
        val format = if (DeviceHelper.isTablet()) 2 else 3
        val action = actionButton
        if (action != null) {
            val formatStr = action.getContext().getString(2131846401)
            val selectedArr = Arrays.copyOf(arrayOf<Any>(count, format), 2)
            val text = ViewUtils.formatString(formatStr, selectedArr)
            action.setText(text)
        }
    }

    /**
     * Returning true consumes the back press; false lets the container pop the page or finish the
     * activity.
     */
    open fun handleBack(isLastPage: Boolean): Boolean {
        if (isLastPage) {
            showExitDialog(requireContext())
            return true
        }
        return false
    }

    open fun showExitDialog(context: Context) {
        val builder = DialogBuilder(context)
        builder.setTitle(2131846430)
        builder.setMessage(2131846427)
        val cancelAction = AwS560S0100000_26_I1(this, 42)
        DialogHelper.setNegativeButton(builder, cancelAction)
        val shower = DialogShower(builder)
        shower.show()
        // The close event is reported as soon as the dialog is shown, whatever the user picks.
        reportEvent(CheckupEvent.EVENT_CLOSE)
    }

    /**
     * Yields an empty string when there are no arguments or the key is absent.
     */
    val enterFrom: String
        get() = arguments?.getString("enter_from") ?: ""
}
