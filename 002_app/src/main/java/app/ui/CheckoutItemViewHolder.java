/*
 * Row holder for a checkout list item: it resolves its title, price, badge, icon, footer and
 * status views once when created and keeps the card callback for later events.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class CheckoutItemViewHolder extends RecyclerView.ViewHolder {
    public final CardCallback3 listener;
    public final View titleContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final View separatorView;
    public final TextView badgeText;
    public final TextView labelText;
    public final View checkView;
    public final View iconContainer;
    public final TuxIconView iconView;
    public final View actionView;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView statusText;
    public final View progressView;
    public final TuxIconView endIcon;
    public final View endView;

    /**
     * Each lookup runs once here, so binding a recycled row reuses these references instead of
     * searching the tree again; findViewById returns null for an ID the row's layout lacks, and
     * the cast then stores null. Casts to TextView or TuxIconView fail with ClassCastException if
     * the layout puts another view type under those IDs.
     */
    public CheckoutItemViewHolder(View view, CardCallback3 cardCallback) {
        super(view);
        this.listener = cardCallback;
        this.titleContainer = view.findViewById(R.id.qco);
        this.titleText = (TextView) view.findViewById(R.id.qcq);
        this.subtitleText = (TextView) view.findViewById(R.id.qcn);
        this.priceText = (TextView) view.findViewById(R.id.qcm);
        this.separatorView = view.findViewById(R.id.qcp);
        this.badgeText = (TextView) view.findViewById(R.id.qck);
        this.labelText = (TextView) view.findViewById(R.id.qcl);
        this.checkView = view.findViewById(R.id.qcj);
        this.iconContainer = view.findViewById(R.id.qch);
        this.iconView = (TuxIconView) view.findViewById(R.id.qcg);
        this.actionView = view.findViewById(R.id.qci);
        this.footerText = (TextView) view.findViewById(R.id.qcw);
        this.hintText = (TextView) view.findViewById(R.id.qcx);
        this.statusText = (TextView) view.findViewById(R.id.qcu);
        this.progressView = view.findViewById(R.id.qcv);
        this.endIcon = (TuxIconView) view.findViewById(R.id.qcr);
        this.endView = view.findViewById(R.id.qct);
    }
}
