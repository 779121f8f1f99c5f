/*
 * Adapts a list of LocationObject entries to RecyclerView rows, each with a name, an optional
 * section letter and a checkbox. onBindViewHolder shows the checkbox only when roomId equals
 * pendingRoomId, and the indicator view otherwise. When a row's label joined with locationName
 * equals locationKey, it records that row in selectedPosition and notifies the listener.
 * onCreateViewHolder inflates the row layout and detaches the view if it already has a parent.
 */
package app.ui

import Y.AdapterItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.wallet.model.LocationObject
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class LocationListAdapter(
    val roomId: Int,
    val pendingRoomId: Int,
    val data: List<LocationObject>?,
    val locationKey: String?,
    val locationName: String?,
    val localeSupported: Boolean
) : RecyclerAdapter() {
    /**
     * When null, preselection still checks the matching row but notifies no one.
     */
    var listener: LocationSelectListener? = null
    /**
     * -1 means no selection. Each bind compares the row's position against this value to set the
     * checkbox.
     */
    var selectedPosition: Int
    val layoutId: Int

    init {
        this.selectedPosition = -1
        this.layoutId = R.layout.gyj
    }

    override fun getItemCount(): Int {
        // A null data list counts as empty.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LocationViewHolder
        data?.let { list ->
            // A header letter is shown only for the first item of each group
            val upperLetter = if (localeSupported) {
                // The letter is the first character of the name, not of the group key, so names
                // must be non-empty here. For example, group keys A, A, B give letters at
                // positions 0 and 2 only.
                if (position == 0 || ListProtector.get(list, position).getGroupKey() != ListProtector.get(list, position - 1).getGroupKey()) {
                    ListProtector.get(list, position).name[0].toString()
                } else {
                    ""
                }
            } else {
                ""
            }
            val locationObject = ListProtector.get(list, position)
            viewHolder.nameView.text = locationObject.name

            // An empty letter means no header, so the letter view is set to GONE and takes no
            // space.
            if (upperLetter != "") {
                ViewUtils.setVisibility(viewHolder.letterView, View.VISIBLE)
                viewHolder.letterView.text = upperLetter
            } else {
                ViewUtils.setVisibility(viewHolder.letterView, View.GONE)
            }

            val isPendingRoomIdEqualRoomId = roomId == pendingRoomId
            ViewUtils.setVisibility(viewHolder.nameView, View.VISIBLE)

            // Exactly one of checkbox and indicator is visible per row. The checkbox change is
            // also reported to VisibilityTracker with its old and new visibility.
            if (isPendingRoomIdEqualRoomId) {
                val checkBox = viewHolder.checkBox
                val visibility = checkBox.visibility
                checkBox.visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, checkBox)
                ViewUtils.updateVisibility(viewHolder.indicatorView, View.GONE)
            } else {
                ViewUtils.updateVisibility(viewHolder.indicatorView, View.VISIBLE)
                val checkBox = viewHolder.checkBox
                val visibility = checkBox.visibility
                checkBox.visibility = View.GONE
                VisibilityTracker.onVisibilityChanged(visibility, View.GONE, checkBox)
            }

            // This overwrites any check state left on a recycled holder.
            viewHolder.checkBox.isChecked = (position == selectedPosition)

            val itemView = viewHolder.itemView
            ViewUtils.bindClickListener(AdapterItemClickListener(this, viewHolder, list, position, 0), itemView)

            // Preselects the item matching the current location once
            if (roomId == pendingRoomId && selectedPosition == -1) {
                // For example, label "Springfield" and locationName "Illinois" give "Springfield,
                // Illinois", which must equal locationKey exactly. Only rows that actually get
                // bound are tested, and the test stops after the first match.
                val combinedKey = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(ListProtector.get(list, position).getLabel()).append(", ").append(locationName)
                )
                if (combinedKey == locationKey) {
                    selectedPosition = position
                    viewHolder.checkBox.isChecked = true
                    listener?.onLocationSelected(ListProtector.get(list, position))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val view = ViewUtils.inflate(layoutId, inflater, null as ViewGroup?)
        val holder: RecyclerView.ViewHolder = LocationViewHolder(view)
        try {
            // A failed fragment lookup is swallowed so that creating the holder still succeeds.
            view.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {
        }
        view.setTag(R.id.zp5, parent.hashCode())
        try {
            // RecyclerView rejects a holder view that already has a parent. When
            // catch_onCreateViewHolder_crash is true, the view is logged and detached first. The
            // setting defaults to true and also stays true if reading it fails.
            if (view.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    Logger.log(
                        StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ").append(LocationViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val parentView = view.parent as ViewGroup?
                    if (parentView != null) {
                        ViewUtils.detachFromParent(view, parentView)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures during this recovery are reported rather than thrown, and the holder is
            // still returned.
            CrashReporter.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.holderClassName = LocationViewHolder::class.java.name
        return holder
    }
}
