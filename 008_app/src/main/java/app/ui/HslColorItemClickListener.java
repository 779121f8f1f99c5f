/*
 * Handles a tap on an HSL color item. It scrolls the color list to the tapped row, marks that row
 * selected in the adapter, passes a copy of the item's color state to the fragment, and reports
 * filter_adjust_hsl_select with the color type name in lower case. Nothing happens while the panel
 * has no fragment holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class HslColorItemClickListener implements View.OnClickListener {
    public final HslPanelHolder panel;
    public final HslColorState colorState;
    public final ColorItemViewHolder viewHolder;

    public HslColorItemClickListener(HslPanelHolder panel, HslColorState colorState, ColorItemViewHolder viewHolder) {
        this.panel = panel;
        this.colorState = colorState;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        HslFragmentHolder holder = panel.fragmentHolder;
        if (holder == null) return;

        // A copy is passed on, so the fragment gets an object separate from this listener's
        // colorState.
        HslColorState copy = HslColorState.copy(colorState);
        // The position is read at click time, so it reflects the adapter's current layout. It can
        // be RecyclerView.NO_POSITION (-1) when the item is no longer bound.
        int position = viewHolder.getBindingAdapterPosition();

        HslPanelBinding binding = holder.fragment.panelBinding;
        // Scrolling is skipped if the binding or the list is gone, but selection and reporting
        // still run.
        if (binding != null) {
            RecyclerView recyclerView = binding.colorRecyclerView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(position);
            }
        }

        holder.fragment.colorAdapter.setSelectedPosition(position);
        holder.fragment.onColorSelected(copy);

        var activity = PassThroughParamsReader.read(holder.fragment);
        Map<String, String> params = new LinkedHashMap<>();
        // Locale.ROOT makes the lowercasing give the same result on every device locale.
        params.put("color", copy.colorType.name().toLowerCase(Locale.ROOT));
        EventTracker46.track(activity, "filter_adjust_hsl_select", params);
    }
}
