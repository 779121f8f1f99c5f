/*
 * Builds and fills a compact horizontal author row: an avatar, then a container holding a one-line
 * nickname and, depending on a feature flag, a verified badge. The constructor builds the whole
 * view tree once and keeps the avatar, nickname and container in fields, and bindAuthor later
 * fills those views from a post's author. With FriendsFeatureFlags on, the constructor creates the
 * badge hidden and bindAuthor only shows or hides it. With the flag off, each bind removes any
 * badge it finds and may add a new one.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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
 * Compact author info overlay: avatar, nickname and optional verify badge.
 */
public final class AuthorInfoCompactView extends FrameLayout {

    /**
     * Parent of the nickname and of any badge; bindAuthor adds and removes the badge directly in
     * this container.
     */
    public final ContentContainerLayout scaleContentLayout;
    public final AvatarComponentView avatarView;
    public final TuxTextView nicknameText;
    /**
     * Null while no badge exists; bindAuthor reads this field to find the badge it must toggle or
     * remove.
     */
    public TuxIconView verifyBadge;

    public AuthorInfoCompactView(Context context, AttributeSet attrs) {
        // Passes 4 as the third argument; 4 & 2 is 0, so the three-argument constructor keeps
        // attrs instead of dropping them.
        this(context, attrs, 4);
    }

    /**
     * Binds author data to the view.
     */
    public final void bindAuthor(LifecycleOwner owner, Aweme aweme) {
        // aweme must not be null, but a null author is allowed and just skips the update below.
        User authorUser = aweme.getAuthor();
        String raw = authorUser != null ? authorUser.getNickname() : null;
        // A missing nickname becomes an empty string, so the formatter is given a string rather
        // than null.
        if (raw == null) raw = "";
        String nameText = app.ui.NicknameFormatter.format(authorUser, raw);

        // With no author, or a formatted name that is null or empty, nothing below runs and the
        // view keeps the avatar, name and badge from its previous bind.
        if (authorUser != null && nameText != null && nameText.length() != 0) {
            // Bind avatar
            avatarView.bindUser(owner, authorUser, AwemeExtKt.getAuthorUid(aweme), null, false, true);

            // Set nickname
            nicknameText.setText(nameText);

            // Update and apply avatar display config
            AvatarComponentView ac = this.avatarView;
            // The display config is replaced on every bind, then the same config object is passed
            // to updateConfig so the avatar applies it.
            ac.getConfig().setDisplayConfig(new AvatarDisplayConfig(
                    new AvatarConfigParams2(FeedScene.FRIENDS_WATERFALL, null, false, false, null, 254), 2));

            ac.updateConfig(ac.getConfig());

            if (FriendsFeatureFlags.isEnabled()) {
                UserVerify verify = new UserVerify(null, authorUser.getCustomVerify(), authorUser.getEnterpriseVerifyReason(), -1);
                boolean show = VerifyBadgeBinder.shouldShowBadge(verify);
                TuxIconView inj = this.verifyBadge;
                // verifyBadge is null when no badge was ever created, for example when the flag
                // was off during construction and no earlier bind added one; then there is nothing
                // to toggle.
                if (inj != null) {
                    ViewUtils.setViewVisibility(inj, show ? View.VISIBLE : View.GONE);
                }
            } else {
                // Drop any existing badge
                TuxIconView verifyBadgeLocal = this.verifyBadge;
                if (verifyBadgeLocal != null) {
                    // The removal is recorded while the badge is still a child of the container,
                    // before removeView detaches it.
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.scaleContentLayout, verifyBadgeLocal);
                    this.scaleContentLayout.removeView(verifyBadgeLocal);
                    // Clearing the field means at most one badge is tracked, and a bind whose
                    // author is not eligible leaves none.
                    this.verifyBadge = null;
                }
                // Inject verified badge icon if eligible
                UserVerify verify = new UserVerify(null, authorUser.getCustomVerify(), authorUser.getEnterpriseVerifyReason(), -1);
                boolean isVerified = VerifyBadgeBinder.shouldShowBadge(verify);
                if (isVerified) {
                    // Builds the same 10 dp badge with a 3 dp start margin that the constructor
                    // makes when the flag is on.
                    TuxIconView v = new TuxIconView(getContext(), null, 0, 6, null);
                    LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(-2, -2);
                    rp.gravity = Gravity.CENTER;
                    rp.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(3)));
                    ViewUtils.applyIconLayoutParams(v, rp);

                    TuxIconParams ip = new TuxIconParams();
                    ip.iconRes = R.raw.icon_color_verified_badge;
                    ip.width = DimenUtils.toPixels(DpConverter.toDpValue(10));
                    ip.height = DimenUtils.toPixels(DpConverter.toDpValue(10));
                    v.setTuxIcon(ip);
                    this.verifyBadge = v;
                    // addView appends, so the badge lands after the nickname.
                    this.scaleContentLayout.addView(v);
                }
            }
        }
    }

    public AuthorInfoCompactView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only bit 2 of defStyleAttr is read: when it is set, attrs is replaced by null. The
        // default style passed to FrameLayout is 0 in every case.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-2, -2);
        ViewUtils2.setClipDisabled(this);
        setLayoutParams(rootParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewUtils.applyLayoutParams(linearLayout, new FrameLayout.LayoutParams(-1, -2));

        // Scale container
        ContentContainerLayout container = new ContentContainerLayout(context, null, 6);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams scaleParams = new LinearLayout.LayoutParams(-1, -1);
        // The container spans the row width (-1 is MATCH_PARENT) minus a 4 dp start and a 36 dp
        // end margin.
        scaleParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(4)));
        scaleParams.setMarginEnd(DimenUtils.toPixels(DpConverter.toDpValue(36)));
        ViewUtils2.setClipDisabled(container);
        container.setLayoutParams(scaleParams);
        scaleContentLayout = container;

        // Avatar — 20dp, 24dp when the flag is enabled
        AvatarComponentView avatar = new AvatarComponentView(context, null, 14);
        avatar.setId(FrameLayout.generateViewId());
        Integer sizeDp = 20;
        // The avatar box is 20 dp square, or 24 dp when FeatureFlags118 is on; the display size
        // set below stays 24 dp either way.
        if (FeatureFlags118.isEnabled()) {
            sizeDp = 24;
        }
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
                DimenUtils.toPixels(DpConverter.toDpValue(sizeDp)),
                DimenUtils.toPixels(DpConverter.toDpValue(sizeDp)));
        ViewUtils.setLayoutParamsSafe(avatar, avatarParams);
        avatar.setDisplaySize(
                DimenUtils.toPixels(DpConverter.toDpValue(24)), null);
        this.avatarView = avatar;

        // Nickname
        TuxTextView nickname = new TuxTextView(context, null, 6, 0);
        nickname.setId(FrameLayout.generateViewId());
        LinearLayout.LayoutParams nickParams = new LinearLayout.LayoutParams(-2, -2);
        nickParams.gravity = Gravity.CENTER;
        ViewUtils.applyTextLayoutParams(nickname, nickParams);
        nickname.setEllipsize(TextUtils.TruncateAt.END);
        nickname.setGravity(Gravity.CENTER_VERTICAL);
        nickname.setIncludeFontPadding(false);
        nickname.setMaxLines(1);
        nickname.setTuxFont(52);
        Integer col = 0;
        if (context != null) {
            // The colour comes from a theme attribute; if nothing resolves, it stays 0, which as
            // an ARGB colour is fully transparent.
            col = AttrResolver.resolveAttrColor(R.attr.a2a, context);
            if (col == null) col = 0;
        }
        nickname.setTextColor(col);
        nickname.setTuxTextSize(14.0f);
        this.nicknameText = nickname;

        // Child order sets the layout: the avatar comes first in the row, then the container,
        // whose first child is the nickname, so any badge follows the name.
        linearLayout.addView(this.avatarView);
        linearLayout.addView(this.scaleContentLayout);
        this.scaleContentLayout.addView(this.nicknameText);

        // With the flag on, the badge is created now and set to GONE, so it takes no space until
        // bindAuthor shows it.
        if (FriendsFeatureFlags.isEnabled()) {
            TuxIconView verifyIcon = new TuxIconView(context, null, 0, 6, null);
            LinearLayout.LayoutParams verifyParams = new LinearLayout.LayoutParams(-2, -2);
            verifyParams.gravity = Gravity.CENTER;
            verifyParams.setMarginStart(DimenUtils.toPixels(DpConverter.toDpValue(3)));
            ViewUtils.applyIconLayoutParams(verifyIcon, verifyParams);

            TuxIconParams iconParams = new TuxIconParams();
            iconParams.iconRes = R.raw.icon_color_verified_badge;
            iconParams.width = DimenUtils.toPixels(DpConverter.toDpValue(10));
            iconParams.height = DimenUtils.toPixels(DpConverter.toDpValue(10));
            verifyIcon.setTuxIcon(iconParams);
            ViewUtils.setViewVisibility(verifyIcon, View.GONE);

            this.verifyBadge = verifyIcon;
            this.scaleContentLayout.addView(verifyIcon);
        }

        addView(linearLayout);
    }
}
