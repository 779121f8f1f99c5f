/*
 * Binder that inflates layout h0k and builds a CoHostHistoryUserViewHolder, handing it the three
 * listeners and the data channel received at construction. Every holder it creates gets these same
 * four references. getName returns its fixed identifying string.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class CoHostHistoryUserBinder extends BaseHistoryBinder {

    /**
     * The listeners and channel are only forwarded to each new holder; this class calls none of
     * them.
     */
    public final HistoryAuthListener authListener;
    public final HistoryViewListener viewListener;
    public final HistoryActionListener actionListener;
    public final DataChannel channel;

    public CoHostHistoryUserBinder(
            HistoryAuthListener authListener,
            HistoryViewListener viewListener,
            HistoryActionListener actionListener,
            DataChannel channel
    ) {
        this.authListener = authListener;
        this.viewListener = viewListener;
        this.actionListener = actionListener;
        this.channel = channel;
    }

    @Override
    public BaseViewHolder6 createViewHolder(LayoutInflater inflater,
                                            ViewGroup parent) {

        View view = ViewUtils.inflate(inflater, R.layout.h0k, parent, false);

        // Holder construction is the only place the stored references are used, in the order view,
        // auth, view, action listener, then channel.
        CoHostHistoryUserViewHolder holder =
                new CoHostHistoryUserViewHolder(
                        view,
                        authListener,
                        viewListener,
                        actionListener,
                        channel
                );

        HistoryBinderRegistry.INSTANCE.getClass();

        return holder;
    }

    @Override
    public String getName() {
        return "CoHostHistoryUserBinder";
    }
}
