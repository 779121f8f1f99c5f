/*
 * Handles a click on a push row that opens a bottom sheet of radio options. After debouncing and,
 * where needed, notification permission and channel checks, it inflates one of two layouts and
 * fills the title, description and nav bar. It then builds one entry per option, marked selected
 * from PushOptionStore, and shows the sheet in the current activity. The controller wrapping the
 * option list is written into clickState. Each option gets the view model callback and the close
 * action of the same sheet.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

// Opens the bottom sheet with the radio options of a push setting sub page
internal class PushSubPageClickAction(
    private val row: PushRow,
    private val context: Context,
    private val inflater: LayoutInflater,
    private val skipChecks: Boolean,
    private val clickTime: ClickTimeState,
    private val input: PushSettingsLoginVM,
    private val clickState: StateHolder<ActionBarController?>
) : () -> Unit {

    override fun invoke() {
        // Clicks within 700 ms of the previous one are ignored
        if (SystemClock.elapsedRealtime() - clickTime.getTime() > 700L) {
            // The time is stored before the permission checks, so a click stopped by a failed
            // check still starts a new 700 ms window.
            clickTime.setTime(SystemClock.elapsedRealtime())
            if (row.item.needsNotificationCheck()) {
                if (!PushSettingUtil.checkNotificationPermission(context, "click_bottom_radio_subpage_push_cell")) {
                    return
                }
                val itemId = row.item.itemId
                // Notification channels exist from API 26 on. If this item's channel is disabled,
                // its system settings open instead of the sheet.
                if (Build.VERSION.SDK_INT >= 26 && !PushSettingUtil.isChannelEnabled(itemId)) {
                    PushSettingUtil.openChannelSettings(context, itemId)
                    return
                }
            }

            val item = row.item
            val onOptionSelected = AwS552S0100000_18_I1(input, 768)
            val viewContext = inflater.context

            val selectSubPage = item.selectSubPage
            val noOptions = selectSubPage?.options.isNullOrEmpty()

            // For actionType 10 with no server options, the options come from PushSettingUtil.
            // Otherwise the server list is used, or an empty list when it is missing.
            val options: List<PushSelectedSubPageItem> = if (noOptions && item.actionType == 10) {
                PushSettingUtil.getSystemSubPageOptions(viewContext)
            } else {
                item.selectSubPage?.options ?: emptyList()
            }

            val inflate: View? = InflateHelper.inflate(
                if (item.actionType == 10) R.layout.push_sub_page_system else R.layout.push_sub_page_options,
                inflater,
                null
            )
            var layout: ConstraintLayout? = null
            var optionsContainer: OptionsContainer? = null
            var navBar: TuxNavBar? = null
            var description: TextView? = null
            // The child views are looked up only when the inflated root is a ConstraintLayout.
            // Otherwise they all stay null and no sheet is built below.
            if (inflate is ConstraintLayout) {
                layout = inflate
                optionsContainer = layout.findViewById(R.id.sub_page_option_list)
                navBar = layout.findViewById(R.id.sub_page_nav_bar)
                description = layout.findViewById(R.id.desc)
            }

            // For actionType 10, the title and description come from string resources, with a
            // separate pair for the voice call item. Other types use the server title and the sub
            // page description.
            val (settingsTitle, settingsDescription) = if (item.actionType == 10) {
                if (item.itemId == "in_app_im_voice_call_push") {
                    Pair(viewContext.getString(2131833067), viewContext.getString(2131833066))
                } else {
                    Pair(viewContext.getString(2131833070), viewContext.getString(2131833069))
                }
            } else {
                Pair(item.display.title, item.selectSubPage?.description ?: "")
            }

            description?.text = settingsDescription

            val sheetActionBarController = if (optionsContainer != null) ActionBarController(optionsContainer) else null
            if (navBar != null) {
                navBar.setNavTitle(NavTitle().apply { text = settingsTitle })
            }

            val attribute = TypedValue()
            val t = if (!skipChecks && item.actionType != 10) R.attr.subPageNavBackground else R.attr.subPageNavBackgroundAlt
            // With no current activity the attribute is not resolved, so its data stays at the
            // TypedValue default of 0 and that is set as the nav bar background.
            ActivityTracker.current()?.getActivity()
                ?.let { ActivityUtils.toThemeWrapper(it) }
                ?.theme
                ?.resolveAttribute(t, attribute, true)
            navBar?.setNavBackground(attribute.data)
            navBar?.setDividerVisible(false)
            // Earlier entries are removed before the loop below adds this click's options.
            sheetActionBarController?.clearOptions()

            val sheet: TuxSheet? = if (layout != null) {
                SheetBuilder(false).sheet.also { it.contentView = layout }
            } else {
                null
            }
            val closeSheet = AwS521S0100000_18_I1(sheet, 937)

            val intValue = PushOptionStore.INSTANCE.getOption(item.itemId)
            val selectField = item.selectField
            val secondValue = selectField?.let { PushOptionStore.INSTANCE.getOption(it) }

            options.forEach { subPageData ->
                if (sheetActionBarController != null) {
                    // Example: with a stored main value of 1, an option whose fieldValue is 1 and
                    // whose selectFieldValue is null is selected. If its selectFieldValue is 2 and
                    // the stored second value is 3, it is not.
                    val selected = intValue == subPageData.fieldValue &&
                        (subPageData.selectFieldValue == null || secondValue == subPageData.selectFieldValue)
                    val onClick = SubPageOptionClickAction(
                        item,
                        viewContext,
                        layout,
                        sheetActionBarController,
                        onOptionSelected,
                        subPageData,
                        skipChecks,
                        closeSheet
                    )
                    sheetActionBarController.addOption(SubPageOptionEntry(subPageData, selected, onClick))
                }
            }

            if (navBar != null) {
                navBar.setNavActions(NavActionsBuilder().apply {
                    title = NavTitle().apply { text = settingsTitle }
                    setEndActions(arrayOf<NavAction>(NavIconAction().apply {
                        applyDefaultStyle()
                        iconRes = R.raw.icon_x_mark_small
                        clickListener = ActionCallbackWrapper(closeSheet)
                    }))
                })
            }

            if (sheet != null) {
                val fragmentManager = ActivityTracker.current()?.getActivity()
                    ?.let { ActivityUtils.toFragmentHost(it) }
                    ?.supportFragmentManager
                // Without a fragment host the sheet is built but never shown.
                if (fragmentManager != null) {
                    sheet.show(fragmentManager, "BottomRadiosSubPagePushUnit")
                }
            }

            // clickState gets the controller even when the sheet was not shown, and null when no
            // option list was found.
            clickState.setValue(sheetActionBarController)

            row.item.subPage?.pageLabel?.let {
                PushSettingsLogger.logPageShow(it, "")
            }
        }
    }
}
