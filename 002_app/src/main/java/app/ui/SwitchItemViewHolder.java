package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

// ViewHolder for an item with a check box accessory
public final class SwitchItemViewHolder extends RecyclerView.ViewHolder {

    public SwitchItemViewHolder(View view) {
        super(view);

        // The view must be an AccessoryHolder whose accessory is a CheckBoxAccessory, or these
        // casts throw.
        itemView = (AccessoryHolder) view;
        accessory = (CheckBoxAccessory) itemView.getAccessory();
        accessory.setMode(1);

        // Set the background color from a theme attribute
        itemView.setBackgroundColor(
                AttrResolver.resolveColor(R.attr.a0b, view.getContext()));
    }

    public final CheckBoxAccessory accessory;
    /**
     * This field shadows ViewHolder.itemView with a typed reference to the same view.
     */
    public final AccessoryHolder itemView;
}
