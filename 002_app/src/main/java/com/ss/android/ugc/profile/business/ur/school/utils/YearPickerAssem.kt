/*
 * Builds a year picker that lists graduation years from the configured maximum down to the
 * minimum, optionally under a title, and keeps it in step with the view model's selected year.
 * LJJJJLI builds the row list, fills yearIndexMap with each year's row and creates the picker
 * view. onViewCreated subscribes to selectedYear and uses that map to move the picker. Selection
 * events that arrive before the picker exists, or that name a year with no row, are ignored. With
 * a title, a blank first row is reserved and the picker and a centred text view are stacked in a
 * FrameLayout.
 */
package com.ss.android.ugc.profile.business.ur.school.utils

import app.ui.AssemModelProvider
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.PreparedLazy
import app.ui.SchoolSettings
import app.ui.SchoolVMConfig
import app.ui.SubscribeHelper
import app.ui.VMStateDefaults
import app.ui.YearPicker
import app.ui.YearPickerEvent
import app.ui.YearPickerListener
import app.ui.YearPickerModel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class YearPickerAssem : UISlotAssem() {

    var yearPickerView: YearPicker? = null
    var titleView: TuxTextView? = null
    val yearPickerModel = PreparedLazy<YearPickerModel>(
        checkSupervisorPrepared(),
        AssemModelProvider(this, YearPickerModel::class.java, null)
    )
    val yearPickerVM: YearPickerViewModel by run {
        val viewModelClass = YearPickerViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultOwner(this, viewModelClass),
            DefaultVMScope,
            VMStateDefaults.FACTORY,
            { viewModelClass.java.name },
            SchoolVMConfig,
            null,
            true
        )
    }
    /**
     * Refilled by LJJJJLI without being cleared first; row numbers count the blank title row when
     * there is one.
     */
    val yearIndexMap: MutableMap<Int, Int> = LinkedHashMap() // year->index

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Each emitted year is turned into a picker row through yearIndexMap, so the view model
        // deals in years and the picker in row indexes.
        SubscribeHelper.selectSubscribe(this, yearPickerVM, YearPickerEvent::selectedYear) { event ->
            yearPickerView?.let {
                val index = yearIndexMap[event] ?: return@let
                it.setValue(index)
            }
        }
    }

    override fun LJJJJLI() {
        val context = supervisor.LLJJJJ
        // Without a value from supervisor.LLJJJJ no picker is built and only the superclass step
        // runs.
        if (context == null) {
            super.LJJJJLI()
            return
        }
        // Example: max 2028 and min 2025 without a title give rows 2028, 2027, 2026 and 2025 at
        // indexes 0 to 3. With a title the same years sit at 1 to 4. If min is above max the range
        // is empty, and only the blank row can exist.
        val yearMax = SchoolSettings.get().graduationYearMax
        val yearMin = SchoolSettings.get().graduationYearMin
        val yearListData = ArrayList<String>()
        val title = yearPickerModel.value?.title
        // An empty first row leaves room for the title overlay
        var titleIndex = if (title != null) {
            // Key -1 maps the blank title row, which is never a real year, to index 0.
            yearIndexMap[-1] = 0
            yearListData.add("")
            1
        } else {
            0
        }
        (yearMax downTo yearMin).map { value ->
            yearIndexMap[value] = titleIndex++
            yearListData.add(value.toString())
        }
        // The strings are converted by selectDataToRenderData before being set, and the listener
        // is bound to this assem.
        val picker = YearPicker(context).apply {
            val yearData = selectDataToRenderData(yearListData)
            setData(yearData, YearPickerListener(this@YearPickerAssem))
        }
        yearPickerView = picker
        // With a title, the title sits centred over the picker's blank first row inside the
        // FrameLayout. Without one, the picker itself is the content view.
        val pickerContainerView: ViewGroup = if (title != null) {
            FrameLayout(context).also { container ->

                container.addView(
                    picker,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                val titleView = TuxTextView(context).also {
                    it.setText(title)
                    it.setTuxFont(31)
                    it.setTextColorRes(R.attr.a2d)
                    it.setGravity(Gravity.CENTER)
                }
                container.addView(
                    titleView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )

                // this is needed because the local titleView shadows the field of the same name.
                this.titleView = titleView
            }
        } else {
            picker
        }
        // The content view is passed to bs before the superclass step runs.
        bs(pickerContainerView)
        super.LJJJJLI()
    }

    override fun ur(): Int = 0

}
