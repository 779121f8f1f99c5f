/*
 * Builds a full-width author overlay on a translucent background: a horizontal row with a 20 dp
 * avatar and a container holding a one-line nickname and, depending on a feature flag, a verified
 * badge. The constructor builds the tree once and keeps its key views in fields. bindAuthor fills
 * those views from a post's author, and setReservedEndWidth can later resize the container to
 * leave room at the row's end. The view takes every touch away from its children without consuming
 * it. With FriendsFeatureFlags on, the badge is created hidden and only toggled; otherwise each
 * bind removes it and may add a new one.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.UserVerify;

import online.lihon.tiktok.R;

/**
 * Author info overlay.
 * Contains: AvatarComponentView + nickname TuxTextView + optional verify badge
 */
public final class AuthorInfoView extends FrameLayout {

    /**
     * Holds the nickname and any badge; setReservedEndWidth rewrites its layout params and
     * bindAuthor adds or removes the badge here.
     */
    public final ContentContainerLayout scaleContentLayout;
    public final AvatarComponentView avatarView;
    public final TuxTextView nicknameText;
    /**
     * Null while no badge exists; bindAuthor uses it to find the badge to toggle or remove.
     */
    public TuxIconView verifyBadge;

    public AuthorInfoView(Context context) {
        // No attribute set or default style is passed, so only the code below styles this view.
        super(context, null, 0);

        // Root layout params (MATCH_PARENT, WRAP_CONTENT)
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);

        ViewUtils2.setClipDisabled(this);
        setLayoutParams(rootParams);

        // Background
        BackgroundDrawableBuilder bgBuilder = new BackgroundDrawableBuilder();
        bgBuilder.colorAttr = R.attr.ed;
        bgBuilder.alpha = 0.3f;
        bgBuilder.radius = 0.0f;
        bgBuilder.orientation = GradientOrientation.VERTICAL;
        setBackground(bgBuilder.build(context));

        // Author info container (LinearLayout, HORIZONTAL)
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // startMargin=3dp, topMargin=8dp
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(-1, -2);
        // The row is inset 3 dp from the start and 8 dp from the top of the background.
        linearParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(3)));
        linearParams.topMargin = DimenUtils.toPixels(DpConverter.toDpValue(8));
        ViewUtils.applyLayoutParams(linearLayout, linearParams);

        // Scale container (ContentContainerLayout, HORIZONTAL)
        ContentContainerLayout container = new ContentContainerLayout(context, null, 6);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // startMargin=4dp, endMargin=36dp
        LinearLayout.LayoutParams scaleParams = new LinearLayout.LayoutParams(-1, -1);
        scaleParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(4)));
        // These margins are the defaults; setReservedEndWidth later replaces the end margin and
        // the width.
        scaleParams.setMarginEnd(DimenUtils.toPixels(DpConverter.toDpValue(36)));
        ViewUtils2.setClipDisabled(container);
        container.setLayoutParams(scaleParams);
        scaleContentLayout = container;

        // Avatar
        AvatarComponentView avatar = new AvatarComponentView(context, null, 14);
        avatar.setId(FrameLayout.generateViewId());

        // Avatar size
        Integer avatarSizeDp = 20;
        // The size here is a fixed 20 dp, while the display size set below is 24 dp; the two
        // values are set independently.
        ViewGroup.MarginLayoutParams avatarParams = new LinearLayout.LayoutParams(
                DimenUtils.toPixels(DpConverter.toDpValue(avatarSizeDp)),
                DimenUtils.toPixels(DpConverter.toDpValue(avatarSizeDp)));
        // startMargin=8dp
        avatarParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(8)));
        ViewUtils.setLayoutParamsSafe(avatar, avatarParams);

        avatar.setDisplaySize(
                DimenUtils.toPixels(DpConverter.toDpValue(24)), // 24dp
                null
        );

        this.avatarView = avatar;

        // Nickname text
        TuxTextView nickname = new TuxTextView(context, null, 6, 0);
        nickname.setId(FrameLayout.generateViewId());

        LinearLayout.LayoutParams nicknameParams = new LinearLayout.LayoutParams(-2, -2);
        nicknameParams.gravity = Gravity.CENTER;
        ViewUtils.applyTextLayoutParams(nickname, nicknameParams);

        nickname.setEllipsize(TextUtils.TruncateAt.END);
        nickname.setGravity(Gravity.CENTER_VERTICAL);
        nickname.setIncludeFontPadding(false);
        nickname.setMaxLines(1);
        nickname.setTuxFont(72);

        // Color: use attr.a00
        Integer color = 0;
        if (context != null) {
            // If the attribute does not resolve, the colour stays 0, which as an ARGB colour is
            // fully transparent.
            color = AttrResolver.resolveAttrColor(R.attr.a00, context);
            if (color == null) color = 0;
        }
        nickname.setTextColor(color);
        nickname.setTuxTextSize(12.0f);

        this.nicknameText = nickname;

        linearLayout.addView(this.avatarView);
        linearLayout.addView(this.scaleContentLayout);
        // The nickname is the container's first child, so a badge added later sits after the name.
        this.scaleContentLayout.addView(this.nicknameText);

        // With the flag on, the badge is created now and hidden with GONE, so it takes no space
        // until bindAuthor makes it visible.
        if (FriendsFeatureFlags.isEnabled()) {
            TuxIconView verifyIcon = new TuxIconView(context, null, 0, 6, null);
            LinearLayout.LayoutParams verifyParams = new LinearLayout.LayoutParams(-2, -2);
            verifyParams.gravity = Gravity.CENTER;
            // The 2 dp margin and 12 dp icon match the badge that bindAuthor builds when the flag
            // is off, so the badge looks the same on both paths.
            verifyParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(2)));
            ViewUtils.applyIconLayoutParams(verifyIcon, verifyParams);

            TuxIconParams iconParams = new TuxIconParams();
            iconParams.iconRes = R.raw.icon_color_verified_badge;
            iconParams.width = DimenUtils.toPixels(DpConverter.toDpValue(12));
            iconParams.height = DimenUtils.toPixels(DpConverter.toDpValue(12));
            verifyIcon.setTuxIcon(iconParams);
            ViewUtils.setViewVisibility(verifyIcon, View.GONE);

            this.verifyBadge = verifyIcon;
            this.scaleContentLayout.addView(verifyIcon);
        }

        addView(linearLayout);
    }

    // Intercepts all touches so child views never receive them
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes every event, ACTION_DOWN included, away from the avatar, nickname
        // and badge and routes it to this view's onTouchEvent.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Because this returns false for ACTION_DOWN, the view does not take the gesture: the
        // event goes back to the parent's dispatch, and neither this view nor its children see the
        // rest of the gesture.
        return false;
    }

    /**
     * Sets the reserved end width for the content container.
     *
     * This calculates appropriate layout parameters to ensure the text
     * does not overlap with other overlay elements.
     */
    public final void setReservedEndWidth(int reservedWidth) {
        // Nothing changes unless the container's params are LinearLayout.LayoutParams, which the
        // constructor sets.
        ViewGroup.LayoutParams lp = this.scaleContentLayout.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lp;
            if (linearParams != null) {
                // Calculate dimensions
                int standardEndMargin = DimenUtils.toPixels(DpConverter.toDpValue(36));
                
                // Set width to 0 and a weight of 1.0f to fill the remaining space
                linearParams.width = 0;
                // Width 0 with weight 1 makes the container take whatever row width is left after
                // the avatar and the margins.
                linearParams.weight = 1.0f;

                // Adjust margin end to reserve space requested (reservedWidth)
                // But ensure at least the standard margin (36dp) is maintained
                int finalMargin = (reservedWidth < standardEndMargin) ? standardEndMargin : reservedWidth;
                linearParams.setMarginEnd(finalMargin);

                View container = this.scaleContentLayout;
                ViewUtils2.setClipDisabled(container);
                // Setting the params again requests a new layout, so the new weight and margin are
                // measured.
                container.setLayoutParams(linearParams);
            }
        }
    }

    /**
     * Binds author data to the view.
     */
    public final void bindAuthor(LifecycleOwner owner, Aweme aweme) {
        // aweme must not be null; a null author or nickname is handled below.
        User authorUser = aweme.getAuthor();
        String raw = authorUser != null ? authorUser.getNickname() : null;
        if (raw == null) raw = "";
        String nameText = app.ui.NicknameFormatter.format(authorUser, raw);

        // If the author is null or the formatted name is empty, the method returns without
        // touching any view, so the previous author's data stays on screen.
        if (authorUser != null && nameText != null && nameText.length() != 0) {
            // Bind avatar
            avatarView.bindUser(owner, authorUser, AwemeExtKt.getAuthorUid(aweme), null, false, true);

            // Set nickname
            nicknameText.setText(nameText);

            // Update and apply avatar display config
            AvatarComponentView ac = this.avatarView;
            // The display config is rebuilt on every bind and then passed back through
            // updateConfig so the avatar applies it.
            ac.getConfig().setDisplayConfig(new AvatarDisplayConfig(
                    new AvatarConfigParams2(FeedScene.FRIENDS_WATERFALL, null, false, false, null, 254), 2));
            
            ac.updateConfig(ac.getConfig());

            if (FriendsFeatureFlags.isEnabled()) {
                // The badge depends only on shouldShowBadge for a UserVerify built from the
                // author's custom verify and enterprise verify reason.
                UserVerify verify = new UserVerify(null, authorUser.getCustomVerify(), authorUser.getEnterpriseVerifyReason(), -1);
                boolean show = VerifyBadgeBinder.shouldShowBadge(verify);
                TuxIconView inj = this.verifyBadge;
                // The badge is null if the flag was off at construction and no earlier bind added
                // one; in that case nothing is shown.
                if (inj != null) {
                    ViewUtils.setViewVisibility(inj, show ? View.VISIBLE : View.GONE);
                }
            } else {
                // Drop any existing badge
                TuxIconView verifyBadgeLocal = this.verifyBadge;
                if (verifyBadgeLocal != null) {
                    // The removal is recorded while the badge is still attached to the container.
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.scaleContentLayout, verifyBadgeLocal);
                    this.scaleContentLayout.removeView(verifyBadgeLocal);
                    // Clearing the field makes sure a bind for an unverified author leaves no
                    // badge behind.
                    this.verifyBadge = null;
                }
                // Inject verified badge icon if eligible
                UserVerify verify2 = new UserVerify(null, authorUser.getCustomVerify(), authorUser.getEnterpriseVerifyReason(), -1);
                boolean isVerified = VerifyBadgeBinder.shouldShowBadge(verify2);
                
                if (isVerified) {
                    TuxIconView v = new TuxIconView(getContext(), null, 0, 6, null);
                    LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(-2, -2);
                    rp.gravity = Gravity.CENTER;
                    rp.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(2)));
                    ViewUtils.applyIconLayoutParams(v, rp);
                    
                    TuxIconParams ip = new TuxIconParams();
                    ip.iconRes = R.raw.icon_color_verified_badge;
                    ip.width = DimenUtils.toPixels(DpConverter.toDpValue(12));
                    ip.height = DimenUtils.toPixels(DpConverter.toDpValue(12));
                    v.setTuxIcon(ip);
                    this.verifyBadge = v;
                    // addView appends, so the new badge follows the nickname.
                    this.scaleContentLayout.addView(v);
                }
            }
        }
    }
}
