/*
 * Runs the same add-school flow as AddSchoolPopup but renders it as a confirm sheet. markShown
 * stores the seen flag and reports SHOW. buildContent assembles an icon, a title, three icon rows
 * and one primary button from resources. Unlike the popup, createConfig passes the activity itself
 * as the second TaskContext argument rather than its main lifecycle.
 */
package app.ui

import android.graphics.Color
import com.bytedance.tux.sheet.BaseSheet
import online.lihon.tiktok.R

@PopupTag("campus_add_school_popup")
class AddSchoolSheet(
    private val activity: HostActivity,
    val params: EnterFrom,
    private val onClose: () -> Unit,
) : BasePopup() {

    var storage: SchoolFrequencyStore? = null

    // A negative mode keeps the store in a lazy value; otherwise it is cached on first use.
    private val lazyMode = LazyStrategy.mode
    /**
     * This is non-null only when lazyMode is negative, matching the branch in markShown that reads
     * it with !!.
     */
    private val storageLazy: LazyValue<SchoolFrequencyStore>? =
        if (lazyMode < 0) LazyFactory.create { SchoolFrequencyStore() } else null

    override fun markShown() {
        val value = if (lazyMode < 0) {
            storageLazy!!.value
        } else {
            storage ?: SchoolFrequencyStore().also { storage = it }
        }
        // The key and store are the same ones AddSchoolPopup writes, so showing either variant
        // sets one shared flag.
        value.repo.storeBoolean("has_seen_add_school_popup", true)
        SchoolEventTracker.report(PanelCloseEvent.SHOW, params)
    }

    override fun createConfig() = TaskContext(activity, activity, null)

    override val popupEnterFrom: String?
        get() = when (params.internalEnterFrom) {
            EnterFromPage.EDIT_PROFILE_PAGE -> "edit_profile_page"
            else -> super.popupEnterFrom
        }

    override fun buildContent(taskContext: TaskContext): Any {
        // The row icons use the themed attribute color and fall back to black when the theme does
        // not resolve it.
        val iconColor = AttrResolver.resolve(R.attr.a2c, activity) ?: Color.BLACK
        val sheetHolder = ConfirmDialogBuilder().apply {
            icon = DrawableBuilder().apply {
                resId = R.drawable.vp
            }.build(activity)
            title = activity.getString(2131848473)
            setItems(
                IconItem(
                    icon = R.raw.icon_person_phd_tick,
                    text = activity.getString(2131848471),
                    color = iconColor,
                ),
                IconItem(
                    icon = R.raw.icon_two_person,
                    text = activity.getString(2131848472),
                    color = iconColor,
                ),
                IconItem(
                    icon = R.raw.icon_globe,
                    text = activity.getString(2131848476),
                    color = iconColor,
                ),
            )
            // The sheet's only action closes the flow through onClose.
            setPrimaryAction(activity.getString(2131848470)) {
                onClose()
            }
        }.build()
        sheetHolder.setSheetStyle(4)
        // The listener is built with this popup and attached to the underlying sheet after the
        // builder has produced it. The sheet itself, not its holder, is what buildContent returns.
        val dismissListener = SheetDismissListener(this, 9)
        val sheet: BaseSheet = sheetHolder.sheet
        sheet.LL = dismissListener
        return sheet
    }

    override val priority = 0
}
