/*
 * Builds a link-mic match panel that shows one recommended room host at a time and lets the viewer
 * request a match. initViews finds the views, wires their click and error handlers, and shows or
 * hides the outer view. initData attaches four observers to the view model, starts a room load and
 * shows the loading state. bindMatchRoomInfo renders the entry at currentIndex of the base class's
 * roomList, using applyCount, waitingSize and the current room owner, and then logs show events.
 * The sheet-migration setting, checked against the current live mode, changes both the layout
 * params and whether the outer view is visible.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment;

import app.ui.AnimatedImageView;
import app.ui.ErrorClickListener;
import app.ui.FragmentCompanion;
import app.ui.ImageLoader2;
import app.ui.LinkMicMatchTracker;
import app.ui.LiveCircleView;
import app.ui.LiveModeChecker;
import app.ui.PropsPanelView;
import app.ui.ResourceUtils;
import app.ui.RoomDataKey;
import app.ui.RoundCornerImageView;
import app.ui.StyledTextView;
import app.ui.ViewHider2;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;
import app.ui.ActionButton3;

import app.lambda.ViewClickListener;
import app.lambda.LiveDataObserver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import online.lihon.tiktok.R;

/**
 * Link-mic match panel fragment.
 */
public final class MultiGuestLinkMicMatchFragmentB extends BaseMultiGuestLinkMicMatchFragment {
    public static final FragmentCompanion Companion = new FragmentCompanion();
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzogLTclJyHELIOSk8ZiYjJCI8JmsgICE4JSwvJC4nKy1iLz0yLygpJzt9BTAgPSYUPSA/PQM6Ji4BICweKTEvIQkhKSIhLCEnCg==";

    /**
     * These views are looked up in initViews and stay null if the inflated layout has no matching
     * id, so most later uses check for null first.
     */
    public AnimatedImageView ivLiveAnim;

    public LiveIconView ivLinkMicMatchRefresh;
    public StyledTextView tvLinkMicMatchBigTitle;
    public AnimatedImageView ivTargetAvatar;
    public LiveCircleView ivTargetAvatarCircle;
    public LiveCircleView lcvLiveAnimStroke;
    public StyledTextView tvLinkMicMatchTargetName;
    public StyledTextView tvLinkMicMatchTargetTag;
    public StyledTextView tvLinkMicMatchTargetUserInfo;
    public StyledTextView tvLinkMicMatchTargetReason;
    public StyledTextView animationApplyTv;
    public ConstraintLayout animationViewCl;
    public StyledTextView tvLinkMicMatchSubTitle;
    public StyledTextView tvLinkMicMatchCancelText;
    public ActionButton3 btRequestLinkMicMatch;
    public RoundCornerImageView ivBeauty;
    public LinearLayout content;
    public View outerView;

    @Override // com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
    public final FrameLayout.LayoutParams getCustomLayoutParams() {
        // When the setting is on, the panel is full width (-1, match parent) and only as tall as
        // its content (-2, wrap content); otherwise the base class chooses.
        if (LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enable(LiveModeChecker.getLiveMode(PlaybookUtilKt.getCurrentContext()))) {
            return new FrameLayout.LayoutParams(-1, -2);
        }
        return super.getCustomLayoutParams();
    }

    @Override // com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
    public final void initViews(View view) {
        // The base class's triggerType is set to 1 each time the views are set up, before any
        // lookup or listener wiring.
        this.triggerType = 1;
        View findViewById = view.findViewById(R.id.qnc);
        // The outer view is hidden under the sheet-migration setting and shown otherwise (0 is
        // View.VISIBLE); it is stored in outerView in both cases.
        if (LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enable(LiveModeChecker.getLiveMode(PlaybookUtilKt.getCurrentContext()))) {
            ViewHider2.hide(findViewById);
        } else {
            ViewVisibility.setVisibility(0, findViewById);
        }
        this.outerView = findViewById;
        this.stateView = (PropsPanelView) view.findViewById(R.id.x53);
        // The panel height is fixed at 271 through the base class helper before the child views
        // are looked up.
        setPanelHeight(view, 271.0f);
        this.content = (LinearLayout) view.findViewById(R.id.f4d);
        this.ivBeauty = (RoundCornerImageView) view.findViewById(R.id.lxu);
        this.tvLinkMicMatchBigTitle = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_big_title);
        this.animationApplyTv = (StyledTextView) view.findViewById(R.id.b77);
        this.tvLinkMicMatchCancelText = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_cancel_text);
        this.tvLinkMicMatchSubTitle = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_sub_title);
        this.animationViewCl = (ConstraintLayout) view.findViewById(R.id.b7h);
        this.ivLinkMicMatchRefresh = (LiveIconView) view.findViewById(R.id.ma1);
        this.ivTargetAvatarCircle = (LiveCircleView) view.findViewById(R.id.mkp);
        this.ivTargetAvatar = (AnimatedImageView) view.findViewById(R.id.mkn);
        this.lcvLiveAnimStroke = (LiveCircleView) view.findViewById(R.id.n7a);
        this.ivLiveAnim = (AnimatedImageView) view.findViewById(R.id.maa);
        this.tvLinkMicMatchTargetName = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_name);
        this.tvLinkMicMatchTargetTag = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_tag);
        this.tvLinkMicMatchTargetUserInfo = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_user_info);
        this.tvLinkMicMatchTargetReason = (StyledTextView) view.findViewById(R.id.tv_link_mic_match_target_reason);
        this.btRequestLinkMicMatch = (ActionButton3) view.findViewById(R.id.crt);
        if (this.stateView != null) {
            // Errors shown by the state view route their clicks back to this fragment through
            // ErrorClickListener.
            this.stateView.setErrorClickListener(new ErrorClickListener(this));
        }
        if (this.ivBeauty != null) {
            // Each click listener is built with this fragment and its own code, 130 to 134, so one
            // listener type serves all five views; a listener is attached only when its view was
            // found.
            ViewUtils.setRoundImageClick(this.ivBeauty, new ViewClickListener(this, 130));
        }
        if (this.ivLinkMicMatchRefresh != null) {
            ViewUtils.setIconClick(this.ivLinkMicMatchRefresh, new ViewClickListener(this, 131));
        }
        if (this.btRequestLinkMicMatch != null) {
            ViewUtils.setButtonClick(this.btRequestLinkMicMatch, new ViewClickListener(this, 132));
        }
        if (this.ivTargetAvatar != null) {
            ViewUtils.setAnimatedImageClick(this.ivTargetAvatar, new ViewClickListener(this, 133));
        }
        if (this.tvLinkMicMatchCancelText != null) {
            ViewUtils.setTextClick(this.tvLinkMicMatchCancelText, new ViewClickListener(this, 134));
        }
        // The stroke setup gets lcvLiveAnimStroke even when it is null, while the animation setup
        // below runs only when ivLiveAnim exists.
        setupLiveAnimStroke(this.lcvLiveAnimStroke);
        if (this.ivLiveAnim != null) {
            setupLiveAnim(this.ivLiveAnim);
        }
    }

    @Override // com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
    public final void initData() {
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel = this.viewModel;
        if (multiGuestLinkMicMatchViewModel != null) {
            LiveData liveData = multiGuestLinkMicMatchViewModel.roomListData;
            if (liveData != null) {
                // Each observer uses this fragment as its lifecycle owner, so updates arrive only
                // while the fragment is active and stop once it is destroyed; a missing view model
                // or LiveData simply skips that observer.
                liveData.observe(this, new LiveDataObserver(this, 8));
            }
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel2 = this.viewModel;
        if (multiGuestLinkMicMatchViewModel2 != null) {
            LiveData liveData2 = multiGuestLinkMicMatchViewModel2.applyCountData;
            if (liveData2 != null) {
                liveData2.observe(this, new LiveDataObserver(this, 9));
            }
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel3 = this.viewModel;
        if (multiGuestLinkMicMatchViewModel3 != null) {
            LiveData liveData3 = multiGuestLinkMicMatchViewModel3.waitingSizeData;
            if (liveData3 != null) {
                liveData3.observe(this, new LiveDataObserver(this, 10));
            }
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel4 = this.viewModel;
        if (multiGuestLinkMicMatchViewModel4 != null) {
            LiveData liveData4 = multiGuestLinkMicMatchViewModel4.requestStateData;
            if (liveData4 != null) {
                liveData4.observe(this, new LiveDataObserver(this, 11));
            }
        }
        MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel5 = this.viewModel;
        if (multiGuestLinkMicMatchViewModel5 != null) {
            // The match rooms are requested only after all four observers are attached.
            multiGuestLinkMicMatchViewModel5.loadMatchRooms(1);
        }
        PropsPanelView propsPanelView = this.stateView;
        if (propsPanelView != null) {
            // The loading state is shown right after the request is made and does nothing if the
            // state view was not found.
            propsPanelView.showLoading();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gsl;
    }

    @Override // com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
    public final void bindMatchRoomInfo() {
        // While the go-live view is present, only that view is refreshed.
        if (this.goLiveView != null) {
            // z becomes true only when a view model exists and has a matchedRoom; it is passed as
            // the second argument with false as the first, and the early return skips the button
            // reset, the target fields and all tracking.
            boolean z = false;
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel = this.viewModel;
            if (multiGuestLinkMicMatchViewModel != null && multiGuestLinkMicMatchViewModel.matchedRoom != null) {
                z = true;
            }
            updateGoLiveView(false, z);
            return;
        }
        ActionButton3 actionButton3 = this.btRequestLinkMicMatch;
        if (actionButton3 != null) {
            // The request button is reset before the bounds check, so it is reset even when there
            // is no room to render.
            actionButton3.resetState();
        }
        // Nothing is rendered or logged when the list is empty or currentIndex is past its end;
        // with three rooms, index 2 renders and index 3 is skipped.
        if (!this.roomList.isEmpty() && this.roomList.size() > this.currentIndex) {
            MultiGuestRecommendRoomInfo multiGuestRecommendRoomInfo = ListProtector.get(this.roomList, this.currentIndex);
            String str = null;
            // The current room comes from the global data channel under RoomDataKey, and its
            // owner's nickname fills the big title; if the room or owner is missing, null is
            // passed as the format argument.
            Room room = (Room) DataChannelGlobal.channel.get(RoomDataKey.class);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    str = owner.getNickName();
                }
            }
            TextView textView = this.tvLinkMicMatchBigTitle;
            if (textView != null) {
                textView.setText(ResourceUtils.getString(2131856259, str));
            }
            TextView textView2 = this.animationApplyTv;
            if (textView2 != null) {
                int i = this.applyCount;
                // Only quantity 1 or 2 is passed to the plural lookup, while the real count is the
                // format argument: applyCount 0 or 1 uses quantity 1 with "0" or "1", and 5 uses
                // quantity 2 with "5".
                textView2.setText(i <= 1 ? ResourceUtils.getQuantityString(2131755586, 1, Integer.valueOf(i)) : ResourceUtils.getQuantityString(2131755586, 2, Integer.valueOf(i)));
            }
            User user = multiGuestRecommendRoomInfo.hostInfo;
            // The avatar is loaded only when both the host and its thumbnail exist; otherwise
            // ivTargetAvatar keeps whatever image it showed before. Unlike the other views, it is
            // passed to the loader without a null check.
            if (user != null) {
                ImageModel avatarThumb = user.getAvatarThumb();
                if (avatarThumb != null) {
                    ImageLoader2.loadImage(this.ivTargetAvatar, avatarThumb, false);
                }
            }
            if (this.tvLinkMicMatchTargetName != null) {
                User user2 = multiGuestRecommendRoomInfo.hostInfo;
                // A room without host info sets the name text to null instead of leaving the old
                // name.
                this.tvLinkMicMatchTargetName.setText(user2 != null ? user2.getNickName() : null);
            }
            if (this.tvLinkMicMatchTargetUserInfo != null) {
                this.tvLinkMicMatchTargetUserInfo.setText(getTargetUserInfoText(multiGuestRecommendRoomInfo));
            }
            // The reason text is computed twice, once for this emptiness test and once for
            // display. An empty reason hides the view (8 is View.GONE); any other reason is set
            // and then made visible.
            if (getTargetReasonText(multiGuestRecommendRoomInfo).length() == 0) {
                StyledTextView styledTextView = this.tvLinkMicMatchTargetReason;
                if (styledTextView != null) {
                    ViewUtils.setVisibility(styledTextView, 8);
                }
            } else {
                StyledTextView styledTextView2 = this.tvLinkMicMatchTargetReason;
                if (styledTextView2 != null) {
                    styledTextView2.setText(getTargetReasonText(multiGuestRecommendRoomInfo));
                }
                StyledTextView styledTextView3 = this.tvLinkMicMatchTargetReason;
                if (styledTextView3 != null) {
                    ViewUtils.setVisibility(styledTextView3, 0);
                }
            }
            // Only the first recommendation tag is shown; with no tags the tag view is hidden.
            if (multiGuestRecommendRoomInfo.hostRecoTags.size() > 0) {
                StyledTextView styledTextView4 = this.tvLinkMicMatchTargetTag;
                if (styledTextView4 != null) {
                    styledTextView4.setText(getRecoTagText(ListProtector.get(multiGuestRecommendRoomInfo.hostRecoTags, 0)));
                }
                StyledTextView styledTextView5 = this.tvLinkMicMatchTargetTag;
                if (styledTextView5 != null) {
                    ViewUtils.setVisibility(styledTextView5, 0);
                }
            } else if (this.tvLinkMicMatchTargetTag != null) {
                ViewUtils.setVisibility(this.tvLinkMicMatchTargetTag, 8);
            }
            Integer num = this.waitingSize;
            // A null waitingSize is logged as 0.
            int intValue = num != null ? num.intValue() : 0;
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel2 = this.viewModel;
            // A panel-show event and two element-show events, for the host head and the request
            // button, are logged each time this method renders a room, so every refresh logs them
            // again. A missing view model sends a null enterFrom.
            LinkMicMatchTracker.logPanelShow("in_request_panel", multiGuestRecommendRoomInfo, intValue, multiGuestLinkMicMatchViewModel2 != null ? multiGuestLinkMicMatchViewModel2.enterFrom : null, false, null);
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel3 = this.viewModel;
            LinkMicMatchTracker.logElementShow(multiGuestRecommendRoomInfo, "recommend_link_room_head", multiGuestLinkMicMatchViewModel3 != null ? multiGuestLinkMicMatchViewModel3.enterFrom : null);
            MultiGuestLinkMicMatchViewModel multiGuestLinkMicMatchViewModel4 = this.viewModel;
            LinkMicMatchTracker.logElementShow(multiGuestRecommendRoomInfo, "recommend_link_room_request", multiGuestLinkMicMatchViewModel4 != null ? multiGuestLinkMicMatchViewModel4.enterFrom : null);
        }
    }
}
