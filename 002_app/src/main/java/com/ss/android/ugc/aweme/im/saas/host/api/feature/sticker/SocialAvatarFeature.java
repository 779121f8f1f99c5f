/*
 * Declares the avatar feature registered as "social_avatar". It answers whether avatars are
 * enabled, available, visible or created, and whether a given user owns or may use one. It also
 * loads avatars into views, handles clicks, sends avatar stickers and lists emojis, with the
 * behaviour supplied by SocialAvatarFeatureImpl.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker;

import app.AvatarAnimationConfig;
import app.AvatarEntry;
import app.ui.AvatarView2;
import app.ui.CellState;
import app.ui.ChatSourceProvider;
import app.ContinuationX;
import app.HostActivity;
import app.ui.ImageLoadListener;
import app.SocialAvatarFeatureCompanion;
import app.StickerSendTarget;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;

import java.util.List;

@Feature(id = "social_avatar", name = "Social Avatar")
public interface SocialAvatarFeature {
    List<Emoji> getEmojis();
    CellState getAvatarConfig(AvatarAnimationConfig chat);
    void sendAvatarSticker(StickerSendTarget container, String author);
    boolean isAvatarEnabled();
    String getAvatarUrl(String resId);
    boolean isAvatarAvailable();
    boolean isAvatarOwner(User model);
    boolean isAvatarVisible();
    /**
     * configType is a boxed Integer, so null can be passed; the signature does not say how null is
     * handled.
     */
    int getAvatarStatus(User user, Integer configType);
    void onAvatarClicked(HostActivity activity);
    float getAvatarScale(ChatSourceProvider source);
    AvatarEntry getAvatarEntry();
    /**
     * The String result comes through $completion, and the Object return carries no type of its
     * own.
     */
    Object fetchAvatarInfo(String from, ContinuationX<? super String> $completion);
    void loadAvatar(int size, AvatarView2 target, ImageLoadListener callback);
    boolean isAvatarCreated();
    boolean canUseAvatar(User user);

    /**
     * Implicitly static and final, so it is one shared constant for every implementation.
     */
    SocialAvatarFeatureCompanion companion = SocialAvatarFeatureCompanion.INSTANCE;
}
