/*
 * Base holder for recharge list rows: it inflates the layout given by id using the parent's
 * context, and subclasses fill it from a RechargeAdapter in bind.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRechargeHolder extends RecyclerView.ViewHolder {
    public abstract void bind(RechargeAdapter item);

    public BaseRechargeHolder(int layoutId, ViewGroup viewGroup) {
        super(ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), layoutId, viewGroup, false));
    }
}
