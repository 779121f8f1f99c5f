/*
 * Bottom-sheet dialog that introduces a guest's avatar. When the view is created, it wires two
 * icon buttons and shows the guest's nickname in a formatted text. It reveals an action button
 * only when the feature check allows it. If an avatar id is set, it loads that avatar from
 * AvatarTaskManager's cache or, failing that, from the network. The load's subscription is kept in
 * disposables, which onDestroy disposes after the superclass teardown.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar;

import X._03OW;
import X._03Q5;
import X._04Fx;
import X._06vx;

import app.ui.ActionButton3;
import app.ui.AvatarGetSingle;
import app.ui.AvatarTaskManager;
import app.ui.DialogParams2;
import app.ui.ErrorHandler19;
import app.ui.NetworkRequestWrapper;
import app.ui.ResourceUtils;
import app.ui.RightRequestHelper;
import app.ui.ServiceLocator9;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import Y.ActionConsumer3;
import Y.AvatarCallbackHandler;
import app.lambda.ClickListenerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI;
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetReq;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_social_data.Avatar;

public final class MultiGuestAvatarIntroFragment extends MultiGuestAbstractAvatarFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZyI2LCwtZygmLTY4Zy4lKTEtO2EePSk4IAgmLTY4CDkyPCQ+ACEnOioKOy40JSAiPQ==";
    public Long avatarId;
    public User guestUser;
    public boolean skipFeatureCheck;
    public final _03Q5 disposables = new _03Q5();

    @Override
    public final DialogParams2 createParams() {
        DialogParams2 dialogParams2 = new DialogParams2(R.layout.gsq);
        dialogParams2.styleRes = R.style.ahn;
        dialogParams2.gravity = 80;
        dialogParams2.cancelable = true;
        dialogParams2.height = -2;
        dialogParams2.dimAmount = 0.0f;
        return dialogParams2;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The three click listeners differ only by the int tag passed to ClickListenerAdapter.
        super.onViewCreated(view, bundle);
        LiveIconView liveIconView = (LiveIconView) view.findViewById(R.id.m04);
        if (liveIconView != null) {
            ViewUtils.setIconClickListener(liveIconView, new ClickListenerAdapter(this, 1));
        }
        LiveIconView liveIconView2 = (LiveIconView) view.findViewById(R.id.mgq);
        if (liveIconView2 != null) {
            ViewUtils.setIconClickListener(liveIconView2, new ClickListenerAdapter(this, 2));
        }
        TextView textView = (TextView) view.findViewById(R.id.bng);
        if (textView != null) {
            Object[] objArr = new Object[1];
            User user = this.guestUser;
            // With no guest user, the format argument is null.
            objArr[0] = user != null ? user.getNickName() : null;
            textView.setText(ResourceUtils.getString(2131854657, objArr));
        }
        // The button keeps its layout-defined state unless skipFeatureCheck is false and the
        // setting reports the ability; visibility 0 then makes it visible.
        if (!this.skipFeatureCheck && MultiGuestAvatarFeatureSetting.INSTANCE.hasUseAbility()) {
            ActionButton3 actionButton3 = (ActionButton3) view.findViewById(R.id.bne);
            if (actionButton3 != null) {
                ViewVisibility.setVisibility(0, actionButton3);
                ViewUtils.setButtonClickListener(actionButton3, new ClickListenerAdapter(this, 3));
            }
        }
        Long l = this.avatarId;
        if (l != null) {
            long longValue = l.longValue();
            boolean z = AvatarTaskManager.enabled;
            User user2 = this.guestUser;
            // Without a guest user, the owner id sent in the request is 0.
            long id = user2 != null ? user2.getId() : 0L;
            Map<Long, Avatar> map = AvatarTaskManager.avatarCache;
            Long valueOf = Long.valueOf(longValue);
            Avatar avatar = (Avatar) ((LinkedHashMap) map).get(valueOf);
            _06vx avatarObservable;
            // Use the cached avatar if present, otherwise request it
            if (avatar != null) {
                avatarObservable = _06vx.LJII(new AvatarGetSingle<>(avatar));
            } else {
                // This request is built only on a cache miss; the applier and common params come
                // from AvatarTaskManager.
                AvatarGetReq req = new AvatarGetReq();
                req.avatarOwnerUserId = id;
                req.avatarId = longValue;
                req.applier = AvatarTaskManager.getApplier();
                req.common = AvatarTaskManager.getCommonParams();
                // The getClass() call only forces a null check on the locator instance.
                ServiceLocator9.getInstance().getClass();
                // The API result is chained with ErrorHandler19 and an AvatarCallbackHandler
                // tagged 0 before it is wrapped.
                avatarObservable = NetworkRequestWrapper.wrap(((IAvatarAPI) ServiceLocator9.getService(IAvatarAPI.class)).getAvatar(req).LJJIJIIJI(_03OW.LIZ())
                        .LJJ(ErrorHandler19.INSTANCE).LJIILL(new AvatarCallbackHandler(longValue, 0)));
            }
            // Cached and fetched avatars share this path. After the _04Fx.LIZIZ() step, the result
            // goes to an ActionConsumer3 bound to the view, with an AvatarCallbackHandler tagged 1
            // as the second handler. The subscription is added to disposables.
            RightRequestHelper.subscribe(avatarObservable.LJJ(_04Fx.LIZIZ()), this.disposables, new ActionConsumer3(view, 38), new AvatarCallbackHandler(longValue, 1), 24);
        }
    }
}
