/*
 * Base holder for footer rows; its bind and unbind hooks do nothing unless a subclass overrides
 * them.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FooterViewHolder extends RecyclerView.ViewHolder {
    public void onBind(boolean z) {
    }

    public void onUnbind() {
    }

    public FooterViewHolder(View view) {
        super(view);
    }
}
