/*
 * View holder that places a new LoadingView3 inside the view's R.id.ob0 container when it is
 * constructed, and on each onBind registers an ObserverCallback on the paging model's
 * refreshState.
 */
package app.ui;

import Y.ObserverCallback;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel;

import online.lihon.tiktok.R;

public final class LiveCardViewHolder3 extends FeedViewHolder {
    public final LoadingView3 surfaceHolder;
    public final ViewGroup container;
    public final PagingViewModel pagingModel;

    public LiveCardViewHolder3(final View view, final PagingViewModel pagingModel) {
        super(view);
        this.pagingModel = pagingModel;
        // The view must contain an R.id.ob0 child that is a ViewGroup; otherwise the cast fails,
        // or addView below throws on null.
        this.container = (ViewGroup)view.findViewById(R.id.ob0);
        this.surfaceHolder = new LoadingView3(view.getContext(), null);
        this.container.addView(this.surfaceHolder);
    }

    @Override
    public final void onBind() {
        this.pagingModel.refreshState.observeForever(new ObserverCallback(this, 61));
    }
}
