/*
 * Drives an automatic link-mic match panel that shows one recommended room at a time and can close
 * itself on a countdown. initViews binds the views and wires the click handlers, then initData
 * subscribes to the view model's recommend-room, link-mic state, apply-result and error streams,
 * requests rooms and starts a one-second countdown. bindCurrentRoom fills the target card from the
 * inherited roomList at currentIndex and logs show events. State such as roomList, currentIndex,
 * viewModel, waitingSize and goLiveView comes from BaseMultiGuestLinkMicMatchFragment.
 * progressTask holds the countdown, which cancelProgressTask ends.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment;

import app.ui.ActionButton3;
import app.ui.AnimatedImageView;
import app.ui.Disposable2;
import app.ui.ErrorClickListener;
import app.ui.FragmentCompanion2;
import app.ui.GoLivePanel;
import app.ImageLoader2;
import app.ui.LinkMicMatchTracker;
import app.ui.LiveCircleView;
import app.ui.Observable5;
import app.ui.PropsPanelView;
import app.ResourceUtils;
import app.ui.ResponseMapper;
import app.StyledTextView;
import app.ViewUtils;

import Y.ACListenerS145S0100000_18_I1;
import Y.AObserverS206S0100000_18_I1;
import Y.AfS175S0100000_18_I1;
import Y.AfS4S0100100_17_I1;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.viewmodel.MultiGuestLinkMicMatchViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestRecommendRoomInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLinkMicMatchConfigSettings;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.concurrent.TimeUnit;

import online.lihon.tiktok.R;

public final class MultiGuestLinkMicMatchFragmentAuto extends BaseMultiGuestLinkMicMatchFragment {
    public static final FragmentCompanion2 Companion = new FragmentCompanion2();
    public static final int $stable = 8;
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzogLTclJyk8HELIOSZiYjJCI8JmsgICE4JSwvJC4nKy1iLz0yLygpJzt9BTAgPSYUPSA/PQM6Ji4BICweKTEvIQkhKSIhLCEnCTA4Jg==";
    public ActionButton3 btRequestLinkMicMatch;
    public LiveIconView ivClose;
    public LiveIconView ivLinkMicMatchRefresh;
    public AnimatedImageView ivLiveAnim;
    public FrameLayout ivRefreshBg;
    public AnimatedImageView ivTargetAvatar;
    public LiveCircleView ivTargetAvatarCircle;
    public LiveCircleView lcvLiveAnimStroke;
    public View outerView;
    /**
     * Holds the countdown subscription started in initData. It is null while no countdown runs,
     * which lets initData start a new one after cancelProgressTask.
     */
    public Disposable2 progressTask;
    public StyledTextView tvLinkMicMatchBigTitle;
    public StyledTextView tvLinkMicMatchTargetName;
    public StyledTextView tvLinkMicMatchTargetReason;
    public StyledTextView tvLinkMicMatchTargetTag;
    public StyledTextView tvLinkMicMatchTargetUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.gsk;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void initViews(View view) {
        // The same value 2 is passed to loadRecommendRooms in initData.
        this.triggerType = 2;
        this.outerView = view.findViewById(R.id.qnc);
        this.stateView = (PropsPanelView) view.findViewById(R.id.x52);
        setupPanelHeight(view, 270.0f);
        this.ivClose = (LiveIconView) view.findViewById(R.id.m04);
        this.tvLinkMicMatchBigTitle = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_big_title);
        this.ivTargetAvatarCircle = (LiveCircleView) view.findViewById(R.id.mkp);
        this.ivTargetAvatar = (AnimatedImageView) view.findViewById(R.id.mkn);
        this.lcvLiveAnimStroke = (LiveCircleView) view.findViewById(R.id.n7a);
        this.ivLiveAnim = (AnimatedImageView) view.findViewById(R.id.maa);
        this.ivLinkMicMatchRefresh = (LiveIconView) view.findViewById(R.id.ma1);
        this.tvLinkMicMatchTargetName = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_name);
        this.tvLinkMicMatchTargetTag = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_tag);
        this.tvLinkMicMatchTargetUserInfo = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_user_info);
        this.tvLinkMicMatchTargetReason = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_reason);
        this.btRequestLinkMicMatch = (ActionButton3) view.findViewById(R.id.crt);
        this.ivRefreshBg = (FrameLayout) view.findViewById(R.id.imo);
        // Every view lookup is null-checked before use, so a layout without one of these ids skips
        // that wiring instead of throwing.
        PropsPanelView propsPanelView = this.stateView;
        if (propsPanelView != null) {
            propsPanelView.setErrorClickListener(new ErrorClickListener(this));
        }
        LiveIconView liveIconView = this.ivClose;
        if (liveIconView != null) {
            // The four click handlers share one listener class and are told apart only by the int
            // argument (126 to 129), so changing a number changes which action the view runs.
            ViewUtils.setOnIconClick(liveIconView, new ACListenerS145S0100000_18_I1(this, 126));
        }
        FrameLayout frameLayout = this.ivRefreshBg;
        if (frameLayout != null) {
            ViewUtils.setOnFrameClick(frameLayout, new ACListenerS145S0100000_18_I1(this, 127));
        }
        StyledTextView styledTextView = this.tvLinkMicMatchBigTitle;
        if (styledTextView != null) {
            styledTextView.setText(ResourceUtils.getString(2131856274));
        }
        ActionButton3 actionButton3 = this.btRequestLinkMicMatch;
        if (actionButton3 != null) {
            ViewUtils.setOnButtonClick(actionButton3, new ACListenerS145S0100000_18_I1(this, 128));
        }
        AnimatedImageView animatedImageView = this.ivTargetAvatar;
        if (animatedImageView != null) {
            ViewUtils.setOnImageClick(animatedImageView, new ACListenerS145S0100000_18_I1(this, 129));
        }
        // The animations start only after every view has been looked up.
        startStrokeAnimation(this.lcvLiveAnimStroke);
        AnimatedImageView animatedImageView2 = this.ivLiveAnim;
        if (animatedImageView2 != null) {
            startLiveAnimation(animatedImageView2);
        }
    }

    @Override
    public void bindCurrentRoom() {
        // When a go-live panel is present, the room card is not filled at all. Only the go-live
        // state is updated, and the second flag is false when the view model is null or has no
        // selected room.
        GoLivePanel goLivePanel = this.goLiveView;
        String str = null;
        if (goLivePanel != null) {
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel = this.viewModel;
            updateGoLiveState(true, multiGuestLinkMicMatchViewModel != null && multiGuestLinkMicMatchViewModel.selectedRoom != null);
            return;
        }
        ActionButton3 actionButton3 = this.btRequestLinkMicMatch;
        if (actionButton3 != null) {
            // The request button is reset before the card is refilled, so a previous room's button
            // state does not carry over.
            actionButton3.reset();
        }
        // Binding needs currentIndex to fall inside the list. For example, with currentIndex 3 and
        // three rooms nothing is updated and the card keeps its previous content.
        if (!roomList.isEmpty() && roomList.size() > this.currentIndex) {
            MultiGuestRecommendRoomInfo multiGuestRecommendRoomInfo = (MultiGuestRecommendRoomInfo) ListProtector.get(roomList, this.currentIndex);
            StyledTextView styledTextView = this.tvLinkMicMatchTargetName;
            if (styledTextView != null) {
                User user = multiGuestRecommendRoomInfo.hostInfo;
                styledTextView.setText(user != null ? user.getNickName() : null);
            }
            // Only the first recommendation tag is shown, passed through formatTag. An empty tag
            // list hides the tag view with visibility 8 (GONE).
            if (multiGuestRecommendRoomInfo.hostRecoTags.size() > 0) {
                StyledTextView styledTextView2 = this.tvLinkMicMatchTargetTag;
                if (styledTextView2 != null) {
                    styledTextView2.setText(BaseMultiGuestLinkMicMatchFragment.formatTag((String) ListProtector.get(multiGuestRecommendRoomInfo.hostRecoTags, 0)));
                }
                StyledTextView styledTextView3 = this.tvLinkMicMatchTargetTag;
                if (styledTextView3 != null) {
                    ViewUtils.setVisibility(styledTextView3, 0);
                }
            } else {
                StyledTextView styledTextView4 = this.tvLinkMicMatchTargetTag;
                if (styledTextView4 != null) {
                    ViewUtils.setVisibility(styledTextView4, 8);
                }
            }
            // An empty recommend reason hides the reason view. Otherwise the reason is set and
            // made visible (0).
            if (BaseMultiGuestLinkMicMatchFragment.getRecommendReason(multiGuestRecommendRoomInfo).length() == 0) {
                StyledTextView styledTextView5 = this.tvLinkMicMatchTargetReason;
                if (styledTextView5 != null) {
                    ViewUtils.setVisibility(styledTextView5, 8);
                }
            } else {
                StyledTextView styledTextView6 = this.tvLinkMicMatchTargetReason;
                if (styledTextView6 != null) {
                    styledTextView6.setText(BaseMultiGuestLinkMicMatchFragment.getRecommendReason(multiGuestRecommendRoomInfo));
                }
                StyledTextView styledTextView7 = this.tvLinkMicMatchTargetReason;
                if (styledTextView7 != null) {
                    ViewUtils.setVisibility(styledTextView7, 0);
                }
            }
            StyledTextView styledTextView8 = this.tvLinkMicMatchTargetUserInfo;
            if (styledTextView8 != null) {
                styledTextView8.setText(BaseMultiGuestLinkMicMatchFragment.getUserInfoText(multiGuestRecommendRoomInfo));
            }
            User user2 = multiGuestRecommendRoomInfo.hostInfo;
            // The avatar loads only when both the host and its thumbnail exist. Otherwise the
            // image view keeps whatever it showed before.
            if (user2 != null) {
                ImageModel avatarThumb = user2.getAvatarThumb();
                if (avatarThumb != null) {
                    ImageLoader2.loadImage(this.ivTargetAvatar, avatarThumb, false);
                }
            }
            // A null waitingSize is logged as 0.
            Integer num = this.waitingSize;
            int intValue = num != null ? num.intValue() : 0;
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel2 = this.viewModel;
            // Each successful bind logs three tracker events: a room show for "individual_panel",
            // then element shows for the head and the request button. All three carry the view
            // model's requestSource, or null without a view model.
            LinkMicMatchTracker.logRoomShow("individual_panel", multiGuestRecommendRoomInfo, intValue, multiGuestLinkMicMatchViewModel2 != null ? multiGuestLinkMicMatchViewModel2.requestSource : null, false, null);
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel3 = this.viewModel;
            LinkMicMatchTracker.logElementShow(multiGuestRecommendRoomInfo, "recommend_link_room_head", multiGuestLinkMicMatchViewModel3 != null ? multiGuestLinkMicMatchViewModel3.requestSource : null);
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel4 = this.viewModel;
            if (multiGuestLinkMicMatchViewModel4 != null) {
                str = multiGuestLinkMicMatchViewModel4.requestSource;
            }
            LinkMicMatchTracker.logElementShow(multiGuestRecommendRoomInfo, "recommend_link_room_request", str);
        }
    }

    @Override
    public void initData() {
        LiveData liveData;
        LiveData liveData2;
        LiveData liveData3;
        LiveData liveData4;
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel = this.viewModel;
        // The four observers use this fragment as lifecycle owner, so LiveData stops calling them
        // once the fragment's lifecycle is destroyed. The int argument (4 to 7) selects which
        // handler each stream gets.
        if (!(multiGuestLinkMicMatchViewModel == null || (liveData4 = multiGuestLinkMicMatchViewModel.recommendRoomsData) == null)) {
            liveData4.observe(this, new AObserverS206S0100000_18_I1(this, 4));
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel2 = this.viewModel;
        if (!(multiGuestLinkMicMatchViewModel2 == null || (liveData3 = multiGuestLinkMicMatchViewModel2.linkMicStateData) == null)) {
            liveData3.observe(this, new AObserverS206S0100000_18_I1(this, 5));
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel3 = this.viewModel;
        if (!(multiGuestLinkMicMatchViewModel3 == null || (liveData2 = multiGuestLinkMicMatchViewModel3.applyResultData) == null)) {
            liveData2.observe(this, new AObserverS206S0100000_18_I1(this, 6));
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel4 = this.viewModel;
        if (!(multiGuestLinkMicMatchViewModel4 == null || (liveData = multiGuestLinkMicMatchViewModel4.errorData) == null)) {
            liveData.observe(this, new AObserverS206S0100000_18_I1(this, 7));
        }
        // Rooms are requested only after the observers are registered, and the loading state is
        // shown while the request is outstanding.
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel5 = this.viewModel;
        if (multiGuestLinkMicMatchViewModel5 != null) {
            multiGuestLinkMicMatchViewModel5.loadRecommendRooms(2);
        }
        PropsPanelView propsPanelView = this.stateView;
        if (propsPanelView != null) {
            propsPanelView.showLoading();
        }
        // The null check keeps a second countdown from starting if initData runs again while one
        // is active.
        if (this.progressTask == null) {
            long audiencePanelDismissSec = MultiGuestLinkMicMatchConfigSettings.INSTANCE.getAudiencePanelDismissSec();
            // Ticks once per second until the panel's auto-dismiss time is reached
            this.progressTask = Observable5.intervalRange(1L, audiencePanelDismissSec, 0L, 1L, TimeUnit.SECONDS).compose(new ResponseMapper<>()).subscribe(new AfS4S0100100_17_I1(audiencePanelDismissSec, this, 2), new AfS175S0100000_18_I1(this, 13));
        }
    }

    /**
     * Disposes the countdown and clears the field. A repeated call finds null and does nothing
     * more.
     */
    public final void cancelProgressTask() {
        Disposable2 disposable2 = this.progressTask;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.progressTask = null;
    }
}
