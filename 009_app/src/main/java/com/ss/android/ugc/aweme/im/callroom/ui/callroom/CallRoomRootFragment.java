/*
 * Shows the call room as a plain fragment rather than a dialog. onCreateView inflates the same
 * layout id the dialog uses and attaches view-tree owners. onViewCreated takes the client session
 * id from the session_info argument and looks up the call components registered for it. With those
 * components it draws a blurred avatar, loads the components assembler and, for an incoming
 * session, dispatches a CallkitAnswerAction through the facade. Every argument getter reads
 * through a lazy delegate when cacheMode is negative, and otherwise caches its first read in a
 * field.
 */
package com.ss.android.ugc.aweme.im.callroom.ui.callroom;

import common.AbilityBinder;
import common.AbilityScopeChecker;
import common.ActivityHost;
import common.ActivityHostBinder;
import common.ArgumentCacheSetting;
import common.AssemLoader;
import common.AvatarUrlMapper;
import app.ui.BlurPostprocessor;
import app.ui.CallComponentsRegistry;
import common.CallkitAnswerAction;
import common.HostActivity;
import common.ImageCacheStrategy;
import common.ImageLoader;
import common.ImageRequest;
import common.ImageScaleType;
import common.LazyFactory;
import common.LazyValue;
import app.ui.PlaygroundSettingsInit;
import common.ResultFailure;
import common.ResultWrapper;
import app.ui.RootCallUserGetter;
import app.ui.RootComponentsAssemblerInit;
import app.ui.RootConversationIdGetter;
import app.ui.RootEnterFromGetter;
import app.ui.RootFromCallkitAnswerGetter;
import app.ui.RootRoomInfoGetter;
import app.ui.RootRtcInfoGetter;
import app.ui.RootSessionInfoGetter;
import app.ui.StickerSpace;
import common.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SAFTikTokFragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.CallRoomScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * CallRoomScope is the only parent scope, and checkParentScope checks that it is present.
 */
public final class CallRoomRootFragment extends SAFTikTokFragment implements AbilityBinder {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywyJCk+JiHELIOSA+ZjAlZywyJCk+JiA+ZgYtJSMBJyohGyA8PAM+KCg+LSs4";

    // A negative mode reads arguments through lazy delegates; otherwise they are cached in fields on first access.
    public final int cacheMode = ArgumentCacheSetting.CACHE_MODE;
    public final LazyValue callUserLazy;
    public final LazyValue conversationIdLazy;
    public final LazyValue roomInfoLazy;
    public final LazyValue rtcInfoLazy;
    public final LazyValue sessionInfoLazy;
    public final LazyValue enterFromLazy;

    public final LazyValue fromCallkitAnswerLazy;

    public String conversationId;

    public CallUser callUser;
    public CallkitSessionInfo sessionInfo;
    public RoomInfo roomInfo;
    public RtcInfo rtcInfo;
    public Boolean restoreFlag;
    public String pendingText;

    /**
     * Creates all seven lazy delegates only when cacheMode is negative. With any other mode every
     * delegate is null, and each getter must use its field path.
     */
    public CallRoomRootFragment() {
        MS(new PlaygroundSettingsInit());
        this.callUserLazy = cacheMode < 0 ? LazyFactory.create(new RootCallUserGetter(this)) : null;
        this.conversationIdLazy = cacheMode < 0 ? LazyFactory.create(new RootConversationIdGetter(this)) : null;
        this.roomInfoLazy = cacheMode < 0 ? LazyFactory.create(new RootRoomInfoGetter(this)) : null;
        this.rtcInfoLazy = cacheMode < 0 ? LazyFactory.create(new RootRtcInfoGetter(this)) : null;
        this.sessionInfoLazy = cacheMode < 0 ? LazyFactory.create(new RootSessionInfoGetter(this)) : null;
        this.enterFromLazy = cacheMode < 0 ? LazyFactory.create(new RootEnterFromGetter(this)) : null;
        this.fromCallkitAnswerLazy = cacheMode < 0 ? LazyFactory.create(new RootFromCallkitAnswerGetter(this)) : null;
    }

    /**
     * A call_user that is missing, or a Bundle that is missing, is replaced by CallUser(null, "",
     * "Unknown") and cached, so the field path never returns null. onViewCreated reads .avatar
     * from this result without a null check.
     */
    public final CallUser getCallUser() {
        CallUser callUser2;
        if (this.cacheMode < 0) {
            return (CallUser) this.callUserLazy.getValue();
        }
        CallUser callUser3 = this.callUser;
        if (callUser3 == null) {
            Bundle arguments = getArguments();
            if (arguments == null || (callUser2 = (CallUser) arguments.getParcelable("call_user")) == null) {
                callUser2 = new CallUser(null, "", "Unknown");
            }
            this.callUser = callUser2;
            callUser3 = callUser2;
        }
        return callUser3;
    }

    /**
     * Can return null, and since null also means "not read yet", a missing session_info is read
     * from the arguments again on each call.
     */
    public final CallkitSessionInfo getSessionInfo() {
        CallkitSessionInfo callkitSessionInfo;
        if (this.cacheMode < 0) {
            return (CallkitSessionInfo) this.sessionInfoLazy.getValue();
        }
        CallkitSessionInfo callkitSessionInfo2 = this.sessionInfo;
        if (callkitSessionInfo2 == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                callkitSessionInfo = (CallkitSessionInfo) arguments.getParcelable("session_info");
            } else {
                callkitSessionInfo = null;
            }
            this.sessionInfo = callkitSessionInfo;
            callkitSessionInfo2 = callkitSessionInfo;
        }
        return callkitSessionInfo2;
    }

    public final void checkParentScope() {
        AbilityScopeChecker.check(this, new Class[]{CallRoomScope.class});
    }

    /**
     * A missing conversation_id is cached as an empty string, so later calls no longer touch the
     * Bundle.
     */
    public final String getConversationId() {
        if (this.cacheMode < 0) {
            return (String) this.conversationIdLazy.getValue();
        }
        String str2 = this.conversationId;
        if (str2 == null) {
            Bundle arguments = getArguments();
            if (arguments == null || (str2 = arguments.getString("conversation_id")) == null) {
                str2 = "";
            }
            this.conversationId = str2;
        }
        return str2;
    }

    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(CallRoomScope.class);
        return arrayList;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with the inflater as passed in, whereas the dialog clones its inflater to its
        // own context.
        Object obj = ViewUtils.inflate(layoutInflater, 2080702484, viewGroup, false);
        if (!(obj instanceof View)) {
            obj = null;
        }
        View view3 = (View) obj;
        try {
            if (view3 != null) {
                ViewTreeLifecycleOwner.set(view3, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view3, this);
                view3.setTag(2131401996, this);
                HostActivity activity = getActivity();
                ActivityHostBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            ResultWrapper.constructor_impl(Unit.INSTANCE);
            return view3;
        } catch (Throwable th) {
            ResultWrapper.constructor_impl(new ResultFailure(th));
            return view3;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        StickerSpace space;
        super.onViewCreated(view, bundle);
        // With no session info, no client session id, or no components for that id, the method
        // returns before the avatar and assembler are set up, and the inflated layout stays as it
        // is.
        CallkitSessionInfo sessionInfo2 = getSessionInfo();
        if (sessionInfo2 != null) {
            String str = sessionInfo2.clientSessionId;
            if (str != null) {
                CallComponents components;
                // The shared registry map is read while holding its lock, as the dialog also does.
                synchronized (CallComponentsRegistry.lock) {
                    components = (CallComponents) ((LinkedHashMap) CallComponentsRegistry.componentsBySessionId).get(str);
                }
                if (components == null) {
                    return;
                }
                UrlModel urlModel = getCallUser().avatar;
                // A null avatar skips the blurred background, and assembly still goes ahead.
                if (urlModel != null) {
                    SmartImageView smartImageView = (SmartImageView) view.findViewById(2131364712);
                    ImageRequest load = ImageLoader.load(AvatarUrlMapper.map(urlModel));
                    load.into(smartImageView);
                    load.cacheStrategy = ImageCacheStrategy.CUSTOM;
                    space = StickerSpace.DM_AVATAR;
                    load.space = space.getSpace();
                    load.postprocessor = new BlurPostprocessor(20, 3, 0);
                    load.scaleType = ImageScaleType.CENTER_CROP;
                    ViewUtils.loadImage(load);
                }
                // The assembler loads before any answer action is sent, so the action is always
                // dispatched after the components are assembled.
                AssemLoader.load(this, false, null, new RootComponentsAssemblerInit(this, str, components), 3);
                CallkitSessionInfo sessionInfo3 = getSessionInfo();
                // Reads the session info again; in field mode this returns the cached value, and
                // the action is dispatched only when isIncoming is true.
                if (sessionInfo3 != null && true == sessionInfo3.isIncoming) {
                    components.getFacade().dispatchEvent(new CallkitAnswerAction());
                }
            }
        }
    }
}
