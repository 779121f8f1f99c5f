/*
 * Shows the collab invite banner in a feed cell. It sets its fixed texts when the view is created,
 * subscribes to collab status on the shared VideoViewModel, and on each bind marks the button as a
 * positive action and attaches a debounced invite click listener. It registers with
 * LiveCardRecycler on view creation and unregisters on destroy and on unbind. While registered, a
 * collab status event of 1 or 2 hides the slot.
 */
package com.ss.android.ugc.aweme.feed.assem.collab;

import app.ui.AssemScopes;
import app.ui.ButtonView;
import app.ui.ClickStatus;
import app.ui.CollabInviteClickListener;
import app.ui.CollabStatusObserver;
import app.ui.CollabStatusSelector;
import app.ui.CollabTracker;
import app.ui.CollabVideoViewModelSelector;
import app.ui.LazyValue;
import app.ui.LiveCardRecycler;
import app.ui.Reflection;
import app.ui.Subscribe;
import app.ui.SubscribeHelper;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.CollabUpdateStatusEvent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.ICollabEventTrackingService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public class CollabInvitedButtonAssem extends BaseCellSlotComponent {
    public ButtonView buttonView;
    public TuxTextView textView;
    /**
     * Resolved lazily on first getValue, in onViewCreated, through CollabVideoViewModelSelector.
     */
    public final LazyValue viewModelProvider = ViewModelLazyFactory.createShared(this, Reflection.getKClass(VideoViewModel.class), CollabVideoViewModelSelector.INSTANCE);

    @Override
    public final void onDestroy() {
        // Unregistering in both onDestroy and unBind balances the register in onViewCreated,
        // whichever happens first.
        LiveCardRecycler.unregister(this);
    }

    @Override
    public final void unBind() {
        LiveCardRecycler.unregister(this);
    }

    @Override
    public final void onBind(Object obj) {
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        // buttonView is only assigned in onViewCreated, so onBind depends on the view already
        // being created.
        ButtonView button = this.buttonView;
        if (button == null) {
            button = null;
        }
        setComponentClickStatusExperimental(button, ClickStatus.POSITIVE);
        ButtonView clickTarget = this.buttonView;
        if (clickTarget == null) {
            clickTarget = null;
        }
        // A new listener carrying the current params replaces the old one on each bind, so clicks
        // always refer to the bound item.
        ViewUtils.setDebouncedClick(new CollabInviteClickListener(this, videoItemParams), clickTarget);
    }

    @Subscribe
    public final void onCollabUpdateStatusEvent(CollabUpdateStatusEvent collabUpdateStatusEvent) {
        // Status 1 or 2 sets the slot to View.GONE (8). Any other status leaves visibility
        // unchanged.
        if (collabUpdateStatusEvent.status == 1 || collabUpdateStatusEvent.status == 2) {
            ViewUtils.setVisibility(8, getSlotView());
        }
    }

    /**
     * Sends one authorize popup event. isClick selects "click" or "show". A null aid is sent as
     * "", so an aweme without an id still reports, e.g. (false, label) with a null aid sends ("…",
     * "", authorUid, "banner_review", "show", "authorize", label).
     */
    public static void reportAuthorizePopup(VideoItemParams videoItemParams, boolean isClick, String label) {
        ICollabEventTrackingService service = CollabTracker.INSTANCE.getTrackingService();
        String eventType = videoItemParams.mEventType;
        String aid = videoItemParams.getAweme().getAid();
        if (aid == null) {
            aid = "";
        }
        service.reportCollabAuthorizePopup(eventType, aid, AwemeExtKt.getAuthorUid(videoItemParams.getAweme()), "banner_review", isClick ? "click" : "show", "authorize", label);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Registering here lets onCollabUpdateStatusEvent receive events until unBind or
        // onDestroy.
        LiveCardRecycler.register(this);
        this.textView = view.findViewById(R.id.i96);
        this.buttonView = view.findViewById(R.id.i94);
        TextView textView = this.textView;
        if (textView == null) {
            textView = null;
        }
        // setText runs with no null guard, so the layout must contain both i96 and i94.
        textView.setText(getSlotView().getContext().getString(R.string.bvo));
        TextView buttonView = this.buttonView;
        if (buttonView == null) {
            buttonView = null;
        }
        buttonView.setText(getSlotView().getContext().getString(R.string.bvb));
        // The observer is subscribed on the main scope, unlike the caution assem's subscriptions,
        // which pass null.
        SubscribeHelper.subscribe(this, (AssemViewModel) this.viewModelProvider.getValue(), CollabStatusSelector.INSTANCE, AssemScopes.main(), new CollabStatusObserver(), 4);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b_y;
    }
}
