/*
 * Shows a preloaded next room's anchor avatar, display name and like count, and hides nothing
 * itself. onInit looks up the views and styles the name and like count once, and onLoad fills them
 * for the Room passed as its first argument. onLoad may defer the avatar load under delayToken and
 * marks PreloadAnchorInfoShowStatus true on the data channel. onUnload cancels with that same
 * token, marks the status false and releases the avatar request, so each onLoad should be paired
 * with an onUnload.
 */
package com.bytedance.android.livesdk.widget.preload;

import app.ui.AttrDrawable;
import app.ui.AvatarView5;
import app.ui.ColorUtils3;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ImageCallbackDispatcher;
import app.ui.ImageRequestBuilder3;
import app.ui.LayoutInflaterHelper;
import app.ui.Logger18;
import app.ui.NameFormatter;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.StyledTextView2;
import app.ui.ViewUtils;
import app.ui.VisibilityAnimator;
import app.ui.DelayedExecutor;

import Y.ACListenerS149S0100000_22_I1;
import Y.ARunnableS8S0500000_22_I1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.dataChannel.PreloadAnchorInfoShowStatus;
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineSizeConfigSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveUserNameShowOptSetting;
import com.bytedance.android.livesdk.livesetting.widget.LivePreloadNextRoomWidgetsSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import online.lihon.tiktok.R;

public final class LivePreloadUserInfoWidget extends LiveRecyclableWidget {
    public AvatarView5 avatarView;
    public StyledTextView userNameView;
    public Room currentRoom;
    /**
     * Starts as the widget's hash code through token(), then onLoad replaces it with the room
     * class's simple name joined to the data channel's hash code; an early return in onLoad leaves
     * the earlier value in place.
     */
    public Object delayToken = token();
    public View anchorInfoContainer;
    /**
     * Reset to false before each avatar load and again in onUnload.
     */
    public boolean avatarLoaded;
    public StyledTextView2 likeCountView;
    public AttrDrawable likeIcon;
    /**
     * Released and cleared in onUnload; nothing in this class assigns it.
     */
    public ImageRequestBuilder3 avatarRequest;
    /**
     * Set true in onInit and passed to imageDelayLoadMs, which picks the avatar delay from it.
     */
    public boolean firstLoad = false;

    @Override
    public final void onInit(Object[] objArr) {
        this.firstLoad = true;
        this.avatarView = (AvatarView5) findViewById(R.id.k0d);
        this.userNameView = (StyledTextView) findViewById(R.id.user_name);
        this.anchorInfoContainer = findViewById(R.id.pr6);
        StyledTextView2 styledTextView2 = (StyledTextView2) findViewById(R.id.nc1);
        this.likeCountView = styledTextView2;
        if (styledTextView2 != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the pixel value of 11dp.
            styledTextView2.setTextSize(0, (int) ResourceUtils.dpToPx(11.0f));
            this.likeCountView.setTextColor(ColorUtils3.getColor(R.attr.f4w, LayoutInflaterHelper.getThemeContext(this.likeCountView.getContext())));
            // The "tnum" font feature gives every digit the same width, so the like count keeps
            // its width as it changes.
            this.likeCountView.setFontFeatureSettings("tnum");
            this.likeCountView.setEnableMeasureOpt(false);
        }
        Context context = this.context;
        AttrDrawable drawable = ColorUtils3.getDrawable(R.attr.e38, context);
        if (drawable != null) {
            drawable.setTint(ColorUtils3.getColor(R.attr.f4w, LayoutInflaterHelper.getThemeContext(context)));
            // The bounds, a 10dp square, must be set here because setCompoundDrawablesRelative in
            // onLoad uses the drawable's existing bounds.
            drawable.setBounds(0, (int) ResourceUtils.dpToPx(0.0f), (int) ResourceUtils.dpToPx(10.0f), (int) ResourceUtils.dpToPx(10.0f));
        }
        this.likeIcon = drawable;
        StyledTextView textView = this.userNameView;
        if (textView != null) {
            // 90dp is the default cap, which the pad or large-screen branch below raises to 140dp.
            textView.setMaxWidth((int) ResourceUtils.dpToPx(90.0f));
            textView.applyTextStyle(R.style.a97);
            LiveMainFrameworkUpdateTopOneLineSizeConfigSetting.INSTANCE.updateUserNameSize(textView);
            if (LiveUserNameShowOptSetting.INSTANCE.enable()) {
                // Gives the name a minimum width in ems, from the setting, when that setting is
                // enabled.
                textView.setMinEms(LiveUserNameShowOptSetting.INSTANCE.value());
            }
            if (ServiceLocator7.getService(IHostPad.class).isPad() || ServiceLocator7.getService(IHostPad.class).isLargeScreen()) {
                textView.setMaxWidth((int) ResourceUtils.dpToPx(140.0f));
                return;
            } else if (ServiceLocator7.getService(IHostPad.class).isPad()) {
                textView.setMaxWidth((int) ResourceUtils.dpToPx(136.0f));
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hgq;
    }

    @Override
    public final void onLoad(Object[] objArr) {
        // A null array is ignored, and any first argument that is not a Room leaves the widget
        // untouched.
        Object obj = objArr != null ? objArr[0] : null;
        if (obj instanceof Room) {
            Room room = (Room) obj;
            if (room != null) {
                this.currentRoom = room;
                IProgrammedLiveService iProgrammedLiveService = ServiceLocator7.getService(IProgrammedLiveService.class);
                IMicRoomService iMicRoomService = ServiceLocator7.getService(IMicRoomService.class);
                // Programmed-live rooms and rooms that can open a mic room return early. The view
                // is not shown, no click listener is bound, but currentRoom stays set.
                if ((iProgrammedLiveService != null && iProgrammedLiveService.isProgrammedLive(this.currentRoom)) || (iMicRoomService != null && iMicRoomService.canOpenMicRoom(this.currentRoom))) {
                    return;
                }
                User owner = room.getOwner();
                // A null owner skips the display part but still reaches the click binding below,
                // while an empty display name returns before it.
                if (owner != null) {
                    if (TextUtils.isEmpty(NameFormatter.getDisplayName(owner))) {
                        return;
                    }
                    show();
                    AppCompatImageView appCompatImageView = this.avatarView;
                    if (appCompatImageView != null) {
                        // A local drawable fills the avatar until the remote thumb arrives.
                        appCompatImageView.setImageResource(R.drawable.eqb);
                    }
                    TextView textView = this.userNameView;
                    if (textView != null) {
                        textView.setText(NameFormatter.getDisplayName(owner));
                    }
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append(room.getClass().getSimpleName());
                    Object obj2 = this.dataChannel;
                    builder.append(obj2.hashCode());
                    this.delayToken = StringBuilderUtils.release(builder);
                    AvatarView5 avatar = this.avatarView;
                    User.AvatarHashInfo avatarHashInfo = room.getOwner().avatarHashInfo;
                    ImageModel avatarThumb = room.getOwner().getAvatarThumb();
                    this.avatarLoaded = false;
                    ImageCallbackDispatcher imageCallbackDispatcher = new ImageCallbackDispatcher(this, 3);
                    if (avatarThumb != null) {
                        ARunnableS8S0500000_22_I1 loadAvatar = new ARunnableS8S0500000_22_I1(this, avatarThumb, avatarHashInfo, imageCallbackDispatcher, avatar, 4);
                        // The avatar load may be deferred; it is posted under delayToken so onUnload can cancel it.
                        long j = LivePreloadNextRoomWidgetsSetting.INSTANCE.imageDelayLoadMs(this.firstLoad);
                        // A positive delay posts the load under delayToken, and zero or a negative
                        // value runs it at once on this thread.
                        if (j > 0) {
                            DelayedExecutor.postDelayed(loadAvatar, this.delayToken, j);
                        } else {
                            loadAvatar.run();
                        }
                    }
                    StyledTextView2 styledTextView2 = this.likeCountView;
                    if (styledTextView2 != null) {
                        Room room2 = this.currentRoom;
                        // The count falls back to 0 when there is no current room.
                        long j2 = 0;
                        if (room2 != null) {
                            j2 = room2.likeCount;
                        }
                        styledTextView2.setText(ServiceLocator7.getService(IBarrageService.class).formatCount(j2));
                        this.likeCountView.setCompoundDrawablePadding((int) ResourceUtils.dpToPx(2.0f));
                        this.likeCountView.setCompoundDrawablesRelative(this.likeIcon, null, null, null);
                        // The old visibility is read first so VisibilityAnimator sees the real
                        // change, for example from gone to visible (0).
                        int visibility = this.likeCountView.getVisibility();
                        this.likeCountView.setVisibility(0);
                        VisibilityAnimator.onVisibilityChanged(visibility, 0, this.likeCountView);
                    }
                    // Other widgets can read this flag, and onUnload sets it back to false.
                    this.dataChannel.put(PreloadAnchorInfoShowStatus.class, Boolean.TRUE);
                    EventBuilder3 event = EventFactory.create("livesdk_preload_widget_show");
                    event.prepare();
                    event.put("LivePreloadUserInfoWidget", "widget_name");
                    event.send();
                }
                View view = getView();
                if (view != null) {
                    ViewUtils.bindClickListener(new ACListenerS149S0100000_22_I1(this, 107), view);
                }
            }
        }
    }

    @Override
    public final void onUnload() {
        this.currentRoom = null;
        // Any avatar load still waiting under the current token is cancelled, so a late load
        // cannot fill a widget that has moved on.
        Logger18.cancel(this.delayToken);
        this.dataChannel.put(PreloadAnchorInfoShowStatus.class, Boolean.FALSE);
        ImageRequestBuilder3 imageRequestBuilder3 = this.avatarRequest;
        if (imageRequestBuilder3 != null) {
            imageRequestBuilder3.release();
        }
        this.avatarRequest = null;
        this.avatarLoaded = false;
    }

    @Override
    public final Object token() {
        return hashCode();
    }
}
