/*
 * Delegate that creates invite row holders. It inflates a fresh row view on each call and gives
 * every holder the same listener and invite type set at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class InviteViewHolderFactory extends BaseDelegate {
    public final int inviteType;
    public final InviteListener listener;

    public InviteViewHolderFactory(InviteListener inviteListener, int inviteType) {
        this.listener = inviteListener;
        this.inviteType = inviteType;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InviteViewHolder(ViewUtils.inflate(inflater, R.layout.hn_, parent, false), this.listener, this.inviteType);
    }
}
