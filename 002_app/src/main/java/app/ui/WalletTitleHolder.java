package app.ui;

import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class WalletTitleHolder extends BaseViewHolder6<HintItem3> {
    public final StyledTextView titleView;

    public WalletTitleHolder(ViewGroup viewGroup) {
        super(R.layout.gz0, viewGroup);
        this.titleView = (StyledTextView) this.itemView.findViewById(R.id.ifv);
    }
}
