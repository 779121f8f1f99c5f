/*
 * Base holder for a row that carries the AigcFunctionItemModel bound to it. The model stays null
 * until it is assigned.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public AigcFunctionItemModel model;

    public BaseItemViewHolder(View view) {
        super(view);
    }
}
