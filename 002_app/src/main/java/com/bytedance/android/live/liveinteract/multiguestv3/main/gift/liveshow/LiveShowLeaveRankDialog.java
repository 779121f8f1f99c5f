/*
 * Shows a ranking list for a live show in a sheet and starts loading it as soon as the view is
 * created. onViewCreated finds the list, loading, empty and retry views, binds the close, retry
 * and refresh listeners, then calls loadShowRank. loadShowRank needs roomId, channelId and showId
 * all set, switches the views to a loading state and subscribes to ILiveShowApi.getShowRank. The
 * subscription is held in requestDisposables and cleared on dismiss. As a lifecycle observer of
 * lifecycleOwner, the dialog removes itself on dismiss and destroy, and calls
 * RoomIdProvider.release when the owner is destroyed.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.gift.liveshow;

import app.ui.AlphaViewWrapper;
import app.ui.CachedSingle;
import common.DialogParams;
import common.DisposableBag;
import app.ui.GiftRecyclerView;
import app.ui.IoScheduler;
import common.IsPortraitKey;
import common.LoadingView;
import app.ui.NetworkRequestWrapper;
import app.ui.RequestObservable;
import app.ui.RightRequestHelper;
import app.ui.RoomIdProvider;
import common.SchedulerProvider;
import common.ScreenUtils;
import common.ServiceLocator;
import common.ViewHelper;
import common.ViewUtils;

import listeners.ConsumerDispatcher;
import listeners.DialogClickListener;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.ILiveShowApi;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowRankParams;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LiveShowLeaveRankDialog extends LiveDialogFragment implements GenericLifecycleObserver {

    public LoadingView loadingView;
    public GiftRecyclerView rankRecyclerView;
    public View emptyView;
    public AlphaViewWrapper refreshLayout;
    public View retryButton;
    /**
     * roomId, channelId and showId must all be non-null before loadShowRank runs. If any is null
     * the call does nothing and the views keep their current state.
     */
    public Long roomId;
    public Long channelId;
    public Long showId;
    /**
     * Owner whose lifecycle this dialog observes; here it is used only to remove the observer.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Holds the rank request subscription and is cleared in onDismiss, so a pending request is
     * dropped when the dialog closes.
     */
    public final DisposableBag requestDisposables = new DisposableBag();
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2HELIOSOzE6emE+KSwiZyg6LjFiJSYlLTYkJjh9BCw6LBw7JzIALC4lLRctJyQXISQgJig=";

    @Override
    public final DialogParams createParams() {
        Context context = this.getContext();
        int screenHeight;
        // Without an attached context the height falls back to 0, so in landscape both width and
        // height become 0.
        if (context != null) {
            screenHeight = ScreenUtils.getHeight(context);
        } else {
            screenHeight = 0;
        }

        DialogParams params = new DialogParams(R.layout.hm8);
        DataChannel dataChannel = this.dataChannel;
        boolean isPortrait;
        if (dataChannel != null) {
            Boolean portraitValue = (Boolean) dataChannel.get(IsPortraitKey.class);
            isPortrait = portraitValue != null ? portraitValue.booleanValue() : true;
        } else {
            isPortrait = true;
        }

        // Portrait shows a bottom sheet, landscape docks to the end side
        int gravity;
        if (!isPortrait) {
            gravity = 8388629;
        } else {
            gravity = 80;
        }

        params.gravity = gravity;
        params.dimAmount = 0.5F;
        params.width = isPortrait ? -1 : screenHeight;
        params.height = isPortrait ? -1 : screenHeight;
        if (isPortrait) {
            params.themeResId = R.style.aju;
            return params;
        } else {
            params.themeResId = R.style.ajv;
            return params;
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The observer is removed here as well as in onDestroy, so the dialog is detached from the
        // owner whichever of the two runs first.
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null) {
            Lifecycle lifecycle;
            if ((lifecycle = owner.getLifecycle()) != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null) {
            Lifecycle lifecycle;
            if ((lifecycle = owner.getLifecycle()) != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    /**
     * Reached from onStateChanged when the observed owner hits ON_DESTROY, and releases what
     * RoomIdProvider holds for this dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onLifecycleOwnerDestroy() {
        RoomIdProvider.release(this);
    }

    public final void loadShowRank() {
        Long roomIdValue = this.roomId;
        if (roomIdValue != null) {
            long room = roomIdValue;
            Long channelIdValue = this.channelId;
            if (channelIdValue != null) {
                long channel = channelIdValue;
                Long showIdValue = this.showId;
                if (showIdValue != null) {
                    long show = showIdValue;
                    // Before the request, only the loading view is shown, while the list, empty
                    // and retry views are hidden.
                    LoadingView loading = this.loadingView;
                    if (loading != null) {
                        View loadingAsView = (View) loading;
                        ViewHelper.setVisible(loadingAsView, true);
                    }

                    RecyclerView rankList;
                    if ((rankList = this.rankRecyclerView) != null) {
                        View rankListAsView = (View) rankList;
                        ViewHelper.setVisible(rankListAsView, false);
                    }

                    View stateView = this.emptyView;
                    if (stateView != null) {
                        ViewHelper.setVisible(stateView, false);
                    }

                    stateView = this.retryButton;
                    if (stateView != null) {
                        ViewHelper.setVisible(stateView, false);
                    }

                    GetShowRankParams params = new GetShowRankParams();
                    params.roomId = room;
                    params.channelId = channel;
                    params.showId = show;
                    ServiceLocator.getInstance();
                    // The API call is tagged with the dialog and method names for
                    // NetworkRequestWrapper. Success and error are each handed to a
                    // ConsumerDispatcher bound to this dialog.
                    RequestObservable request = NetworkRequestWrapper.wrap(((ILiveShowApi) ServiceLocator.getService(ILiveShowApi.class)).getShowRank(params),
                            "MultiGuestLiveShowLeaveRankDialog", "getShowRank").subscribeOn(SchedulerProvider.get())
                            .observeOn(IoScheduler.get()).doOnSuccess(new ConsumerDispatcher(this, 53))
                            .doOnError(new ConsumerDispatcher(this, 54));
                    // The request is wrapped in CachedSingle and subscribed through
                    // RightRequestHelper, with requestDisposables passed in so onDismiss can clear
                    // it.
                    RightRequestHelper.subscribe(new CachedSingle<>(request).build(), this.requestDisposables, null, null, 30);
                }
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.requestDisposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View closeView = view.findViewById(R.id.zo7);
        ViewUtils.bindClickListener(new DialogClickListener(this, 44), closeView);
        this.refreshLayout = (AlphaViewWrapper) view.findViewById(R.id.klk);
        this.rankRecyclerView = (GiftRecyclerView) view.findViewById(R.id.uys);
        this.loadingView = (LoadingView) view.findViewById(R.id.od2);
        this.emptyView = view.findViewById(R.id.hhd);
        View retry = view.findViewById(R.id.pv6);
        this.retryButton = retry;
        if (retry != null) {
            ViewUtils.bindClickListener(new DialogClickListener(this, 45), retry);
        }

        AlphaViewWrapper refresh;
        if ((refresh = this.refreshLayout) != null) {
            // The refresh wrapper gets its listener through bindListener, not bindClickListener
            // like the close and retry views.
            ViewUtils.bindListener(refresh, new DialogClickListener(this, 46));
        }

        RecyclerView rankList;
        if ((rankList = this.rankRecyclerView) != null) {
            Context context = this.getContext();
            // If the list exists but no context is attached, the method returns before setting a
            // layout manager and before loadShowRank, so no request is made.
            if (context == null) {
                return;
            }

            rankList.setLayoutManager(new LinearLayoutManager(context));
        }

        this.loadShowRank();
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY is acted on; all other owner events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.onLifecycleOwnerDestroy();
        }
    }
}
