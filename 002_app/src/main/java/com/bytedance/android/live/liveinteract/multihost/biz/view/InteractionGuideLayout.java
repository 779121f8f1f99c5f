/*
 * Shows one of two animated guide bubbles over a live interaction view, one for a co-host and one
 * for multiple hosts, and registers itself so other code can reach them through
 * IInteractGuideAbility. onViewCreated must run before any other call, because it binds every view
 * field and picks the data channel that the show, dismiss and report calls use. Each show method
 * fills its bubble from the guide message, reports the impression and wires a click listener. It
 * then builds, starts and stores one AnimatorSet in animatorSet. While that set is running,
 * further show calls are dropped rather than queued, and dismissGuide cancels the set and hides
 * both bubbles.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.view;

import X.AbilityBinder;
import X.AbilityHost;
import X.AbilityLoadListener;
import X.AbilityLocator;
import X.AbilityProvider;
import X.Ability2;
import X.AnimationCallback;
import X.AvatarView;
import X.BattleMvpContainer;
import X.BezierInterpolator;
import X.CoHostUser;
import X.ConstraintSetBuilder;
import X.FollowErrorHandler;
import X.FollowGuideReporter;
import X.FollowRequestBuilder;
import X.FragmentFinder;
import X.FragmentUtils;
import X.GuideAnimatorListener;
import X.GuideTextView;
import X.IoScheduler;
import X.LayoutState;
import X.LazyValue;
import X.Logger;
import X.ResourceUtils;
import X.RoomDataKey;
import X.ScopeChecker;
import X.ScopeProvider;
import X.ScreenSizeUtils;
import X.StyledTextView;
import X.UserSession;
import X.ViewModelFactory;
import X.ViewUtils;

import Y.ActionConsumer3;
import Y.ActionListener37;
import Y.ActionListener59;
import Y.AnimatorAdapter0;
import Y.AnimatorAdapter1;
import Y.AnimatorUpdateListener246;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.api.MultiCoHostFollowGuideEvent;
import com.bytedance.android.live.liveinteract.multihost.biz.helper.InteractionGuideScope;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes itself as its only ability through provideAbility and declares InteractionGuideScope as
 * both its own scope and its parent scope.
 */
public final class InteractionGuideLayout extends UISlotAssem implements IInteractGuideAbility, AbilityHost, AbilityProvider, ScopeProvider {
    public AvatarView coHostAvatar;
    public ConstraintLayout coHostBubbleLayout;
    public StyledTextView coHostGuideText;
    public LiveIconView anchorIcon;
    public StyledTextView followButton;
    /**
     * The most recently started guide set; it is null until the first show. Both show methods use
     * it as a busy flag, and dismissGuide cancels it.
     */
    public AnimatorSet animatorSet;
    /**
     * Assigned only in onViewCreated, so calling dismiss or show earlier finds it null.
     */
    public DataChannel dataChannel;
    public AvatarView multiHostAvatar;
    public ConstraintLayout multiHostBubbleLayout;
    public StyledTextView multiHostButton;
    public GuideTextView multiHostGuideText;
    /**
     * Read once when the assem is constructed and may be null; requestFollow sends room id 0 in
     * that case.
     */
    public final Room room = (Room) DataChannelGlobal.DATA_CHANNEL.get(RoomDataKey.class);
    /**
     * Resolved on first getValue, which happens in onViewCreated, to obtain the shared LayoutState
     * and its data channel.
     */
    public final LazyValue layoutStateLazy = new LazyValue<>(checkSupervisorPrepared(), new ViewModelFactory(this, LayoutState.class, null));

    /**
     * Sets a view's width in pixels by a different route for each parent type: plain layout params
     * under a FrameLayout, or a constraint width under a ConstraintLayout; under any other parent
     * nothing changes.
     */
    public static void setViewWidth(int i, LiveIconView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = i;
            ViewUtils.setLayoutParams(view, layoutParams);
        } else if (parent instanceof ConstraintLayout) {
            // Cloning the parent's current constraints first keeps every other view's constraints
            // intact when applyTo writes the set back; the constraint path needs the view to have
            // an id.
            ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            constraintSetBuilder.clone(constraintLayout);
            constraintSetBuilder.constrainWidth(view.getId(), i);
            constraintSetBuilder.applyTo(constraintLayout);
        }
    }

    @Override
    public final void bindAbility(Object obj, Class cls) {
        AbilityBinder.bind(this, obj, cls);
    }

    @Override
    public final void dismissGuide(ViewGroup viewGroup) {
        // Writes FALSE to the follow-guide flag so listeners know no multi-host guide is showing,
        // then hides both bubbles with visibility 8 (View.GONE).
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel == null) {
            dataChannel = null;
        }
        dataChannel.put(MultiCoHostFollowGuideEvent.class, Boolean.FALSE);
        ConstraintLayout constraintLayout2 = this.multiHostBubbleLayout;
        if (constraintLayout2 == null) {
            constraintLayout2 = null;
        }
        ViewUtils.setVisibility(8, constraintLayout2);
        ConstraintLayout constraintLayout3 = this.coHostBubbleLayout;
        if (constraintLayout3 == null) {
            constraintLayout3 = null;
        }
        ViewUtils.setVisibility(8, constraintLayout3);
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // AnimatorSet.cancel also delivers onAnimationEnd to the set's listeners, so the end
            // handlers attached in the show methods still run when the guide is dismissed early.
            animatorSet.cancel();
        }
        // Returns the passed group to full opacity, undoing any fade left by the cut-short
        // animation; a null group is skipped.
        if (viewGroup != null) {
            ViewUtils.setAlpha(1.0f, viewGroup);
        }
    }

    @Override
    public final void checkParentScope() {
        ScopeChecker.check(this, new Class[]{InteractionGuideScope.class});
    }

    @Override
    public final Object getAbility(Class cls) {
        return null;
    }

    @Override
    public final List getParentScopes() {
        // A new single-element list is built on every call, so callers may change it without
        // affecting later calls.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(InteractionGuideScope.class);
        return arrayList;
    }

    @Override
    public final List getScopes() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(InteractionGuideScope.class);
        return arrayList;
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    public final void requestFollow(CoHostUser coHostUser) {
        // Sends a follow request for the guide's user within the current room, using 0 for a
        // missing user or room. The result is observed on the IO scheduler; success goes to
        // ActionConsumer3 with this assem, and errors go to the shared FollowErrorHandler.
        UserSession user = UserService.getInstance().user();
        FollowRequestBuilder followRequestBuilder = new FollowRequestBuilder<>();
        followRequestBuilder.setUserId(coHostUser != null ? coHostUser.userId : 0L);
        Room room2 = this.room;
        followRequestBuilder.setRoomId(room2 != null ? room2.getId() : 0L);
        user.follow(followRequestBuilder.build()).observeOn(IoScheduler.get()).subscribe(new ActionConsumer3(this, 62), FollowErrorHandler.instance);
    }

    /**
     * Applies the same visibility code i to the co-host bubble, its icon and its follow button
     * together; for example, passing 8 hides all three.
     */
    public final void applyGuideOffset(int i) {
        ConstraintLayout constraintLayout = this.coHostBubbleLayout;
        if (constraintLayout == null) {
            constraintLayout = null;
        }
        ViewUtils.setVisibility(i, constraintLayout);
        LiveIconView liveIconView2 = this.anchorIcon;
        if (liveIconView2 == null) {
            liveIconView2 = null;
        }
        ViewUtils.setIconVisibility(liveIconView2, i);
        StyledTextView styledTextView = this.followButton;
        if (styledTextView == null) {
            styledTextView = null;
        }
        ViewUtils.setTextVisibility(styledTextView, i);
    }

    /**
     * Height counterpart of setViewWidth, with the same two parent cases; under any other parent
     * type it does nothing.
     */
    public final void setViewHeight(int i, View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = i;
            ViewUtils.setLayoutParams(view, layoutParams);
        } else if (parent instanceof ConstraintLayout) {
            ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            constraintSetBuilder.clone(constraintLayout);
            constraintSetBuilder.constrainHeight(view.getId(), i);
            constraintSetBuilder.applyTo(constraintLayout);
        }
    }

    @Override
    public final void showMultiHostGuide(LinkMicAnchorGuideMessage linkMicAnchorGuideMessage, BattleMvpContainer battleMvpContainer) {
        // Only a set that is still running blocks a new guide; once it has finished or been
        // cancelled, isRunning is false and a new guide may start.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel == null) {
            dataChannel = null;
        }
        // Only the multi-host guide raises this flag; showCoHostGuide never writes it, and
        // dismissGuide lowers it.
        dataChannel.put(MultiCoHostFollowGuideEvent.class, Boolean.TRUE);
        Logger.info("InteractionGuideLayout", "start buildMultiHostBubbleGuideAnimation");
        TextView textView3 = this.multiHostGuideText;
        if (textView3 == null) {
            textView3 = null;
        }
        textView3.setText(linkMicAnchorGuideMessage.guideContent);
        TextView styledTextView = this.multiHostButton;
        if (styledTextView == null) {
            styledTextView = null;
        }
        styledTextView.setText(linkMicAnchorGuideMessage.buttonContent);
        AvatarView avatarView = this.multiHostAvatar;
        if (avatarView == null) {
            avatarView = null;
        }
        User user = linkMicAnchorGuideMessage.user;
        avatarView.setAvatar(user != null ? user.getAvatarThumb() : null);
        DataChannel dataChannel2 = this.dataChannel;
        if (dataChannel2 == null) {
            dataChannel2 = null;
        }
        User user2 = linkMicAnchorGuideMessage.user;
        String idStr;
        // Reports an empty id when the message has no user or the user has no id string, and
        // reports not-following when there is no user.
        if (user2 == null || (idStr = user2.getIdStr()) == null) {
            idStr = "";
        }
        User user3 = linkMicAnchorGuideMessage.user;
        FollowGuideReporter.reportShow(dataChannel2, idStr, user3 != null ? user3.isFollowing() : false);
        StyledTextView styledTextView2 = this.multiHostButton;
        if (styledTextView2 == null) {
            styledTextView2 = null;
        }
        // The button listener receives the message, this assem and the battle container, so a tap
        // can act on both the guide and the container.
        ViewUtils.setButtonListener(styledTextView2, new ActionListener59(linkMicAnchorGuideMessage, this, battleMvpContainer, 2));
        // Slide-in distance: 36dp converted to pixels and truncated to an int, so at density 2.75
        // the animator runs from 0 to 99.
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, (int) ResourceUtils.dp2px(36.0f));
        duration.setDuration(333L);
        duration.setInterpolator(new BezierInterpolator(0.33f, 0.0f, 0.67f));
        duration.addUpdateListener(new AnimatorUpdateListener246(this, 8));
        // These two container fades are not added to the set; they are handed to listeners below,
        // which decide when they run.
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(battleMvpContainer, View.ALPHA, 1.0f, 0.0f);
        duration2.setDuration(150L);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(battleMvpContainer, View.ALPHA, 0.0f, 1.0f);
        duration3.setDuration(150L);
        ConstraintLayout constraintLayout = this.multiHostBubbleLayout;
        if (constraintLayout == null) {
            constraintLayout = null;
        }
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(constraintLayout, View.ALPHA, 0.0f, 1.0f);
        duration4.setDuration(333L);
        String str2 = linkMicAnchorGuideMessage.guideContent;
        TextView textView4 = this.multiHostGuideText;
        if (textView4 == null) {
            textView4 = null;
        }
        // The guide text does not fit the bubble's width
        boolean z = textView4.getPaint().measureText(str2) > ScreenSizeUtils.getScreenWidth() - (int) ResourceUtils.dp2px(126.0f);
        ValueAnimator duration5 = ValueAnimator.ofFloat(0.0f, 1.0f);
        duration5.setDuration(1000L);
        // Example: on a 1080 px wide screen at density 3, 126dp is 378 px, leaving 702 px; a guide
        // text that measures 800 px gets the extra listener on the 1000 ms wait step.
        if (z) {
            duration5.addListener(new AnimatorAdapter1(this, 4));
        }
        ValueAnimator duration6 = ValueAnimator.ofFloat(0.0f, 1.0f);
        duration6.setDuration(4000L);
        // The fade-in that restores the container is given to the listener of the 4000 ms hold
        // step, not played by the set directly.
        duration6.addListener(new AnimatorAdapter0(duration3, this, 3));
        // Mirror of the slide-in, running from 36dp back to 0 with the same curve and duration.
        ValueAnimator duration7 = ValueAnimator.ofFloat((int) ResourceUtils.dp2px(36.0f), 0.0f);
        duration7.setDuration(333L);
        duration7.setInterpolator(new BezierInterpolator(0.33f, 0.0f, 0.67f));
        duration7.addUpdateListener(new AnimatorUpdateListener246(this, 9));
        ConstraintLayout constraintLayout2 = this.multiHostBubbleLayout;
        if (constraintLayout2 == null) {
            constraintLayout2 = null;
        }
        ObjectAnimator duration8 = ObjectAnimator.ofFloat(constraintLayout2, View.ALPHA, 1.0f, 0.0f);
        duration8.setDuration(333L);
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Resulting timeline: slide and fade in from 0 to 333 ms, wait until 1333 ms, hold until
        // 5333 ms, then slide and fade out until 5666 ms.
        animatorSet2.play(duration).with(duration4).before(duration5);
        animatorSet2.play(duration6).after(duration5).before(duration7);
        animatorSet2.play(duration7).with(duration8);
        // The container fade-out is passed to the whole set's listener, so it is tied to the set's
        // lifecycle rather than to any one step.
        animatorSet2.addListener(new AnimatorAdapter0(duration2, this, 2));
        animatorSet2.start();
        // Stored only after start, so the running check in the next show call sees this set.
        this.animatorSet = animatorSet2;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Fragment fragment = FragmentFinder.findFragment(this);
        // Registers under the hosting fragment's ability owner when a fragment is found, otherwise
        // under the default owner for this assem.
        AbilityLocator.register(fragment != null ? FragmentUtils.getAbilityOwner(fragment, null) : AbilityLocator.getDefaultOwner(this), this, IInteractGuideAbility.class,
                null, this);
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        Fragment fragment = FragmentFinder.findFragment(this);
        // Repeats the registration from onCreate so that it also happens when the assem receives
        // its parent.
        AbilityLocator.register(fragment != null ? FragmentUtils.getAbilityOwner(fragment, null) : AbilityLocator.getDefaultOwner(this), this, IInteractGuideAbility.class,
                null, this);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The casts assume the layout from getLayoutId; a mismatched layout would throw
        // ClassCastException here.
        this.anchorIcon = (LiveIconView) view.findViewById(online.lihon.tiktok.R.id.m5n);
        this.coHostAvatar = (AvatarView) view.findViewById(online.lihon.tiktok.R.id.ius);
        this.followButton = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.tv_follow_btn);
        this.coHostBubbleLayout = (ConstraintLayout) view.findViewById(online.lihon.tiktok.R.id.n08);
        this.coHostGuideText = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.iut);
        this.multiHostBubbleLayout = (ConstraintLayout) view.findViewById(online.lihon.tiktok.R.id.n1y);
        this.multiHostAvatar = (AvatarView) view.findViewById(online.lihon.tiktok.R.id.pdz);
        this.multiHostGuideText = (GuideTextView) view.findViewById(online.lihon.tiktok.R.id.pe0);
        this.multiHostButton = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.pe1);
        // Prefers the channel held by the shared LayoutState; the fallback is a new, unshared
        // channel, so flags and reports written to it are seen only through this assem.
        DataChannel data = ((LayoutState) this.layoutStateLazy.getValue()).dataChannel;
        if (data == null) {
            data = new DataChannel();
        }
        this.dataChannel = data;
    }

    @Override
    public final Ability2 provideAbility(String str) {
        // Only the key with this hash is served by this assem
        if (str.hashCode() != 1400173381) {
            // Every other key gets null, so callers must check for null before using the result.
            return null;
        }
        return this;
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final void unbindAbility(Object obj, Class cls) {
        AbilityBinder.unbind(this, obj, cls);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final int getLayoutId() {
        // The layout inflated for this slot, which must contain every id looked up in
        // onViewCreated.
        return online.lihon.tiktok.R.layout.h8h;
    }

    @Override
    public final void showCoHostGuide(LinkMicAnchorGuideMessage linkMicAnchorGuideMessage, BattleMvpContainer battleMvpContainer, AnimationCallback animationCallback) {
        // The same busy guard as the multi-host guide, sharing the same field, so only one of the
        // two bubbles can animate at a time.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        TextView styledTextView = this.followButton;
        if (styledTextView == null) {
            styledTextView = null;
        }
        styledTextView.setText(linkMicAnchorGuideMessage.buttonContent);
        TextView styledTextView2 = this.coHostGuideText;
        if (styledTextView2 == null) {
            styledTextView2 = null;
        }
        styledTextView2.setText(linkMicAnchorGuideMessage.guideContent);
        AvatarView avatarView = this.coHostAvatar;
        if (avatarView == null) {
            avatarView = null;
        }
        User user = linkMicAnchorGuideMessage.user;
        avatarView.setAvatar(user != null ? user.getAvatarThumb() : null);
        LiveIconView liveIconView = this.anchorIcon;
        if (liveIconView == null) {
            liveIconView = null;
        }
        // The icon listener receives the message, this assem, the caller's callback and the
        // container; the follow button text is set, but only the icon gets a listener here.
        ViewUtils.setIconListener(liveIconView, new ActionListener37(linkMicAnchorGuideMessage, this, animationCallback, battleMvpContainer, 1));
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel == null) {
            dataChannel = null;
        }
        User user2 = linkMicAnchorGuideMessage.user;
        String idStr;
        if (user2 == null || (idStr = user2.getIdStr()) == null) {
            idStr = "";
        }
        User user3 = linkMicAnchorGuideMessage.user;
        FollowGuideReporter.reportShow(dataChannel, idStr, user3 != null ? user3.isFollowing() : false);
        Logger.info("InteractionGuideLayout", "start buildCoHostBubbleGuideAnimation");
        // Moves up by 48dp in pixels, running from 0 to a negative value, with a 350 ms curve; at
        // density 3 that is 0 to -144.
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, -(float) (int) ResourceUtils.dp2px(48.0f));
        duration.setDuration(350L);
        duration.setInterpolator(new BezierInterpolator(0.0f, 0.0f, 0.58f));
        duration.addUpdateListener(new AnimatorUpdateListener246(this, 2));
        StyledTextView styledTextView3 = this.followButton;
        if (styledTextView3 == null) {
            styledTextView3 = null;
        }
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(styledTextView3, View.ALPHA, 0.0f, 1.0f);
        duration2.setDuration(350L);
        LiveIconView liveIconView1 = this.anchorIcon;
        if (liveIconView1 == null) {
            liveIconView1 = null;
        }
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(liveIconView1, View.ALPHA, 0.0f, 1.0f);
        duration3.setDuration(350L);
        View liveIconView2 = this.anchorIcon;
        if (liveIconView2 == null) {
            liveIconView2 = null;
        }
        // Pivot values are pixels, not fractions, so the icon's pivot sits one pixel in from its
        // top-left corner.
        liveIconView2.setPivotX(1.0f);
        View liveIconView3 = this.anchorIcon;
        if (liveIconView3 == null) {
            liveIconView3 = null;
        }
        liveIconView3.setPivotY(1.0f);
        View liveIconView4 = this.anchorIcon;
        if (liveIconView4 == null) {
            liveIconView4 = null;
        }
        // Grows the icon from its current measured size to 64 by 24 dp. A view that has not been
        // measured yet reports 0, so the growth then starts from nothing.
        ValueAnimator duration4 = ValueAnimator.ofFloat(liveIconView4.getMeasuredWidth(), (int) ResourceUtils.dp2px(64.0f));
        duration4.setDuration(350L);
        duration4.addUpdateListener(new AnimatorUpdateListener246(this, 4));
        View liveIconView5 = this.anchorIcon;
        if (liveIconView5 == null) {
            liveIconView5 = null;
        }
        ValueAnimator duration5 = ValueAnimator.ofFloat(liveIconView5.getMeasuredHeight(), (int) ResourceUtils.dp2px(24.0f));
        duration5.setDuration(350L);
        duration5.addUpdateListener(new AnimatorUpdateListener246(this, 5));
        // As in the multi-host guide, the container fades are kept out of the set: duration6 goes
        // to the set's listener and duration8 to the slide-back listener.
        ObjectAnimator duration6 = ObjectAnimator.ofFloat(battleMvpContainer, View.ALPHA, 1.0f, 0.0f);
        duration6.setDuration(150L);
        ValueAnimator duration7 = ValueAnimator.ofFloat(0.0f, 1.0f);
        duration7.setDuration(5000L);
        ObjectAnimator duration8 = ObjectAnimator.ofFloat(battleMvpContainer, View.ALPHA, 0.0f, 1.0f);
        duration8.setDuration(150L);
        // Reverse of the opening slide, returning from -48dp to 0 with the same easing.
        ValueAnimator duration9 = ValueAnimator.ofFloat(-(float) (int) ResourceUtils.dp2px(48.0f), 0.0f);
        duration9.setDuration(350L);
        duration9.setInterpolator(new BezierInterpolator(0.0f, 0.0f, 0.58f));
        duration9.addUpdateListener(new AnimatorUpdateListener246(this, 3));
        // The slide-back step carries the caller's callback together with the container fade-in.
        duration9.addListener(new AnimatorAdapter0(animationCallback, duration8, 1));
        ConstraintLayout constraintLayout = this.coHostBubbleLayout;
        if (constraintLayout == null) {
            constraintLayout = null;
        }
        ObjectAnimator duration10 = ObjectAnimator.ofFloat(constraintLayout, View.ALPHA, 1.0f, 0.0f);
        duration10.setDuration(350L);
        StyledTextView styledTextView4 = this.followButton;
        if (styledTextView4 == null) {
            styledTextView4 = null;
        }
        ObjectAnimator duration11 = ObjectAnimator.ofFloat(styledTextView4, View.ALPHA, 1.0f, 0.0f);
        duration11.setDuration(350L);
        LiveIconView liveIconView6 = this.anchorIcon;
        if (liveIconView6 == null) {
            liveIconView6 = null;
        }
        ObjectAnimator duration12 = ObjectAnimator.ofFloat(liveIconView6, View.ALPHA, 1.0f, 0.0f);
        duration12.setDuration(350L);
        View liveIconView7 = this.anchorIcon;
        if (liveIconView7 == null) {
            liveIconView7 = null;
        }
        // Start values for both shrink animators are read now, while the set is being built, so
        // they begin from the size measured before the grow step, not from 64 by 24 dp, and end at
        // 14 by 14 dp.
        ValueAnimator duration13 = ValueAnimator.ofFloat(liveIconView7.getMeasuredWidth(), (int) ResourceUtils.dp2px(14.0f));
        duration13.setDuration(350L);
        duration13.addUpdateListener(new AnimatorUpdateListener246(this, 6));
        View liveIconView8 = this.anchorIcon;
        if (liveIconView8 == null) {
            liveIconView8 = null;
        }
        ValueAnimator duration14 = ValueAnimator.ofFloat(liveIconView8.getMeasuredHeight(), (int) ResourceUtils.dp2px(14.0f));
        duration14.setDuration(350L);
        duration14.addUpdateListener(new AnimatorUpdateListener246(this, 7));
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Resulting timeline: every step of the opening plays from 0 to 350 ms, the 5000 ms hold
        // runs until 5350 ms, and the closing steps play together until 5700 ms.
        animatorSet2.play(duration).with(duration2).with(duration3).with(duration4).with(duration5);
        animatorSet2.play(duration7).after(duration4).before(duration9);
        animatorSet2.play(duration9).with(duration10).with(duration11).with(duration12).with(duration13).with(duration14);
        // The set-level listener receives the callback and the container fade-out, so it can act
        // when the whole set starts or ends, including after a cancel from dismissGuide.
        animatorSet2.addListener(new GuideAnimatorListener(this, animationCallback, duration6));
        animatorSet2.start();
        this.animatorSet = animatorSet2;
    }
}
