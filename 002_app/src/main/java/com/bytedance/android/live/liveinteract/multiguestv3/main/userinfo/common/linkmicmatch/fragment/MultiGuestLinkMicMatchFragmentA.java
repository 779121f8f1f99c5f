/*
 * Shows one recommended room at a time in a link-mic match panel, built on
 * BaseMultiGuestLinkMicMatchFragment, which holds the shared state: view model, room list, current
 * index, apply count, waiting size and go-live view. bindViews looks up the views and attaches
 * click handlers. initData subscribes to the view model's room-list, apply, waiting and status
 * streams, then requests data and shows loading. refreshMatchInfo fills the views from the room at
 * currentIndex and sends show events. Every view access is null-checked, so a view that is missing
 * is skipped rather than failing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment;

import app.ui.ActionButton3;
import app.ui.AnimatedImageView;
import app.ui.ApplyInfoView;
import app.ui.FragmentCompanion3;
import app.ui.GoLivePanel;
import app.ImageLoader2;
import app.ui.LinkMicMatchTracker;
import app.LinkModeChecker;
import app.ui.LiveCircleView;
import app.ui.PropsPanelView;
import app.ResourceUtils;
import app.ui.RoundCornerImageView;
import app.ui.StateErrorListener;
import app.StyledTextView;
import app.ui.ViewHider2;
import app.ViewUtils;
import app.ui.ViewVisibility;

import Y.ACListenerS145S0100000_18_I1;
import Y.AObserverS206S0100000_18_I1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.viewmodel.MultiGuestLinkMicMatchViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestRecommendRoomInfo;
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import online.lihon.tiktok.R;

public final class MultiGuestLinkMicMatchFragmentA extends BaseMultiGuestLinkMicMatchFragment {
    public static final FragmentCompanion3 Companion;
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzogLTclJyHELIOSk8ZiYjJCI8JmsgICE4JSwvJC4nKy1iLz0yLygpJzt9BTAgPSYUPSA/PQM6Ji4BICweKTEvIQkhKSIhLCEnCQ==";
    public static final int $stable;
    public ConstraintLayout animationViewCl;
    public ApplyInfoView applyInfoView;
    public ActionButton3 btRequestLinkMicMatch;
    public ConstraintLayout clLinkMicMatchContainer;
    public ConstraintLayout clLinkMicMatchHead;
    public ActionButton3 connectSwitchBtn;
    public LiveCircleView liveAnimStroke;
    public RoundCornerImageView ivBeauty;
    public LiveIconView ivLinkMicMatchRefresh;
    public AnimatedImageView ivTargetAvatar;
    public AnimatedImageView liveAnim;
    /**
     * Holds the container from bindViews, which is hidden or adjusted depending on the sheet
     * migration setting.
     */
    public View outerView;
    public StyledTextView animationApplyTv;
    public StyledTextView animationDescTv;
    public StyledTextView tvLinkMicMatchTargetName;
    public StyledTextView tvLinkMicMatchTargetReason;
    public StyledTextView tvLinkMicMatchTargetTag;
    public StyledTextView tvLinkMicMatchTargetUserInfo;
    public StyledTextView tvLinkMicMatchTitle;

    static {
        Companion = new FragmentCompanion3();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gsj;
    }

    /**
     * Runs once on the inflated layout and stores every view in a field, because refreshMatchInfo
     * later reads only those fields.
     */
    @Override
    public final void bindViews(View view) {
        // Sets the inherited triggerType before any lookup, so the value is in place whatever else
        // the binding does.
        triggerType = 1;
        this.stateView = view.findViewById(R.id.x51);
        View outerContainer = view.findViewById(R.id.qnc);
        // The same setting and link-mode check decides getCustomLayoutParams, so the hidden
        // container and the wrap-content sheet layout always go together.
        if(LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enable(LinkModeChecker.resolve(PlaybookUtilKt.getRoomContext()))) {
            ViewHider2.hide(outerContainer);
        }
        else {
            ViewVisibility.adjust(0, outerContainer);
        }

        this.outerView = outerContainer;
        // The base helper gives the panel a fixed height of 369.0f, whatever the sheet mode.
        BaseMultiGuestLinkMicMatchFragment.setPanelHeight(view, 369.0f);
        this.ivBeauty = view.findViewById(R.id.lxu);
        this.animationViewCl = view.findViewById(R.id.b7h);
        this.clLinkMicMatchHead = view.findViewById(R.id.e5n);
        this.applyInfoView = view.findViewById(R.id.b_c);
        this.animationDescTv = view.findViewById(R.id.b79);
        this.animationApplyTv = view.findViewById(R.id.b77);
        this.clLinkMicMatchContainer = view.findViewById(R.id.e5m);
        this.tvLinkMicMatchTitle = view.findViewById(R.id.tv_link_mic_match_title);
        this.ivLinkMicMatchRefresh = view.findViewById(R.id.ma1);
        this.ivTargetAvatar = view.findViewById(R.id.mkn);
        this.tvLinkMicMatchTargetName = view.findViewById(R.id.tv_link_mic_match_target_name);
        this.tvLinkMicMatchTargetTag = view.findViewById(R.id.tv_link_mic_match_target_tag);
        this.tvLinkMicMatchTargetUserInfo = view.findViewById(R.id.tv_link_mic_match_target_user_info);
        this.tvLinkMicMatchTargetReason = view.findViewById(R.id.tv_link_mic_match_target_reason);
        this.btRequestLinkMicMatch = view.findViewById(R.id.crt);
        this.connectSwitchBtn = view.findViewById(R.id.ezj);
        this.liveAnim = view.findViewById(R.id.maa);
        this.liveAnimStroke = view.findViewById(R.id.n7a);
        // Lets the error state retry through this fragment, but only when the layout contains the
        // state view.
        PropsPanelView stateView = this.stateView;
        if(stateView != null) {
            stateView.setErrorClickListener(new StateErrorListener(this));
        }

        RoundCornerImageView ivBeauty = this.ivBeauty;
        if(ivBeauty != null) {
            // One listener class serves all five clickable views, each created with this fragment
            // and its own integer, 121 to 125.
            ViewUtils.setOnImageClick(ivBeauty, new ACListenerS145S0100000_18_I1(this, 121));
        }

        LiveIconView ivLinkMicMatchRefresh = this.ivLinkMicMatchRefresh;
        if(ivLinkMicMatchRefresh != null) {
            ViewUtils.setOnIconClick(ivLinkMicMatchRefresh, new ACListenerS145S0100000_18_I1(this, 122));
        }

        ActionButton3 btRequestLinkMicMatch = this.btRequestLinkMicMatch;
        if(btRequestLinkMicMatch != null) {
            ViewUtils.setOnButtonClick(btRequestLinkMicMatch, new ACListenerS145S0100000_18_I1(this, 123));
        }

        AnimatedImageView ivTargetAvatar = this.ivTargetAvatar;
        if(ivTargetAvatar != null) {
            ViewUtils.setOnAvatarClick(ivTargetAvatar, new ACListenerS145S0100000_18_I1(this, 124));
        }

        ActionButton3 connectSwitchBtn = this.connectSwitchBtn;
        if(connectSwitchBtn != null) {
            ViewUtils.setOnButtonClick(connectSwitchBtn, new ACListenerS145S0100000_18_I1(this, 125));
        }

        ApplyInfoView applyInfoView = this.applyInfoView;
        if(applyInfoView != null) {
            applyInfoView.setup();
        }

        // The stroke setup is called even when the view was not found, unlike setupLiveAnim, which
        // only runs on a view that exists.
        BaseMultiGuestLinkMicMatchFragment.setupAnimStroke(this.liveAnimStroke);
        AnimatedImageView liveAnim = this.liveAnim;
        if(liveAnim != null) {
            this.setupLiveAnim(liveAnim);
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle and gets its own index, 0 to 3, so one
     * observer class handles the four streams.
     */
    @Override
    public final void initData() {
        MultiGuestLinkMicMatchViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            LiveData roomListData = viewModel.roomListData;
            if(roomListData != null) {
                roomListData.observe(this, new AObserverS206S0100000_18_I1(this, 0));
            }
        }

        MultiGuestLinkMicMatchViewModel viewModel1 = this.viewModel;
        if(viewModel1 != null) {
            LiveData applyData = viewModel1.applyData;
            if(applyData != null) {
                applyData.observe(this, new AObserverS206S0100000_18_I1(this, 1));
            }
        }

        MultiGuestLinkMicMatchViewModel viewModel2 = this.viewModel;
        if(viewModel2 != null) {
            LiveData waitingData = viewModel2.waitingData;
            if(waitingData != null) {
                waitingData.observe(this, new AObserverS206S0100000_18_I1(this, 2));
            }
        }

        MultiGuestLinkMicMatchViewModel viewModel3 = this.viewModel;
        if(viewModel3 != null) {
            LiveData statusData = viewModel3.statusData;
            if(statusData != null) {
                statusData.observe(this, new AObserverS206S0100000_18_I1(this, 3));
            }
        }

        // The fetch is requested only after all four observers are registered, so every stream
        // already has a subscriber when the results come in.
        MultiGuestLinkMicMatchViewModel viewModel4 = this.viewModel;
        if(viewModel4 != null) {
            viewModel4.fetchData(1);
        }

        // Loading is shown after the fetch starts; the observers are then left to move the state
        // view out of loading.
        PropsPanelView stateView = this.stateView;
        if(stateView != null) {
            stateView.showLoading();
        }
    }

    /**
     * Either refreshes the go-live view and stops there, or redraws the match card for
     * roomList[currentIndex] and logs show events.
     */
    @Override
    public final void refreshMatchInfo() {
        // hasJoin stays true only when a view model exists and has a joinedRoom; if either is
        // null, showGoLiveView gets false.
        boolean hasJoin = true;
        GoLivePanel goLiveView = this.goLiveView;
        // While the go-live view is present only its state is refreshed
        if(goLiveView != null) {
            MultiGuestLinkMicMatchViewModel viewModel = this.viewModel;
            if(viewModel == null || viewModel.joinedRoom == null) {
                hasJoin = false;
            }

            this.showGoLiveView(false, hasJoin);
            return;
        }

        // The request button is reset before a room is drawn, so a state left from an earlier room
        // does not carry over.
        ActionButton3 requestButton = this.btRequestLinkMicMatch;
        if(requestButton != null) {
            requestButton.resetState();
        }

        // Guards the index: with 3 rooms and currentIndex 3 the check fails, and the card and
        // tracking are left as they were.
        if(!this.roomList.isEmpty() && this.roomList.size() > this.currentIndex) {
            MultiGuestRecommendRoomInfo recommendRoomInfo = ListProtector.get(this.roomList, this.currentIndex);
            TextView applyTv = this.animationApplyTv;
            if(applyTv != null) {
                // Counts of 0 and 1 use plural quantity 1 and larger counts use quantity 2, both
                // formatted with the real count, so applyCount 3 gives the quantity-2 text filled
                // with 3.
                applyTv.setText((this.applyCount <= 1 ? ResourceUtils.getQuantityString(2131755586, 1, new Object[]{Integer.valueOf(this.applyCount)}) : ResourceUtils.getQuantityString(2131755586, 2, new Object[]{Integer.valueOf(this.applyCount)})));
            }

            TextView titleTv = this.tvLinkMicMatchTitle;
            if(titleTv != null) {
                titleTv.setText(ResourceUtils.getString(2131856269));
            }

            // The avatar is loaded only when both the host and its thumbnail exist; otherwise the
            // previous image stays.
            User userInfo = recommendRoomInfo.hostInfo;
            if(userInfo != null) {
                ImageModel image = userInfo.getAvatarThumb();
                if(image != null) {
                    ImageLoader2.loadImage(this.ivTargetAvatar, image, false);
                }
            }

            TextView tvName = this.tvLinkMicMatchTargetName;
            if(tvName != null) {
                User userInfo1 = recommendRoomInfo.hostInfo;
                // A missing host sets null text rather than leaving the old name in place.
                tvName.setText((userInfo1 == null ? null : userInfo1.getNickName()));
            }

            TextView tvUserInfo = this.tvLinkMicMatchTargetUserInfo;
            if(tvUserInfo != null) {
                tvUserInfo.setText(BaseMultiGuestLinkMicMatchFragment.buildUserInfoText(recommendRoomInfo));
            }

            // buildReasonText runs twice, once for the emptiness check and once for the text. An
            // empty reason hides the view with 8, Android's View.GONE value, so no blank line is
            // left.
            if(BaseMultiGuestLinkMicMatchFragment.buildReasonText(recommendRoomInfo).length() == 0) {
                StyledTextView tvReason = this.tvLinkMicMatchTargetReason;
                if(tvReason != null) {
                    ViewUtils.setVisibility(tvReason, 8);
                }
            }
            else {
                TextView reasonTv = this.tvLinkMicMatchTargetReason;
                if(reasonTv != null) {
                    reasonTv.setText(BaseMultiGuestLinkMicMatchFragment.buildReasonText(recommendRoomInfo));
                }

                StyledTextView tvLinkMicMatchTargetReason = this.tvLinkMicMatchTargetReason;
                if(tvLinkMicMatchTargetReason != null) {
                    ViewUtils.setVisibility(tvLinkMicMatchTargetReason, 0);
                }
            }

            // Only the first recommendation tag is shown; an empty tag list hides the tag view.
            if(recommendRoomInfo.hostRecoTags.size() > 0) {
                TextView tvLinkMicMatchTargetTag = this.tvLinkMicMatchTargetTag;
                if(tvLinkMicMatchTargetTag != null) {
                    tvLinkMicMatchTargetTag.setText(BaseMultiGuestLinkMicMatchFragment.buildTagText(ListProtector.get(recommendRoomInfo.hostRecoTags, 0)));
                }

                StyledTextView tvLinkMicMatchTargetTag1 = this.tvLinkMicMatchTargetTag;
                if(tvLinkMicMatchTargetTag1 != null) {
                    ViewUtils.setVisibility(tvLinkMicMatchTargetTag1, 0);
                }
            }
            else {
                StyledTextView tvLinkMicMatchTargetTag1 = this.tvLinkMicMatchTargetTag;
                if(tvLinkMicMatchTargetTag1 != null) {
                    ViewUtils.setVisibility(tvLinkMicMatchTargetTag1, 8);
                }
            }

            // A null waitingSize is reported as 0 seconds in the panel-show event.
            Integer lastWaitThresholdTime = this.waitingSize;
            int waitSeconds = lastWaitThresholdTime == null ? 0 : lastWaitThresholdTime.intValue();
            MultiGuestLinkMicMatchViewModel viewModel1 = this.viewModel;
            String requestId = viewModel1 == null ? null : viewModel1.requestId;
            // Each refresh that reaches this point sends one panel event and two element events,
            // for the head and the request button. All three carry the view model's requestId, or
            // null when there is no view model.
            LinkMicMatchTracker.trackPanelShow("in_request_panel", recommendRoomInfo, waitSeconds, requestId, false, null);
            MultiGuestLinkMicMatchViewModel viewModel2 = this.viewModel;
            LinkMicMatchTracker.trackElementShow(recommendRoomInfo, "recommend_link_room_head", viewModel2 == null ? null : viewModel2.requestId);
            MultiGuestLinkMicMatchViewModel viewModel3 = this.viewModel;
            LinkMicMatchTracker.trackElementShow(recommendRoomInfo, "recommend_link_room_request", viewModel3 == null ? null : viewModel3.requestId);
        }
    }

    /**
     * In migrated sheet mode the panel spans the full width and wraps its content height (-1 and
     * -2 are MATCH_PARENT and WRAP_CONTENT); otherwise the base class's params are used.
     */
    @Override
    public final FrameLayout.LayoutParams getCustomLayoutParams() {
        return (LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enable(LinkModeChecker.resolve(PlaybookUtilKt.getRoomContext())) ? new FrameLayout.LayoutParams(-1, -2) : super.getCustomLayoutParams());
    }

    static {
        $stable = 8;
    }
}
