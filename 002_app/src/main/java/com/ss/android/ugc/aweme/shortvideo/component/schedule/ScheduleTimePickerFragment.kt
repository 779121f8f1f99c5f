/*
 * Hosts a wheel time picker inside a sheet. The caller sets the millisecond range, the preselected
 * time and the listener before the view is built. onCreateView reads styled attributes, limits the
 * picker to the range, and wires a save button and an optional clear button. Each button hands the
 * listener either the picked milliseconds or -1, then dismisses the parent DialogFragment.
 * buildSheetConfig supplies the title and a close icon whose resource is read in onCreateView.
 */
package com.ss.android.ugc.aweme.shortvideo.component.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DspExperimentFlag
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.StringResolver2
import app.ui.TimePickerHolder
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

class ScheduleTimePickerFragment : Fragment(), NavBarProvider {
    /**
     * minTime, maxTime and selectedTime are epoch milliseconds; the range is applied only when
     * both bounds are set.
     */
    var minTime: Long? = null
    var maxTime: Long? = null
    var selectedTime: Long? = null
    var timeListener: ((Long) -> Unit)? = null
    /**
     * Stays 0 until onCreateView reads it, so a sheet config built before that has no icon
     * resource.
     */
    var closeIconRes: Int = 0

    override fun buildSheetConfig(): NavActionsBuilder {
        val nav = NavActionsBuilder()
        nav.title = NavTitle().apply {
            text = StringResolver2.resolve(2131860688)
        }
        nav.setActions(arrayOf<NavAction>(NavIconAction().apply {
            setup()
            iconRes = closeIconRes
            // Dismisses only when the parent is a DialogFragment; with any other parent the tap
            // does nothing.
            setOnClick {
                (parentFragment as? DialogFragment)?.dismiss()
            }
        }))
        nav.isCancelable = false
        return nav
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val typedArray = requireContext().obtainStyledAttributes(
            null,
            styleable.TuxWheelPickerSheet,
            R.attr.zo,
            0
        )
        closeIconRes = typedArray.getResourceId(styleable.TuxWheelPickerSheet__tux_wheelPickerSheetCloseIcon, 0)
        val actionButtonStyle = typedArray.getInt(styleable.TuxWheelPickerSheet__tux_wheelPickerSheetButtonVariant, 0)
        val actionButtonSize = typedArray.getInt(styleable.TuxWheelPickerSheet__tux_wheelPickerSheetButtonSize, 0)
        // The TypedArray is recycled only after all three values have been read out of it.
        typedArray.recycle()

        val view = ViewUtils.inflate(inflater, R.layout.cat, container, false)
        val timePicker = view.findViewById<TimePickerHolder>(R.id.r9o)

        if (DspExperimentFlag.isEnabled()) {
            view.findViewById<TextView>(R.id.u7c).setText(
                StringResolver2.resolve(2131860687)
            )
        }
        // Uses the same setting and default as SchedulePostComponent, so the picker variant
        // follows the same switch.
        if (SettingsManager.LIZ("enable_schedule_post_v2", true)) {
            timePicker.pickerVariant = 7
        } else {
            timePicker.pickerVariant = 1
        }
        timePicker.granularity = 0
        minTime?.let { min ->
            maxTime?.let { max ->
                timePicker.setRange(min, max)
                // Falls back to the earliest allowed time when nothing was chosen before.
                timePicker.currentTime = selectedTime ?: min
            }
        }

        val saveButton = view.findViewById<ActionButton2>(R.id.cvj)
        saveButton.buttonVariant = actionButtonStyle
        saveButton.buttonSize = actionButtonSize
        ViewUtils.setClickListener(saveButton, View.OnClickListener {
            // Calls the listener only when the picker reports a time, but dismisses the sheet
            // either way.
            timePicker.timeMillis?.let { millis ->
                timeListener?.invoke(millis)
            }
            (parentFragment as? DialogFragment)?.dismiss()
        })

        val clearButton = view.findViewById<ActionButton2>(R.id.d3b)
        // The clear button is wired only when a time was already chosen; its -1 tells the listener
        // to drop the schedule.
        if (selectedTime != null) {
            ViewUtils.setVisibility(clearButton, View.VISIBLE)
            clearButton.buttonVariant = 1
            clearButton.buttonSize = actionButtonSize
            ViewUtils.setClickListener(clearButton, View.OnClickListener {
                timeListener?.invoke(-1L)
                (parentFragment as? DialogFragment)?.dismiss()
            })
        }
        // Attaches the lifecycle, ViewModel-store and saved-state owners to the view tree. Any
        // failure here is swallowed, so the view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this@ScheduleTimePickerFragment)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this@ScheduleTimePickerFragment)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYkJj0nPiwoLCB9KyohOSHELIOSA9LSs4ZzwwICAoPCM2ZhYvISo3PSkpHSY+LRUlKiQ2OgM+KCg+LSs4"
    }
}
