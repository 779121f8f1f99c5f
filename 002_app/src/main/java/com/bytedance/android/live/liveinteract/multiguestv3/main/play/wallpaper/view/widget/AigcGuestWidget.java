/*
 * Guest-side wallpaper widget. On create it gets the guest view model from the shared widget store
 * through a data-channel factory, starts a coroutine in its lifecycle scope, and registers the
 * model's banner-ready observer on "multi_guest_banner_ready". onDestroy unregisters that
 * observer. It also supplies a DialogManager, built lazily or on first request depending on a
 * feature flag read once in the constructor.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget;

import app.CoroutineLauncher;
import app.CoroutineTask;
import app.DataChannelFactory;
import app.DialogManagerInitializer;
import app.EventBus5;
import app.ui.FeatureFlags52;
import app.LazyFactory;
import app.LazyValue;
import app.WidgetContext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.DialogManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

public final class AigcGuestWidget extends BaseAigcWidget {
    /**
     * Read once at construction, so later changes to the flag don't switch this instance's mode. A
     * negative value selects the lazy holder.
     */
    public final int dialogManagerFlag;
    public DialogManager dialogManager;
    public final MultiGuestSharedBgGuestViewModel sharedBgViewModel;
    public AigcWallpaperGuestViewModel guestViewModel;
    /**
     * Non-null only when dialogManagerFlag is negative, and getDialogManager reads it only in that
     * case.
     */
    public final LazyValue dialogManagerLazy;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Because the owner is the shared WidgetContext store, other code that asks the same owner
        // for this class gets the same instance.
        this.guestViewModel = new ViewModelProvider(WidgetContext.viewModelStoreOwner, new DataChannelFactory(this.dataChannel)).get(AigcWallpaperGuestViewModel.class);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineTask(this, null), 3);
        BaseAigcWallpaperViewModel model = this.guestViewModel;
        if (model != null) {
            // The same observer object, taken from guestViewModel.stateHolder, must be passed to
            // unregister in onDestroy, or it stays registered after the widget is gone.
            EventBus5.register("multi_guest_banner_ready", model.stateHolder.bannerReadyObserver);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BaseAigcWallpaperViewModel model = this.guestViewModel;
        if (model != null) {
            EventBus5.unregister("multi_guest_banner_ready", model.stateHolder.bannerReadyObserver);
        }
    }

    public AigcGuestWidget(MultiGuestSharedBgGuestViewModel sharedBgViewModel) {
        super();
        this.sharedBgViewModel = sharedBgViewModel;
        this.dialogManagerFlag = FeatureFlags52.dialogManagerMode;
        this.dialogManagerLazy = ((this.dialogManagerFlag < 0) ? LazyFactory.create(new DialogManagerInitializer(this)) : null);
    }

    /**
     * Example: flag -1 returns the value built by DialogManagerInitializer; flag 0 creates a
     * DialogManager on this widget's lifecycle on the first call and returns that cached one
     * afterwards.
     */
    public final DialogManager getDialogManager() {
        if (this.dialogManagerFlag < 0) {
            return (DialogManager) this.dialogManagerLazy.getValue();
        } else {
            DialogManager manager = this.dialogManager;
            if (manager == null) {
                manager = new DialogManager(this.getLifecycle());
                this.dialogManager = manager;
            }
            return manager;
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
