/*
 * RecyclerView holder base class: subclasses bind a BillboardItem2 at a position and reset their
 * state. The attach and detach hooks do nothing unless overridden.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

	public BindableViewHolder(View view) {
		super(view);
	}

	public abstract void bind(BillboardItem2 item, int position);

	public abstract void resetState();

	public void onAttach() {
	}

	public void onDetach() {
	}
}
