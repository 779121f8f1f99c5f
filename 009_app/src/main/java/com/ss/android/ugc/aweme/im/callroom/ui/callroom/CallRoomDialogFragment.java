/*
 * Shows the call room as a full-screen dialog fragment. onCreateDialog builds the window and, on
 * API 33 and above, registers a back callback that onDismiss later unregisters. onCreateView
 * inflates the layout and attaches lifecycle and view-model owners to it, and onStart marks the
 * dialog visible, makes the system bars transparent and repeats the owner setup on the decor view.
 * onViewCreated draws a blurred avatar background, then looks up the call components registered
 * for the client_session_id argument. If those components exist, it loads the assembler and,
 * unless the arguments mark a restore, asks the facade to enter the room. The call user and avatar
 * come from lazy delegates when cacheMode is negative, and otherwise from fields filled on first
 * read.
 */
package com.ss.android.ugc.aweme.im.callroom.ui.callroom;

import common.AbilityBinder;
import common.AbilityHelper;
import common.AbilityLoadListener;
import common.AbilityScopeChecker;
import common.AbilityScopeHost;
import common.ActivityHost;
import common.ActivityHostBinder;
import common.ArgumentCacheSetting;
import common.AssemLoader;
import common.AvatarUrlMapper;
import common.BackInvokedCallback;
import app.ui.BlurPostprocessor;
import app.ui.CallComponentsRegistry;
import app.ui.CallDialogBuilderProvider;
import app.ui.CallRoomAssemblerInit;
import common.CallRoomDialog;
import app.ui.CallRoomDialogFactory;
import app.ui.CallRoomEnterParamsFactory;
import app.ui.CallUserArgumentProvider;
import app.ui.CallUserAvatarProvider;
import common.DialogVisibility;
import common.DialogWindowHelper;
import common.HostActivity;
import common.ImageCacheStrategy;
import common.ImageLoader;
import common.ImageRequest;
import common.ImageScaleType;
import common.ImmersionBarFactory;
import common.LazyFactory;
import common.LazyValue;
import common.ResultFailure;
import common.ResultWrapper;
import app.ui.StickerSpace;
import common.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.CallRoomScope;
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Binding and unbinding of abilities go through AbilityHelper, and both the scope list and the
 * parent scope list contain only CallRoomScope.
 */
public final class CallRoomDialogFragment extends GlobalHookDialogFragment implements AbilityScopeHost, AbilityBinder {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywyJCk+JiA+HELIOSZjAlZywyJCk+JiA+ZgYtJSMBJyohDSYyJCorDz0yLygpJzs=";

    /**
     * Shared static reference that onDismiss and onDestroy compare with this instance; only the
     * fragment it points to resets the visibility flag on dismiss.
     */
    public static CallRoomDialogFragment currentInstance;
    /**
     * Avatar cached by onViewCreated when cacheMode is not negative; it stays null in lazy mode.
     */
    public UrlModel avatar;
    /**
     * Holds the call_user argument that getCallUser caches when cacheMode is not negative.
     */
    public CallUser callUser;
    /**
     * Holds the back callback registered in onCreateDialog on API 33 and above; onDismiss checks
     * that it is an OnBackInvokedCallback, unregisters it and then sets it to null.
     */
    public Object backCallback;
    // A negative mode reads arguments through lazy delegates; otherwise they are cached in fields on first access.
    public final int cacheMode = ArgumentCacheSetting.CACHE_MODE;
    /**
     * Supplies the value that getContext returns, so onCreateDialog and the inflater clone in
     * onCreateView both get the context built by CallDialogBuilderProvider.
     */
    public final LazyValue contextLazy = LazyFactory.create(new CallDialogBuilderProvider(this));
    /**
     * Created only when cacheMode is negative and null otherwise, so the field path must never
     * touch it in that mode; the avatar delegate below follows the same rule.
     */
    public final LazyValue callUserLazy = cacheMode < 0 ? LazyFactory.create(new CallUserArgumentProvider(this)) : null;
    public final LazyValue avatarLazy = cacheMode < 0 ? LazyFactory.create(new CallUserAvatarProvider(this)) : null;

    static {
        new CallRoomDialogFactory();
    }

    @Override
    public final void bindAbility(Object obj, Class cls) {
        AbilityHelper.bind(this, obj, cls);
    }

    /**
     * Checks that the enclosing scopes include CallRoomScope.
     */
    public final void checkParentScope() {
        AbilityScopeChecker.check(this, new Class[]{CallRoomScope.class});
    }

    @Override
    public final Object getAbility(Class cls) {
        return null;
    }

    @Override
    public final Context getContext() {
        // Replaces the fragment's context with the value of contextLazy for every caller of
        // getContext in this class.
        return (Context) contextLazy.getValue();
    }

    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(CallRoomScope.class);
        return arrayList;
    }

    public final List getScopes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(CallRoomScope.class);
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Attaches the ability scope before super.onCreate, so it is already in place when the
        // base class runs its creation steps.
        AbilityScopeChecker.attach(this);
        super.onCreate(bundle);
    }

    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        Dialog callRoomDialog = new CallRoomDialog(this, context);
        Window window = callRoomDialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window.setLayout(-1, -1);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = 2080899073;
            }
        }
        // OnBackInvokedDispatcher exists only from API 33; the callback is kept in backCallback so
        // that onDismiss can unregister this same instance.
        if (Build.VERSION.SDK_INT >= 33) {
            Window window2 = callRoomDialog.getWindow();
            if (window2 != null) {
                OnBackInvokedDispatcher onBackInvokedDispatcher = window2.getOnBackInvokedDispatcher();
                if (onBackInvokedDispatcher != null) {
                    BackInvokedCallback backInvokedCallback = new BackInvokedCallback(this);
                    // The first argument is the callback priority, and the dispatcher calls higher
                    // priorities first.
                    onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallback);
                    this.backCallback = backInvokedCallback;
                }
            }
        }
        Window window3 = callRoomDialog.getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            if (decorView != null) {
                decorView.setTag(2131397806, this);
            }
        }
        // DialogWindowHelper adjusts the dialog last, after the window layout, the back callback
        // and the decor tag are set.
        DialogWindowHelper.applyTo(callRoomDialog);
        return callRoomDialog;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with an inflater cloned to getContext(), so the layout resolves against that
        // context. A non-View result becomes null, and the method then returns null without
        // attaching any owners.
        Object obj = ViewUtils.inflate(layoutInflater.cloneInContext(getContext()), 2080702484, viewGroup, false);
        if (!(obj instanceof View)) {
            obj = null;
        }
        View view2 = (View) obj;
        try {
            if (view2 != null) {
                // Sets the view lifecycle owner and this fragment as the view-model store owner on
                // the root, so child views can find them through the view tree.
                ViewTreeLifecycleOwner.set(view2, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view2, this);
                view2.setTag(2131401996, this);
                HostActivity activity = getActivity();
                // Passes the activity only if it implements ActivityHost, and null otherwise.
                ActivityHostBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            // Any throwable from the owner setup is caught and wrapped instead of being thrown,
            // and both paths return the inflated view.
            ResultWrapper.constructor_impl(Unit.INSTANCE);
            return view2;
        } catch (Throwable th) {
            ResultWrapper.constructor_impl(new ResultFailure(th));
            return view2;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so another instance stored
        // there is kept.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Unregisters the back callback from the dispatcher of the dialog's current window.
        // backCallback is set to null even when the dialog or window is already gone.
        if (Build.VERSION.SDK_INT >= 33) {
            Object obj = this.backCallback;
            if (obj instanceof OnBackInvokedCallback) {
                OnBackInvokedCallback onBackInvokedCallback = (OnBackInvokedCallback) obj;
                if (onBackInvokedCallback != null) {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            OnBackInvokedDispatcher onBackInvokedDispatcher = window.getOnBackInvokedDispatcher();
                            if (onBackInvokedDispatcher != null) {
                                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
                            }
                        }
                    }
                    this.backCallback = null;
                }
            }
        }
        // The visibility flag goes back to false only when this fragment is the current instance,
        // so dismissing any other instance leaves it as it is.
        if (currentInstance == this) {
            DialogVisibility.setVisible(false);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sets the visibility flag on every start; onDismiss resets it for the current instance.
        DialogVisibility.setVisible(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1024 is FLAG_FULLSCREEN; clearing it lets the system bars appear, and the
                // immersion bar setup below then makes them transparent.
                window.clearFlags(1024);
            }
        }
        // Draws content behind transparent status and navigation bars (fitsSystemWindows false),
        // with the dark-font option turned off.
        TuxImmersionBar create = ImmersionBarFactory.create(this, false);
        create.config.transparentStatusBar();
        create.config.transparentNavigationBar();
        create.config.fitsSystemWindows(false);
        create.setDarkFont(false, false);
        create.apply();
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    // Repeats the owner setup from onCreateView on the decor view, here with the
                    // fragment itself as lifecycle owner, so views attached directly to the dialog
                    // window can also find these owners.
                    ViewTreeLifecycleOwner.set(decorView, this);
                    ViewTreeViewModelStoreOwner.set(decorView, this);
                    decorView.setTag(2131401996, this);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        UrlModel urlModel;
        StickerSpace space;
        super.onViewCreated(view, bundle);
        // In negative cache mode the avatar comes from the delegate. Otherwise it comes from the
        // cached field, which is filled from getCallUser on first use. A missing call user gives
        // null, and null skips the background image.
        if (this.cacheMode < 0) {
            urlModel = (UrlModel) this.avatarLazy.getValue();
        } else {
            urlModel = this.avatar;
            if (urlModel == null) {
                CallUser callUser2 = getCallUser();
                if (callUser2 != null) {
                    urlModel = callUser2.avatar;
                } else {
                    urlModel = null;
                }
                this.avatar = urlModel;
            }
        }
        if (urlModel != null) {
            SmartImageView smartImageView = (SmartImageView) view.findViewById(2131364712);
            // Builds a blurred, centre-cropped image request for the avatar. The fields set after
            // into() still apply, because the request only starts in ViewUtils.loadImage.
            ImageRequest load = ImageLoader.load(AvatarUrlMapper.map(urlModel));
            load.into(smartImageView);
            load.cacheStrategy = ImageCacheStrategy.CUSTOM;
            space = StickerSpace.DM_AVATAR;
            load.space = space.getSpace();
            load.postprocessor = new BlurPostprocessor(20, 3, 0);
            load.scaleType = ImageScaleType.CENTER_CROP;
            ViewUtils.loadImage(load);
        }
        // A missing enter_from or conversation_id becomes an empty string. A room_info that is
        // missing or of another type becomes a RoomInfo with four empty strings.
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("enter_from");
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        Bundle arguments2 = getArguments();
        String str2 = "";
        if (arguments2 != null) {
            String string = arguments2.getString("conversation_id");
            if (string != null) {
                str2 = string;
            }
        }
        Bundle arguments3 = getArguments();
        Serializable serializable;
        if (arguments3 != null) {
            serializable = arguments3.getSerializable("room_info");
        } else {
            serializable = null;
        }
        RoomInfo roomInfo = serializable instanceof RoomInfo ? (RoomInfo) serializable : null;
        if (roomInfo == null) {
            roomInfo = new RoomInfo("", "", "", "");
        }
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            // If client_session_id is missing, or no components are registered for it, nothing is
            // assembled and no room is entered.
            String string2 = arguments4.getString("client_session_id");
            if (string2 != null) {
                CallComponents componentsOrNull;
                // The shared registry map is read while holding CallComponentsRegistry.lock.
                synchronized (CallComponentsRegistry.lock) {
                    componentsOrNull = (CallComponents) ((LinkedHashMap) CallComponentsRegistry.componentsBySessionId).get(string2);
                }
                if (componentsOrNull != null) {
                    // Hands room info, conversation id, enter_from, session id and components to
                    // the assembler init.
                    AssemLoader.load(this, false, null, new CallRoomAssemblerInit(this, roomInfo, str2, str, string2, componentsOrNull), 3);
                    Bundle arguments5 = getArguments();
                    // getBoolean defaults to false, so enterRoom runs when is_restore is false or
                    // absent; restored instances only reassemble.
                    if (arguments5 != null && true == !arguments5.getBoolean("is_restore")) {
                        String userId = "";
                        // The user id falls back to an empty string when there is no call user or
                        // its userId is null.
                        CallUser callUser3 = getCallUser();
                        if (callUser3 != null) {
                            String str3 = callUser3.userId;
                            if (str3 != null) {
                                userId = str3;
                            }
                        }
                        componentsOrNull.getFacade().enterRoom(new CallRoomEnterParamsFactory(str, this, string2, roomInfo, userId, str2));
                    }
                }
            }
        }
    }

    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final void unbindAbility(Object obj, Class cls) {
        AbilityHelper.unbind(this, obj, cls);
    }

    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    /**
     * Returns the call_user parcelable, from the delegate in negative cache mode or from the
     * cached field otherwise. The result can be null, and a null result makes the next call read
     * the arguments again.
     */
    public final CallUser getCallUser() {
        if (this.cacheMode < 0) {
            return (CallUser) this.callUserLazy.getValue();
        }
        CallUser callUser3 = this.callUser;
        if (callUser3 == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                callUser3 = (CallUser) arguments.getParcelable("call_user");
            } else {
                callUser3 = null;
            }
            this.callUser = callUser3;
        }
        return callUser3;
    }
}
