/*
 * Shows the age-graduation bottom sheet, where a user sets read receipts and activity status.
 * showPopup reads the current values through AgeGraduationStateBuilder into an AgeGraduationState
 * and hands that state to an AgeGraduationSheetView. It then wires the view's text link, two
 * switches and close controls, wraps the view in a sheet and shows it. The switch listeners get
 * the same state object the view holds, and the view writes that state back to the settings
 * services only when the sheet is dismissed. Two analytics events go out on every show, and the
 * shown sheet is returned.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

@PopupMeta("dm_age_graduation")
class AgeGraduationPopup(
        private val appContext: Context,
        private val fragmentManager: FragmentManager,
        delegate: LifecycleAwareHost
    ) : BasePopup2(delegate) {
    override fun getPriority(): Int = 1

    override fun showPopup(popupContext: PopupContext): Any {
        val context = appContext
        val builder = AgeGraduationStateBuilder(context)
        val manager = fragmentManager
        val sheetView = AgeGraduationSheetView(context)
        val state = builder.state
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("AgeGraduationSheet bindState, state = ").append(state))
        sheetView.state = state
        ViewCalls.inflate(R.layout.cgx, ViewCalls.layoutInflater(sheetView.context), sheetView)
        // The link phrase is looked up on its own so its position inside the formatted sentence
        // can be found; a 30-character sentence ending in a 4-character phrase gives start 26 and
        // end 30.
        val linkText = StringResources.get(2131831385)
        val fullText = FormattedStrings.get(2131831386, linkText)
        val spannable = SpannableString(fullText)
        val start = spannable.toString().indexOf(linkText, 0, false)
        val span = AgeGraduationLinkSpan(sheetView)
        val end = linkText.length + start
        try {
            spannable.setSpan(span, start, end, 33)
        } catch (e: Throwable) {
            // The link text may be absent, leaving an invalid span range
        }
        val descriptionView = sheetView.findViewById<TuxTextView>(R.id.xml)
        // LinkMovementMethod is what makes the clickable span react to taps in this TextView.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        descriptionView.setText(spannable, TextView.BufferType.SPANNABLE)
        // Alpha 30 out of 255 leaves these two backgrounds about 12 percent opaque.
        sheetView.findViewById<View>(R.id.tuk).background.alpha = 30
        sheetView.findViewById<View>(R.id.a81).background.alpha = 30
        val readReceiptState = sheetView.state
        if (readReceiptState != null) {
            val readReceiptSwitch = sheetView.findViewById<SettingSwitch>(R.id.tun)
            readReceiptSwitch.setChecked(readReceiptState.readReceiptEnabled)
            ViewCalls.setCheckedListener(readReceiptSwitch, ReadReceiptSwitchListener(readReceiptState))
        }
        val activityStatusState = sheetView.state
        if (activityStatusState != null) {
            // Unlike the read-receipt switch, this one is looked up as nullable and simply skipped
            // if the layout lacks it.
            val activityStatusSwitch: SettingSwitch? = sheetView.findViewById(R.id.a89)
            if (activityStatusSwitch != null) {
                activityStatusSwitch.setChecked(activityStatusState.activityStatusEnabled)
                ViewCalls.setCheckedListener(activityStatusSwitch, ActivityStatusSwitchListener(activityStatusState))
            }
        }
        val closeButton = sheetView.findViewById<View>(R.id.qb4)
        // The close button and the nav-bar icon both go through sheetView.dismiss, which logs the
        // state and closes the sheet holding the view.
        ViewCalls.setClickListener(View.OnClickListener { sheetView.dismiss() }, closeButton)
        val navBar = NavBarConfig()
        val closeAction = NavIconAction()
        closeAction.reset()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick { sheetView.dismiss() }
        navBar.setHeaderActions(*arrayOf<NavAction>(closeAction))
        val sheetBuilder = SheetBuilder(false)
        sheetBuilder.sheet.contentView = sheetView
        sheetBuilder.setDefaultState(0)
        val sheet = sheetBuilder.sheet
        sheet.navBar = navBar
        sheet.footer = null
        val statusBarColor = AttrResolver.resolve(
            R.attr.a0_,
            sheetView.context
        )
        val activeSheet = sheetBuilder.sheet
        activeSheet.statusBarColor = statusBarColor
        // Settings are pushed here, on dismissal, so toggling the switches only edits the shared
        // state until the sheet closes.
        activeSheet.onDismissListener = DialogInterface.OnDismissListener { sheetView.updateSettings() }
        activeSheet.show(manager, "AgeGraduation")

        AccountService2.getAnalytics().sendEvent(
            "read_receipt_pop_up_show",
            MapUtils2.singletonMap(Pair("enter_method", "graduation_notification"))
        )
        AccountService2.getAnalytics().sendEvent(
            "activity_status_pop_up_show",
            MapUtils2.singletonMap(Pair("enter_method", "graduation_notification"))
        )

        return activeSheet
    }
}
