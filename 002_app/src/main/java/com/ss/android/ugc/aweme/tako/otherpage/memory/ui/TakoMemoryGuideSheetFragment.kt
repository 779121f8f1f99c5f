/*
 * A bottom-sheet guide page that fills its text rows with inline icons, a formatted clickable
 * phrase and a formatted detail line. It can also show a memory on/off toggle. onCreateView copies
 * the launch arguments into fields, and onViewCreated reads isMemoryOn to decide whether the
 * toggle and secondary text appear. The toggle button only flips isMemoryOn. The close icon from
 * createNavActions publishes that value as a fragment result under "memory_switch_request_key" and
 * then pops the back stack, so the result is set only on close.
 */
package com.ss.android.ugc.aweme.tako.otherpage.memory.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AttrResolver
import app.ui.ButtonView
import app.ui.ChildCountUtils
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.FlagUtils
import app.ui.FontStyle
import app.ui.IconDrawableBuilder
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarProvider
import app.ui.RoundedIconSpan
import app.ui.ShowCallback
import app.ui.TouchUtil
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import online.lihon.tiktok.R

class TakoMemoryGuideSheetFragment() : Fragment(), NavBarProvider {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On API 33 and above the typed getSerializable overload is used; older versions use the
        // untyped call with a safe cast. Either way, a missing or wrongly typed value leaves
        // enterParams null.
        this.enterParams = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable("tako_enter_param", TakoEnterParams::class.java) else (arguments?.getSerializable("tako_enter_param") as? TakoEnterParams)
        // The containsKey guard keeps isMemoryOn null when the argument is absent, because
        // getBoolean would otherwise give a non-null value. Null hides the toggle and stops the
        // close action from sending a result.
        if (arguments?.containsKey("is_memory_on") == true) this.isMemoryOn = arguments?.getBoolean("is_memory_on")
        this.sessionId = arguments?.getString("tako_session_id")
        this.chatId = arguments?.getString("tako_chat_id")
        // The safe cast yields null if the inflated object is not a View, and the wiring block
        // below is then skipped.
        val inflatedView = ViewUtils.inflate(inflater, R.layout.fva, container, false) as? View
        try {
            if (inflatedView != null) {
                // Lifecycle, view-model store and saved-state owners are attached to the root so
                // that code working from this view tree can look them up.
                ViewTreeLifecycleOwner.set(inflatedView, this.getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(inflatedView, this)
                inflatedView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = getActivity()
                ActivityHostBinder.bind(hostActivity as? ActivityHost)
            }
        } catch (e: Throwable) {
            // Any throwable during the owner wiring is swallowed, and the inflated view is still
            // returned.
            return inflatedView
        }
        return inflatedView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView = view.findViewById<TextView>(R.id.title)
        val titleText = titleView.context.getString(2131851374)
        titleView.setText(titleText)
        val noticeView = view.findViewById<TextView>(R.id.j6c)
        val itemIconSpan = SpannableStringBuilder(noticeView.context.getString(2131851365))
        // addIconSpan prepends a placeholder character and covers it with the icon, so the row's
        // text gains one leading character.
        Companion.addIconSpan(R.raw.icon_noticeboard, noticeView.context, itemIconSpan)
        noticeView.setText(itemIconSpan)
        val linkTextView = view.findViewById<TuxTextView>(R.id.j6_)
        val linkText = linkTextView.context.getString(2131851372)
        val linkFormat = linkTextView.context.getString(2131851364)
        val linkMessage = ViewUtils.formatString(linkFormat, arrayOf(linkText))
        // Without LinkMovementMethod the clickable span added below would not receive taps.
        linkTextView.setMovementMethod(LinkMovementMethod())
        val linkBuilder = SpannableStringBuilder(linkMessage)
        // The span covers the first occurrence of linkText in the formatted message; for example,
        // a 5-character link text found at index 12 gives the range 12 to 17.
        val linkStart = linkBuilder.indexOf(linkText)
        // FlagUtils selects which span helper is used; both receive the same range, colour,
        // typeface and empty click action.
        if (FlagUtils.isEnabled()) {
            ChildCountUtils.applyClickableSpan(
                linkBuilder, 
                linkStart, 
                linkStart + linkText.length, 
                AttrResolver.resolveColor(R.attr.a2g, linkTextView.context), 
                this.fontStyle.typeface, 
                {}
            )
        } else {
            ChildCountUtils.applyClickableSpanCompat(
                linkBuilder, 
                linkStart, 
                linkStart + linkText.length, 
                AttrResolver.resolveColor(R.attr.a2g, linkTextView.context), 
                this.fontStyle.typeface, 
                {}
            )
        }
        linkTextView.setText(linkBuilder)
        val controlView = view.findViewById<TextView>(R.id.qfz)
        val controlIconSpan = SpannableStringBuilder(controlView.context.getString(2131851367))
        Companion.addIconSpan(R.raw.icon_control, controlView.context, controlIconSpan)
        controlView.setText(controlIconSpan)
        val detailView = view.findViewById<TextView>(R.id.qfr)
        val detailArg = detailView.context.getString(2131851373)
        // If formatting throws, the raw format string is shown instead.
        try {
            val detailFormat = detailView.context.getString(2131851366)
            val detailText = ViewUtils.formatString(detailFormat, arrayOf(detailArg))
            detailView.setText(detailText)
        } catch (e: Exception) {
            detailView.setText(detailView.context.getString(2131851366))
        }
        // A local copy lets the nullable var property be smart-cast inside the branches.
        val memoryOn = this.isMemoryOn
        if (memoryOn != null) {
            val switchButton = view.findViewById<ButtonView>(R.id.qbo)
            ViewVisibilityHelper.ensureVisible(switchButton)
            val secondaryView = view.findViewById<TuxTextView>(R.id.q9l)
            ViewVisibilityHelper.ensureVisible(secondaryView)
            // The tap area of the secondary text is enlarged by 10 converted to pixels.
            TouchUtil.setTouchExpand(secondaryView, DimensionUtils.toPixel(10))
            // When memory is on, the button switches it off; otherwise it switches it on. In both
            // cases the secondary text closes the page without posting a result.
            if (memoryOn) {
                val buttonText = switchButton.context.getString(2131851368)
                switchButton.setText(buttonText)
                ViewUtils.setClickListener(switchButton, { this.isMemoryOn = false })
                val secondaryText = secondaryView.context.getString(2131851370)
                secondaryView.setText(secondaryText)
                ViewUtils.setSecondaryClickListener(secondaryView, { getParentFragmentManager().popBackStack() })
            } else {
                val buttonText = switchButton.context.getString(2131851371)
                switchButton.setText(buttonText)
                ViewUtils.setClickListener(switchButton, { this.isMemoryOn = true })
                val secondaryText = secondaryView.context.getString(2131851369)
                secondaryView.setText(secondaryText)
                ViewUtils.setSecondaryClickListener(secondaryView, { getParentFragmentManager().popBackStack() })
            }
        }
        // Each registered callback runs once per onViewCreated, after all views are filled.
        for (callback in this.listeners) {
            callback.onShow()
        }
    }
    override fun createNavActions(): NavActions {
        val navActions = NavActions()
        // The action array has a single slot, filled with the close icon.
        var actions = arrayOfNulls<NavAction>(1)
        var closeIcon = NavBarIconConfig()
        closeIcon.applyDefaults()
        closeIcon.iconRes = R.raw.icon_x_mark_small
        // If isMemoryOn is non-null, its current value (including any toggle change) is posted
        // before the pop, so the parent receives it as this page closes.
        closeIcon.setClickAction({
            val memoryOn = this.isMemoryOn
            if (memoryOn != null) {
                val bundle = Bundle()
                bundle.putBoolean("memory_switch_result", memoryOn)
                getParentFragmentManager().setFragmentResult("memory_switch_request_key", bundle)
            }
            getParentFragmentManager().popBackStack()
        })
        actions[0] = closeIcon
        navActions.setActions(actions)
        return navActions
    }
    
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jKSIpHELIOSZyI2JSo+MGEmIWsYKCQ8BSAhJj0qDzAlLSoAICApPQkhKSIhLCEn"
        /**
         * Builds a tinted icon drawable and attaches it, as a rounded icon span, over a
         * placeholder inserted at index 0 of the given builder, changing that builder in place.
         */
        @JvmStatic
        fun addIconSpan(iconRes: Int, context: Context, ssb: SpannableStringBuilder) {
            // Placeholder character that the icon span is drawn over
            ssb.insert(0, "*")
            val builder = IconDrawableBuilder()
            builder.iconRes = iconRes
            builder.colorAttr = R.attr.a2a
            // Width and height are both derived from 16 through toPixel and then toDensity.
            builder.width = DensityUtils.toDensity(DimensionUtils.toPixel(16))
            builder.height = DensityUtils.toDensity(DimensionUtils.toPixel(16))
            val tuxIconDrawable: TuxIconDrawable = builder.build(context)
            // The bounds are set to the drawable's own icon size so that the span has a measurable
            // size when laid out.
            tuxIconDrawable.setBounds(0, 0, tuxIconDrawable.getIconWidth(), tuxIconDrawable.getIconHeight())
            val span = RoundedIconSpan(tuxIconDrawable, 2)
            RoundedIconSpan.configure(span, DrawableUtils.resolveTint(context), 0, 0, DensityUtils.toDensity(DimensionUtils.toPixel(6)), 22)
            try {
                // The span covers only the placeholder at index 0; if setSpan throws, the
                // placeholder stays as plain text.
                ssb.setSpan(span, 0, 1, 33)
            } catch (e: Throwable){
            }
        }
    }
    var enterParams: TakoEnterParams? = null
    /**
     * This value is three-state: null means no toggle and no result, while true or false is the
     * current choice shown and returned on close.
     */
    var isMemoryOn: Boolean? = null
    var sessionId: String? = null
    var chatId: String? = null
    /**
     * Callbacks in this list are invoked at the end of onViewCreated.
     */
    val listeners: MutableList<ShowCallback> = ArrayList()
    /**
     * This style supplies the typeface given to the clickable link span.
     */
    val fontStyle: FontStyle = FontStyle().apply { setStyle(112) }
}
