/*
 * Bottom sheet that lets the user pick a course price tier from a server-provided list and write
 * it back to PcsCourseManageVM. onViewCreated remembers the grade of the tier already in state and
 * wires the close, confirm and description-link handlers. It then calls loadPriceTiers, which
 * fetches the list on the IO scheduler, fills the picker on the main thread and preselects the
 * tier whose grade matches. Confirming maps the picker's first-column index back into
 * priceTiersData, stores that tier, flags the change and closes the sheet; each user action
 * reports an event with the tier currently selected.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.ActionButton2
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.FragmentBindingConfig
import app.ui.FragmentLifecycleProvider
import app.ui.FragmentScopeConfig
import app.ui.IoScheduler
import app.ui.LinkTextHelper
import app.ui.ListUtils3
import app.ui.LoadingView
import app.ui.PickerBase
import app.ui.PickerData
import app.ui.RequestBuilder5
import app.ui.ResourceUtils
import app.ui.SchedulerProvider
import app.ui.ServiceLocator9
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.YearPicker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.chatroom.api.PriceTier
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R
import webcast.api.smb.ListSMBCoursePriceTiersResponse

class PcsCoursePriceTierSheet : LiveSheetFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvOmEwJzA+Oip9JSQiHELIOSKCg2JSAiPT8yLyBiPCZ9GCY/CiAmOjYpGT06KyAYICohGy0pLDs="
    }

    val viewModelLazy = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        FragmentScopeConfig(this, false),
        FragmentBindingConfig(this, true),
        FragmentLifecycleProvider(this),
    )

    private var defaultSource: CourseEventParams? = null

    /**
     * Caches only a found source; a null lookup is repeated on the next call.
     */
    fun getDefaultSource(): CourseEventParams? {
        if (defaultSource == null) {
            val holder = SourceRegistry.findSource(GScope.INSTANCE, "source_default_key", CourseEventParams::class.java, null)
            defaultSource = holder?.source as CourseEventParams?
        }
        return defaultSource
    }

    /**
     * Grade of the tier that was in state when the sheet opened; it is used only to choose the
     * initial picker row once the list arrives.
     */
    var selectedGrade: Long? = null
    var yearPicker: YearPicker? = null
    var confirmButton: ActionButton2? = null
    var descriptionView: StyledTextView? = null
    var loadingView: LoadingView? = null
    var emptyGroup: ViewGroup? = null
    var contentGroup: ViewGroup? = null
    /**
     * Latest successful response; getSelectedTier indexes into its priceTierList, so picker rows
     * must stay in the same order as this list.
     */
    var priceTiersData: ListSMBCoursePriceTiersResponse.Data? = null
    /**
     * Built from priceTiersData in the same order, one label per tier, and handed to the picker as
     * its rows.
     */
    var tierLabels: List<String>? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.dmq, container, false)
    }

    /**
     * The sheet cannot be dragged, and its 13dp corner radius is converted to pixels.
     */
    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setHeightMode(3, null)
            cornerRadius = ResourceUtils.dp2px(13f).toInt()
            draggable = false
            dimBehindType = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tier = viewModelLazy.value.state_2.priceTier
        selectedGrade = tier?.priceTierGrade

        yearPicker = view.findViewById(R.id.sub)
        loadingView = view.findViewById(R.id.oaq)

        val emptyCloseBtn = view.findViewById<View>(R.id.hr_)
        if (emptyCloseBtn != null) {
            // The empty-state close button closes without reporting, unlike the header close icon
            // below.
            ViewUtils.onClick({
                close()
            }, emptyCloseBtn)
        }

        emptyGroup = view.findViewById(R.id.i01)
        contentGroup = view.findViewById(R.id.f5_)

        val closeBtn = view.findViewById<LiveIconView>(R.id.e_e)
        if (closeBtn != null) {
            ViewUtils.setIconClickListener(closeBtn) {
                // Reports the tier under the picker at cancel time, which is null if the list
                // never loaded.
                CourseEventReporter2.reportPriceTier(getDefaultSource(), "cancel", "click", getSelectedTier())
                close()
            }
        }

        confirmButton = view.findViewById<ActionButton2?>(R.id.v2n)?.apply {
            setBackgroundRadius(16)
            // Starts disabled; only the data branch of loadPriceTiers enables it, so confirm never
            // runs before a list has been shown.
            setEnabled(false)
            ViewUtils.setButtonClickListener(this) {
                confirmSelection()
            }
        }
        descriptionView = view.findViewById(R.id.yqd)

        val linkText = ResourceUtils.getString(2131857956)
        val fullText = ResourceUtils.formatString(2131857955, 50, linkText)
        // Makes linkText clickable inside fullText; a tap on it reports a "description" click with
        // the currently selected tier.
        LinkTextHelper.setLinkText(descriptionView, linkText, fullText, 8, R.attr.f4u, R.attr.f4w) {
            CourseEventReporter2.reportPriceTier(getDefaultSource(), "description", "click", getSelectedTier())
        }

        loadPriceTiers()
    }

    fun confirmSelection() {
        val vm = viewModelLazy.value
        val tier = getSelectedTier()
        // Writes the picked tier into state; when getSelectedTier returns null, this sets
        // priceTier to null.
        vm.setState {
            copy(priceTier = tier)
        }
        // Flags the edit after the state update and before the sheet closes.
        viewModelLazy.value.setPriceTierChanged(true)
        // getSelectedTier is read again here; the picker has not moved since the state write, so
        // it reports the same tier that was stored.
        CourseEventReporter2.reportPriceTier(getDefaultSource(), "confirm", "click", getSelectedTier())
        close(1)
    }

    fun getSelectedTier(): PriceTier? {
        val selectedIndex: Int
        // Any exception while reading the first column's index, or a missing picker, yields null
        // instead of a tier.
        try {
            val picker: PickerBase = yearPicker ?: return null
            selectedIndex = ListProtector.get(picker.columnPickers, 0).index
        } catch (e: Exception) {
            return null
        }
        val tierList = priceTiersData?.priceTierList ?: return null
        // Maps the picker index back to the tier at the same position in priceTierList.
        return ListUtils3.getOrNull(selectedIndex, tierList)
    }

    /**
     * Always ends the loading state first. On failure the content becomes invisible rather than
     * gone while the empty group shows.
     */
    fun setContentVisible(visible: Boolean) {
        loadingView?.stopLoading()
        loadingView?.let { ViewUtils4.setGone(it) }
        if (visible) {
            contentGroup?.let { ViewUtils4.setVisible(it) }
            emptyGroup?.let { ViewUtils4.setGone(it) }
        } else {
            emptyGroup?.let { ViewUtils4.setVisible(it) }
            contentGroup?.let { ViewUtils4.setInvisible(it) }
        }
    }

    fun loadPriceTiers() {
        // Shows the spinner and hides both the content and empty groups until the request settles.
        loadingView?.let {
            ViewUtils4.setVisible(it)
            it.startLoading()
        }
        contentGroup?.let { ViewUtils4.setInvisible(it) }
        emptyGroup?.let { ViewUtils4.setGone(it) }

        val api = ServiceLocator9.getInstance().getService(IPcsCourseApi::class.java)
        // Without a source, the request uses course id 0 and an empty enterFrom for its monitoring
        // tag.
        val courseId = getDefaultSource()?.courseId ?: 0L
        val request = api.loadCoursePriceTierList(courseId)
        val enterFrom = getDefaultSource()?.enterFrom ?: ""
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views are updated.
        RequestBuilder5.withMonitor(request, enterFrom, "/smb/course/price_tier/list/", null)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeOn(IoScheduler.io())
            .subscribe({ response ->
                val data = response.data
                if (data != null) {
                    priceTiersData = data
                    val tiers = data.priceTierList
                    // Each label pairs the response symbol with the tier's integer, for example
                    // symbol "$" and priceTierInt 10 give "$ 10"; a null list leaves tierLabels
                    // null.
                    tierLabels = tiers?.map { "${data.symbol} ${it.priceTierInt}" }
                    val grade = selectedGrade
                    // Defaults to the first row, then takes the first tier whose grade equals
                    // selectedGrade; for example grades [1, 2, 3] with grade 2 give index 1, and
                    // no match keeps 0.
                    var selectedIndex = 0
                    if (tiers != null && grade != null) {
                        var i = 0
                        while (i < tiers.size) {
                            if (tiers[i].priceTierGrade == grade) {
                                selectedIndex = i
                                break
                            }
                            i++
                        }
                    }
                    yearPicker?.setData(PickerData(tierLabels), selectedIndex)
                    confirmButton?.setEnabled(true)
                    setContentVisible(true)
                } else {
                    // A response without data and a request error both show the empty state, and
                    // the confirm button stays disabled.
                    setContentVisible(false)
                }
            }, {
                setContentVisible(false)
            })
    }
}
