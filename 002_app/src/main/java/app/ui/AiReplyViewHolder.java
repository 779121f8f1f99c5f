/*
 * Renders an AI reply row in the live public screen. bindWithPayloads builds "@nickname content"
 * text for the signed-in user and loads the reply icon into the avatar, falling back to a drawn
 * icon. It then either plays a mention highlight or sends a show event. showMentionHighlight
 * creates the highlight background inside the container on first use, starts two alpha animators,
 * and marks the message read at once or after a delay. The highlightShown flag is cleared on every
 * attach and blocks replays within one attachment, and detach hides the background and cancels
 * both animators. useGradientStyle is fixed in the constructor and selects the background
 * geometry, colors and animation timeline.
 */
package app.ui;

import app.listener.AnimatorStateAdapter;
import app.listener.AnimatorUpdateHandler;
import app.listener.ViewClickListener;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveBeingAtConfigSetting;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.tux.drawable.TuxIconDrawable;

import app.ui.click.ClickDispatcher;

import java.util.List;

import kotlin.text.v;

import online.lihon.tiktok.R;

public final class AiReplyViewHolder extends ModelViewHolder implements ViewStateCallback {

    /**
     * Only affects the non-gradient style, where it selects which theme color starts the
     * background fade; it is also handed to TextSetup.
     */
    public final boolean useAltBackground;
    /**
     * When true, the fallback avatar is a 20dp icon on a 32dp disc; otherwise a 16dp icon on a
     * 28dp disc.
     */
    public final boolean compactAvatar;
    /**
     * True only when a Room is in the global data channel, it has an auth status, and
     * commentmention equals 1; a missing room or status gives the inset, non-gradient style.
     */
    public final boolean useGradientStyle;
    public final SimpleLiveTextView contentView;
    public final AnchorMarkView avatarView;
    public final CountTextFormatter textHelper;
    /**
     * Read once at construction, so every bound row prefixes its text with this same user's name
     * rather than any name from the message.
     */
    public final User currentUser;
    /**
     * Null when the inflated layout has no R.id.bsz view; showMentionHighlight then creates one
     * and keeps it for later binds of this holder.
     */
    public HighlightBackgroundView highlightBackground;
    public final ViewGroup container;
    /**
     * Holds the most recent animators so detach can cancel them; each highlight replaces both
     * references with new instances.
     */
    public ValueAnimator highlightAnimator;
    public ValueAnimator fadeAnimator;
    /**
     * 标记是否已经触发过高亮显示，避免重复触发
     */
    public boolean highlightShown;

    public AiReplyViewHolder(View itemView, boolean useAltBackground, boolean compactAvatar, boolean emphasized) {
        super(itemView);
        this.useAltBackground = useAltBackground;
        this.compactAvatar = compactAvatar;
        this.contentView = (SimpleLiveTextView) itemView.findViewById(R.id.text);
        this.avatarView = (AnchorMarkView) itemView.findViewById(R.id.knm);
        this.textHelper = CountTextFormatter.getInstance();
        this.currentUser = (User) UserService.getInstance().user().getCurrentUser();
        this.highlightBackground = (HighlightBackgroundView) itemView.findViewById(R.id.bsz);
        // 根据直播间的 commentmention 权限决定高亮样式
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        RoomAuthStatus roomAuthStatus = room != null ? room.getRoomAuthStatus() : null;
        // Example: commentmention 1 selects the gradient style; 0, a null status or no room
        // selects the inset style.
        this.useGradientStyle = roomAuthStatus != null && roomAuthStatus.commentmention == 1L;
        this.container = (ViewGroup) itemView.findViewById(R.id.muw);

        // One listener instance is shared by the avatar and the whole item, so a long press on
        // either runs the same action.
        ReplyLongPressListener longPressListener = new ReplyLongPressListener(this);
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 45);
        ViewUtils.bindClickListener(clickDispatcher, this.avatarView);
        this.avatarView.setOnLongClickListener(longPressListener);

        ClickBinder.bind(new ViewClickListener(this, 317), itemView);

        itemView.setOnLongClickListener(longPressListener);
        TextSetup.apply(this.contentView, emphasized, useAltBackground);
        // Must run after useGradientStyle and highlightBackground are assigned; if the layout had
        // no background view it does nothing here and runs again when one is created.
        updateHighlightStyle();
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Clearing the flag lets a recycled or re-attached row highlight again; the read-state
        // check in showMentionHighlight still stops messages already marked read.
        this.highlightShown = false;
    }

    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // 隐藏高亮背景并停止动画
        HighlightBackgroundView highlightView = this.highlightBackground;
        if (highlightView != null) {
            // 8 is View.GONE, so a row detached mid-animation does not come back showing a partly
            // faded highlight.
            ViewUtils.setVisibility(highlightView, 8);
        }
        
        if (this.highlightAnimator != null) {
            // Cancelling stops further update callbacks into a holder that is no longer on screen.
            this.highlightAnimator.cancel();
        }
        
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }
    }


    @Override
    public final void bind(CapsuleContext context, ExtendedMessage message) {
    }

    @Override
    public final void bindWithPayloads(CapsuleContext context, ExtendedMessage message, List payloads) {
        // Assumes only CommentReplyMessageItem reaches this holder; any other message type throws
        // ClassCastException here.
        CommentReplyMessageItem item = (CommentReplyMessageItem) message;
        super.bindWithPayloads(context, item, payloads);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        
        String nickName = UserNameFormatter2.format(this.currentUser);
        // Example: a nickname "Ann" and content "hi" give "@Ann hi" before textHelper formats it.
        String mention = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(nickName).append(' '));
        spannableStringBuilder.append(mention);
        spannableStringBuilder.append(item.getContent());
        CharSequence text = this.textHelper.format(spannableStringBuilder, new ExtendedFlagFilterJ(context));
        this.contentView.setText(text);
        
        ImageModel icon = item.getIcon();
        if (icon != null) {
            ImageRequestBuilder4 builder = ImageLoader3.get().setUrls(icon.getUrls());
            builder.width = -1;
            builder.height = -1;
            // A failed load calls applyFallbackAvatar through this listener, so a broken icon URL
            // ends up with the same drawn avatar as a missing icon.
            builder.callback = new HighlightAvatarLoadListener(this, item);
            builder.into(this.avatarView);
        } else {
            applyFallbackAvatar(item);
        }

        // payloads 中带有标记时触发高亮，标记决定是否立即标记已读
        if (payloads.size() > 0) {
            // Only the first DefaultBooleanFlag is used, and returning here skips the show event.
            // Example: payloads [flag(true)] highlight and mark read at once. An empty list, or
            // one without a flag, falls through to send the event.
            for (Object payload : payloads) {
                if (payload instanceof DefaultBooleanFlag) {
                    DefaultBooleanFlag flag = (DefaultBooleanFlag) payload;
                    showMentionHighlight(flag.enabled);
                    return;
                }
            }
        }
        // sendAudienceShowEvent
        EventBuilder3 eventBuilder = EventFactory.create("livesdk_ai_reply_audience_show");
        eventBuilder.withChannel(context.dataChannel);
        // The numeric message id is attached under the "msg_id" key.
        eventBuilder.withParam(item.message.getMessageId(), "msg_id");
        eventBuilder.send();
    }

    @Override
    public final void showMentionHighlight(boolean markReadImmediately) {
        // model is null before the first bind, and a model without currentUser never highlights.
        CommentReplyMessageItem model = (CommentReplyMessageItem) this.model;
        if (model == null || model.currentUser == null) {
            return;
        }
        
        // History messages skip the id check. For live messages the highlight only plays for the
        // message whose id matches mentionMsgId from the enter-room config.
        if (!ViewUtils4.isTrue(model != null ? Boolean.valueOf(model.message.isHistoryMessage) : null)) {
            // 与进房参数中的 mentionMsgId 比较
            String mentionMsgId = EventCenter4.INSTANCE.getInstance().mEnterRoomConfig.mRoomsData.mentionMsgId;
            MessageHolder messageModel = (MessageHolder) this.model;
            String msgId = null;
            if (messageModel != null) {
                LiveChatMessage message = messageModel.message;
                if (message != null) {
                    msgId = String.valueOf(message.getMessageId());
                }
            }
            // Returns unless v.LJIJJLI accepts the pair; a model without a message leaves msgId
            // null.
            if (!v.LJIJJLI(msgId, mentionMsgId, false)) {
                return;
            }
        }
        
        // 未高亮过且未读时才展示高亮
        if (!this.highlightShown && !ViewUtils4.isFlagSet(model != null && model.readState != null ? model.readState.isRead : null)) {
            // 确保背景视图已创建
            if (this.highlightBackground == null) {
                // The gradient branch appends the view with default params because
                // updateHighlightStyle then installs its layout params; the inset branch builds
                // its own params here because updateHighlightStyle only sets colors in that style.
                if (this.useGradientStyle) {
                    HighlightBackgroundView highlightBackgroundView = new HighlightBackgroundView(this.container.getContext());
                    this.highlightBackground = highlightBackgroundView;
                    // 背景视图会通过 updateHighlightStyle() 设置正确的 radius
                    this.container.addView(highlightBackgroundView, -1);
                } else {
                    HighlightBackgroundView highlightBackgroundView = new HighlightBackgroundView(this.container.getContext());
                    highlightBackgroundView.setBottomStartRadius(ResourceUtils.getDimen(R.dimen.ayv));
                    highlightBackgroundView.setTopStartRadius(highlightBackgroundView.getBottomStartRadius());
                    this.highlightBackground = highlightBackgroundView;
                    // -1 is MATCH_PARENT and 0 is MATCH_CONSTRAINT; constrained to the parent (id
                    // 0) on all sides, it fills the row less 6dp on left and right and 2dp on top
                    // and bottom.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
                    int dpToPx = DimenUtils.dpToPx(DpConverter.dp(2));
                    int dpToPx2 = DimenUtils.dpToPx(DpConverter.dp(6));
                    layoutParams.setMargins(dpToPx2, dpToPx, dpToPx2, dpToPx);
                    layoutParams.startToStart = 0;
                    layoutParams.endToEnd = 0;
                    layoutParams.topToTop = 0;
                    layoutParams.bottomToBottom = 0;
                    ((ConstraintLayout) this.container).addView(highlightBackgroundView, -1, layoutParams);
                }
                // Applies the style-specific colors, and for the gradient style its layout, to the
                // view just created.
                updateHighlightStyle();
                
                if (this.highlightAnimator != null) {
                    this.highlightAnimator.addListener(new AnimatorStateAdapter(this, 55));
                }
                
                if (this.fadeAnimator != null) {
                    this.fadeAnimator.addListener(new AnimatorStateAdapter(this, 56));
                }
            }
            
            // Set before the animators start, so a second payload bind during the same attachment
            // returns at the check above instead of restarting the highlight.
            this.highlightShown = true;
            if (model != null) {
                model.lastShownTime = SystemClock.elapsedRealtime();
                // 根据参数决定是立即标记已读还是延迟标记已读
                if (!markReadImmediately) {
                    Handler backgroundHandler = MainHandler2.get();
                    DismissRunnable dismissRunnable = model.dismissRunnable;
                    // The read mark is posted on the handler from MainHandler2 after
                    // flagReadThreshold; the model's DismissRunnable then calls markAsRead. This
                    // scheduling happens even when owner is null below.
                    ViewUtils.postDelayed(LiveBeingAtConfigSetting.getValue().flagReadThreshold, backgroundHandler, dismissRunnable);
                } else {
                    model.markAsRead();
                }
            }
            // Showing, animating and the sampled event all require an owner context; without one
            // only the flag, timestamp and read mark are updated.
            if (this.owner != null) {
                HighlightBackgroundView highlightBackgroundView2 = this.highlightBackground;
                if (highlightBackgroundView2 != null) {
                    ViewUtils.setVisibility(highlightBackgroundView2, 0);
                }
                // 初始设置为透明
                HighlightBackgroundView highlightBackgroundView3 = this.highlightBackground;
                if (highlightBackgroundView3 != null) {
                    // Starting at alpha 0 matches the animators' first value, so the background
                    // does not flash fully opaque before the first update.
                    ViewUtils.setAlpha(highlightBackgroundView3, 0.0f);
                }
                
                if (!this.useGradientStyle) {
                    // 非渐变样式：在 0 与 1 之间往返两次的动画
                    ValueAnimator breathAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                    // Each animator runs 0→1→0→1→0 over 1000ms, 250ms per step. The second starts
                    // after a 2000ms delay, giving two double pulses with a 1000ms pause between
                    // them.
                    breathAnimator.setDuration(1000L);
                    breathAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 92));
                    breathAnimator.start();
                    this.highlightAnimator = breathAnimator;
                    
                    ValueAnimator fadeBreathAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                    fadeBreathAnimator.setDuration(1000L);
                    fadeBreathAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 93));
                    fadeBreathAnimator.setStartDelay(2000L);
                    fadeBreathAnimator.start();
                    this.fadeAnimator = fadeBreathAnimator;
                } else {
                    // 渐变样式：先从 0.3 过渡到 1，再延迟淡出
                    ValueAnimator initial = ValueAnimator.ofFloat(0.3f, 1.0f);
                    initial.setDuration(700L);
                    initial.setInterpolator(InterpolatorFactory.interpolator());
                    initial.addUpdateListener(new AnimatorUpdateHandler(this, 90));
                    initial.start();
                    this.highlightAnimator = initial;
                    
                    ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
                    fadeOut.setDuration(1500L);
                    fadeOut.setInterpolator(InterpolatorFactory.interpolator());
                    fadeOut.addUpdateListener(new AnimatorUpdateHandler(this, 91));
                    fadeOut.setStartDelay(1700L);
                    fadeOut.start();
                    this.fadeAnimator = fadeOut;
                }
                
                // 上报高亮展示埋点
                CapsuleContext context = this.owner;
                if (context != null) {
                    // Sampled at the rate from LiveLogSampleConfigSetting, so not every highlight
                    // is reported.
                    EventBuilder3 eventBuilder = EventFactory.createSampled("livesdk_highlight_message_show", LiveLogSampleConfigSetting.getSAMPLE_0());
                    eventBuilder.withChannel(context.dataChannel);
                    eventBuilder.send();
                }
            }
        }
    }


    /**
     * Does nothing while highlightBackground is null; it is called from the constructor and after
     * lazy creation, once per background view.
     */
    public final void updateHighlightStyle() {
        if (this.useGradientStyle) {
            HighlightBackgroundView backgroundView = this.highlightBackground;
            if (backgroundView != null) {
                backgroundView.setBottomStartRadius((float) 0);
                backgroundView.setTopStartRadius((float) 0);
                // Zero corner radii and full-parent constraints. setMargins takes left, top,
                // right, bottom, so the strip keeps a 38dp right margin and an 8dp bottom margin.
                ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
                int startPadding = DimenUtils.dpToPx(DpConverter.dp(38));
                int bottomPadding = DimenUtils.dpToPx(DpConverter.dp(8));
                ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, 0, startPadding, bottomPadding);
                ((ConstraintLayout.LayoutParams) layoutParams).startToStart = 0;
                ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = 0;
                ((ConstraintLayout.LayoutParams) layoutParams).topToTop = 0;
                ((ConstraintLayout.LayoutParams) layoutParams).bottomToBottom = 0;
                ViewUtils2.reset(backgroundView);
                backgroundView.setLayoutParams(layoutParams);
                int rightColor = ColorUtils3.resolveAttr(R.attr.cfu, this.itemView.getContext());
                // Transparent, theme color, transparent: the strip is strongest across its middle
                // and fades out at both ends.
                backgroundView.setGradientColors(new int[]{0, rightColor, 0});
            }
        } else {
            HighlightBackgroundView backgroundView2 = this.highlightBackground;
            if (backgroundView2 != null) {
                int bottomStartColor;
                if (this.useAltBackground) {
                    bottomStartColor = ColorUtils3.resolveAttr(R.attr.cae, this.itemView.getContext());
                } else {
                    bottomStartColor = ColorUtils3.resolveAttr(R.attr.f47, this.itemView.getContext());
                }
                // A two-stop gradient from the chosen theme color to transparent, drawn inside the
                // rounded inset view built in showMentionHighlight.
                backgroundView2.setGradientColors(new int[]{bottomStartColor, 0});
            }
        }
    }

    /**
     * Builds the icon and background sizes from compactAvatar, tints the headphone icon with a
     * theme attr, and layers it with a round background before setting it on the avatar.
     */
    public final void applyFallbackAvatar(CommentReplyMessageItem item) {
        CoverImageView avatarView = this.avatarView;
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.width = DimenUtils.dpToPx(this.compactAvatar
                ? DpConverter.dp(Integer.valueOf(20))
                : DpConverter.dp(Integer.valueOf(16)));
        iconParams.height = DimenUtils.dpToPx(this.compactAvatar
                ? DpConverter.dp(Integer.valueOf(20))
                : DpConverter.dp(Integer.valueOf(16)));
        item.getClass();
        iconParams.iconRes = R.raw.icon_headphone_sparkle_fill;
        iconParams.tintAttr = R.attr.f35;
        TuxIconDrawable baseIcon = iconParams.build(this.avatarView.getContext());

        // 创建 GradientDrawableBuilder
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        // Float.MAX_VALUE as radius makes the background fully rounded, whatever the pixel size it
        // resolves to.
        bgBuilder.width = DimenUtils.dpToPx(this.compactAvatar
                ? DpConverter.dp(Integer.valueOf(32))
                : DpConverter.dp(Integer.valueOf(28)));
        bgBuilder.height = DimenUtils.dpToPx(this.compactAvatar
                ? DpConverter.dp(Integer.valueOf(32))
                : DpConverter.dp(Integer.valueOf(28)));
        bgBuilder.colorAttr = R.attr.f2i;
        bgBuilder.radius = Float.MAX_VALUE; // 最大圆角
        Drawable background = bgBuilder.build(this.avatarView.getContext());
        
        Drawable drawable = RtlUtils.combine(baseIcon, background);
        avatarView.setImageDrawable(drawable);
    }

    @Override
    public final ExtendedMessageKey getMessage() {
        // Returns null before the first bind and throws ClassCastException if the model is not an
        // ExtendedMessageKey.
        return (ExtendedMessageKey) this.model;
    }
}
