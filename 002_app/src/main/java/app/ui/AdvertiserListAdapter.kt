/*
 * Binds advertiser items from the base adapter's list into cells of a single layout. Each cell
 * shows the advertiser name. When the cell's accessory is a switch, the toggle shows the status, a
 * subtitle marks inactive entries, and a change listener is attached.
 */
package app.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS145S0101000_33_I1

import online.lihon.tiktok.R

/**
 * Advertiser list adapter
 */
class AdvertiserListAdapter(context: Context) : BaseListAdapter() {
    /**
     * The inactive subtitle is resolved once, at construction.
     */
    val emptySubtitle: String = context.getString(2131821327)

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = AdvertiserViewHolder(itemView)

    override fun getLayoutId(viewType: Int): Int = R.layout.cz5

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdvertiserViewHolder).cell.setTitle(ListProtector.get(items, position).getAdvName())
        val cell = holder.cell
        val accessory = cell.getAccessory()
        // Only switch accessories get a toggle state. Other cells just show the name.
        if (accessory is SwitchAccessory) {
            val toggle = accessory as ToggleAccessory?
            toggle?.let {
                val status = ListProtector.get(items, position).getAdvStatus()
                // Only status 1 is checked. Null or any other value is unchecked and shows the
                // stored subtitle, so status 2 gives an unchecked toggle with that text.
                val isActive = status?.toInt() == 1
                it.setChecked(isActive)
                if (!isActive) {
                    cell.setSubtitle(emptySubtitle)
                } else {
                    cell.setSubtitle("")
                }
                // The listener is replaced on every bind with the current position and tag 1, so a
                // recycled cell reports its new row.
                it.setOnCheckedChangeListener(
                    AwS145S0101000_33_I1(this, position, 1),
                )
            }
        }
    }
}
