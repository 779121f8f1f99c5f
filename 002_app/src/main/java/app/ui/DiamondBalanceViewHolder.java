/*
 * Shows a wallet diamond balance row. The constructor looks up its views once and places a 16 dp
 * icon beside the balance text. bind copies a WalletBalanceItem's texts and flags into the row's
 * visibility, then rebinds clicks on the info icon and both buttons.
 */
package app.ui;

import Y.ACListenerS149S0100000_22_I1;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class DiamondBalanceViewHolder extends BaseViewHolder6<WalletBalanceItem> {
    public final TextView balanceView;
    public final View exchangeButton;
    public final ImageView infoIconView;
    public final TextView neededView;
    public final BalanceActionHandler provider;
    public final View secondaryButton;

    public DiamondBalanceViewHolder(ViewGroup viewGroup, VoucherActionProvider voucherActionProvider) {
        super(R.layout.h4d, viewGroup);
        this.provider = voucherActionProvider;
        this.balanceView = (TextView) this.itemView.findViewById(R.id.tv_diamond_balance);
        this.infoIconView = (ImageView) this.itemView.findViewById(R.id.m2z);
        this.neededView = (TextView) this.itemView.findViewById(R.id.tv_diamond_needed);
        this.exchangeButton = this.itemView.findViewById(R.id.tv_exchange_with_vip_recharge);
        this.secondaryButton = this.itemView.findViewById(R.id.m4p);
        // setCompoundDrawables uses the bounds already on the drawable, so they are set to a 16 dp
        // square first; a null drawable simply leaves that slot empty.
        Drawable icon = ResourceUtils.getDrawable(R.drawable.eq1);
        int size = (int) ResourceUtils.dpToPx(16.0f);
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        // In right-to-left layouts the icon goes in the right slot, which keeps it on the side
        // where the text starts.
        if (ResourceUtils.isRtl()) {
            this.balanceView.setCompoundDrawables(null, null, icon, null);
        } else {
            this.balanceView.setCompoundDrawables(icon, null, null, null);
        }
    }

    public final void bind(WalletBalanceItem item) {
        this.balanceView.setText(item.balanceText);
        TextView neededView2 = this.neededView;
        boolean z = false;
        // The needed line is shown (0, View.VISIBLE) only when neededText is non-null and is
        // otherwise removed (8, View.GONE).
        ViewUtils.applyVisibility(item.neededText != null ? 0 : 8, neededView2);
        this.neededView.setText(item.neededText);
        ImageView imageView = this.infoIconView;
        if (item.showInfoIcon) {
            z = true;
        }
        ViewUtils.applyVisibility(z ? 0 : 8, imageView);
        ViewUtils.bindIconClick(this.infoIconView, new ACListenerS149S0100000_22_I1(this, 306));
        // Both buttons follow the same showExchange flag.
        ViewUtils4.setShown(this.exchangeButton, item.showExchange);
        ViewUtils4.setShown(this.secondaryButton, item.showExchange);
        View view = this.exchangeButton;
        // Listeners are rebuilt on every bind; all three share one class and differ only in the
        // integer passed with the holder.
        ViewUtils.bindClickListener(new ACListenerS149S0100000_22_I1(this, 307), view);
        View view2 = this.secondaryButton;
        ViewUtils.bindClickListener(new ACListenerS149S0100000_22_I1(this, 308), view2);
    }
}
