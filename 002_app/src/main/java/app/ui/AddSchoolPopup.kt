/*
 * Shows the campus add-school panel and records that it has been seen. When the popup is shown,
 * markShown writes a seen flag into the school frequency store and reports a SHOW event.
 * buildContent builds a CampusPopup panel on the activity's main lifecycle, and every click path
 * on that panel calls onClose.
 */
package app.ui

import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle

@PopupTag("campus_add_school_popup")
class AddSchoolPopup(
    private val activity: HostActivity,
    val params: EnterFrom,
    private val onClose: () -> Unit,
) : BasePopup() {

    /**
     * This is only used when lazyMode is zero or positive. markShown creates it on first use and
     * reuses it after that.
     */
    var storage: SchoolFrequencyStore? = null

    // A negative mode keeps the store in a lazy value; otherwise it is cached on first use.
    private val lazyMode = LazyStrategy.mode
    /**
     * This is non-null exactly when lazyMode is negative, which is the branch that dereferences it
     * with !! in markShown.
     */
    private val storageLazy: LazyValue<SchoolFrequencyStore>? =
        if (lazyMode < 0) LazyFactory.create { SchoolFrequencyStore() } else null

    override val priority = 0

    override fun createConfig() =
        TaskContext(activity, activity.requireMainSAFLifecycle(null, false), null)

    override val popupEnterFrom: String?
        get() = when (params.internalEnterFrom) {
            EnterFromPage.EDIT_PROFILE_PAGE -> "edit_profile_page"
            else -> super.popupEnterFrom
        }

    override fun markShown() {
        val value = if (lazyMode < 0) {
            storageLazy!!.value
        } else {
            storage ?: SchoolFrequencyStore().also { storage = it }
        }
        value.repo.storeBoolean("has_seen_add_school_popup", true)
        SchoolEventTracker.report(PanelCloseEvent.SHOW, params)
    }

    override fun buildContent(taskContext: TaskContext): Any {
        // The positional handler and the named confirm and close handlers all call onClose, so
        // each way out of the panel reaches the caller.
        val config = CampusPopupConfig(
            null,
            0,
            { onClose() },
            onConfirmClick = { onClose() },
            onCloseClick = { onClose() },
        )
        return CampusPopup.createPanel(
            activity = activity,
            lifecycleOwner = activity.requireMainSAFLifecycle(null, false),
            config = config,
        )
    }
}
