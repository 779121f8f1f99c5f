/*
 * Chat layout manager whose overridden hooks do nothing or return fixed values: anchor position
 * and offset are -1, the stable id is 0 and no view holders are reported as disappearing.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

import java.util.List;

public final class MessageListLayoutManager extends ChatLinearLayoutManager {
    @Override
    public final void setAnimationEnabled(boolean z) {
    }

    @Override
    public final void setPreLoadEnabled(boolean z) {
    }

    @Override
    public final void onSelectPosition(int i) {
    }

    @Override
    public final void onScrollStateIdle(int i) {
    }

    @Override
    public final long getStableId() {
        return 0L;
    }

    @Override
    public final int getAnchorOffset() {
        return -1;
    }

    @Override
    public final int getAnchorPosition() {
        return -1;
    }

    @Override
    public final void onDetachedFromRecycler(RecyclerView recyclerView) {
    }

    @Override
    public final List<RecyclerView.ViewHolder> getDisappearingViewHolders(RecyclerView recyclerView) {
        return EmptyList.INSTANCE;
    }

    public MessageListLayoutManager(Context context, boolean z) {
        super(context);
        setStackFromEnd(false);
        // Reverse layout is the inverse of the flag, so false reverses the list and true keeps
        // normal order; stacking from the end is always off.
        setReverseLayout(!z);
    }
}
