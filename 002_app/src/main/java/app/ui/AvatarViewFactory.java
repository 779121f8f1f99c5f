/*
 * Builds the preview tile for one avatar and sets its action area from the avatar ability's shared
 * state. createAvatarView finds the ability through the data channel, skips status 1 avatars,
 * inflates the tile, then either shows progress with a live observer for the avatar being
 * processed or a static action through applyState. AvatarStateObserver reuses applyState on
 * failure, and its icon click switches back to the progress display.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarViewFactory {
    public static String panelKey = "";

    public static String getPanelKey() {
        // An empty key falls back to "apply_panel"; any non-empty value put in the static field is
        // returned unchanged.
        return panelKey.isEmpty() ? "apply_panel" : panelKey;
    }

    public static View createAvatarView(Avatar avatar, Context context, DataChannel dataChannel) {
        // A null context yields no view; callers must also handle the null returned for status 1
        // below.
        if (context == null) {
            return null;
        }

        // 获取 AvatarBusinessAbility 和 StylizeCallback
        AbilityHost abilityHost;
        BusinessAbility ability;
        // Without a channel or a registered ToolbarEventSource host, ability and callback stay
        // null and the tile is built with no state.
        if (dataChannel != null && (abilityHost = (AbilityHost) dataChannel.get(ToolbarEventSource.class)) != null) {
            ability = AbilityResolver4.resolve(abilityHost, IAvatarBusinessAbility.class, null);
        } else {
            ability = null;
        }
        IAvatarBusinessAbility avatarAbility = (IAvatarBusinessAbility) ability;
        StylizeCallback callback = avatarAbility != null ? avatarAbility.getAvatarState() : null;

        // Status 1 avatars never get a tile; if one is also the active avatar, the ability is
        // asked to refresh its avatars.
        if (avatar.status == 1) {
            // 状态为 1 且与当前头像一致时刷新
            if (callback != null) {
                Long activeId = callback.activeAvatarId;
                if (activeId != null && avatar.avatarId == activeId.longValue() && avatarAbility != null) {
                    avatarAbility.refreshAvatars();
                }
            }
            return null; // 放弃创建
        }

        View view = ViewUtils.inflateView(R.layout.g7k, ViewUtils.getLayoutInflater(context), null);
        view.setBackground(null); // 移除设置的背景

        // 设置 backgroundImage
        View backgroundImage = view.findViewById(R.id.bp1);
        if (backgroundImage != null) {
            ViewVisibility.setVisibility(0, backgroundImage);
        }

        // 设置前景图区域
        View avatarImage = view.findViewById(R.id.bm7);
        if (avatarImage != null) {
            ViewVisibility.setVisibility(0, avatarImage); // 使前景图显示
            ImageLoader3.with().load(avatar.image).into(avatarImage); // 加载图片
        }

        // 显示颜色层
        View colorLayer = view.findViewById(R.id.bm8);
        if (colorLayer != null) {
            ViewVisibility.setVisibility(0, colorLayer);
        }

        // 获取各个视图
        StyledTextView statusText = view.findViewById(R.id.bp3);
        ProgressView6 progressBar = view.findViewById(R.id.bp2);
        LiveIconView actionIcon = view.findViewById(R.id.bp0);
        StyledTextView actionText = view.findViewById(R.id.bp4);

        // 当前头像正在处理中时显示进度
        if (callback != null && callback.activeAvatarId != null
                && callback.activeAvatarId.longValue() == avatar.avatarId) {
            if (actionText != null) {
                ViewVisibility.setVisibility(0, actionText);
                actionText.setText(ResourceUtils.getString(2131854635));
            }
            ViewVisibility.setVisibility(0, statusText);
            if (progressBar != null) {
                ViewVisibility.setVisibility(0, progressBar);
                progressBar.setProgress(0);
                progressBar.setMaxProgress(100);
                progressBar.setProgressColor(-1); // 白色
                progressBar.setCircleWidth((int) ResourceUtils.dpToPx(3));
            }

            // 添加视图附加监听器
            view.addOnAttachStateChangeListener(new AvatarAttachListener(
                    dataChannel, progressBar, statusText, actionIcon, actionText, callback
            ));
        } else {
            applyState(statusText, progressBar, actionIcon, actionText, callback, false, avatar.status == 3);
        }

        return view;
    }

    public static void applyState(
            StyledTextView statusText,
            ProgressView6 progressBar,
            LiveIconView actionIcon,
            StyledTextView actionText,
            StylizeCallback callback,
            boolean isFailed,
            boolean isVipOnly
    ) {
        // 重置视图状态
        if (statusText != null) ViewHider2.hide(statusText);
        if (progressBar != null) ViewHider2.hide(progressBar);

        // 根据状态设置视图
        if (actionIcon != null) {
            ViewVisibility.setVisibility(0, actionIcon);
            actionIcon.setIcon(ColorUtils3.resolveDrawable(
                    isFailed ? R.attr.csi : R.attr.dr5, actionIcon.getContext()
            ));
            // A later click on the icon re-shows status and progress and hides the icon and text,
            // undoing this method when a retry is allowed.
            ViewUtils.setClickAction(actionIcon, new AvatarClickListener2(
                    callback, statusText, progressBar, actionIcon, actionText
            ));
        }

        if (actionText != null) {
            ViewVisibility.setVisibility(0, actionText);
            // Only isFailed false with isVipOnly true picks the 2131854638 string; the other cases
            // use 2131854639, so isFailed alone changes only the icon.
            actionText.setText(isFailed ? ResourceUtils.getString(2131854639) :
                    (isVipOnly ? ResourceUtils.getString(2131854638) : ResourceUtils.getString(2131854639)));
        }
    }
}
