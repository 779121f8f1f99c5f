/*
 * Shows a warning popup, instead of an in-view mask, when AwemeDisplayUtils reports the bound
 * item's Aweme as photosensitive. onTryShow hands the warning to PopupManager with a
 * PhotosensitivePopupListener holding this assem. As a LifecycleAwareHost it also answers host
 * questions: isReady needs a found host and a lifecycle at least CREATED, and createHostParams
 * builds a PopupContext from the host and fragment. onViewCreated subscribes a MaskEventHandler to
 * the view model's mask events, while the hide and trigger callbacks only log through MaskTracer.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.mask.photosensitive;

import app.ui.AwemeDisplayUtils;
import app.ui.Dismissable;
import app.ui.FragmentUtils3;
import app.ui.HostActivity;
import app.ui.LifecycleAwareHost;
import app.ui.MaskEventConfig;
import app.ui.MaskEventHandler;
import app.ui.MaskTracer;
import app.ui.ParamsHolder;
import app.ui.PhotosensitivePopupListener;
import app.ui.PopupContext;
import app.ui.PopupTag;
import app.ui.SceneIdProvider;
import app.ui.SubscribeHelper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.feed.assem.tns.mask.TUCBaseMaskAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/*
 * Mask for photosensitive videos. The warning itself is shown as a popup
 * through PopupManager when the mask is asked to show.
 */
public final class TUCPhotosensitiveMaskAssem extends TUCBaseMaskAssem<TUCPhotosensitiveMaskAssem> implements LifecycleAwareHost {
    public Integer retryCount;
    public Dismissable dismissCallback;

    public TUCPhotosensitiveMaskAssem() {
        super();
    }

    @Override
    public final void onViewCreated(final View view) {
        super.onViewCreated(view);
        // The view model is read from viewModelLazy here, after the base view setup, and receives
        // mask events through a new MaskEventHandler.
        SubscribeHelper.subscribe(
                this,
                (AssemViewModel)this.viewModelLazy.getValue(),
                MaskEventConfig.INSTANCE,
                null,
                new MaskEventHandler(),
                6);
        MaskTracer.log("photosensitive_mask", "onViewCreated");
    }

    @Override
    public final boolean isSkippable() {
        // False keeps this mask from being skipped.
        return false;
    }

    @Override
    public final void onTryHide() {
        MaskTracer.log("photosensitive_mask", "tryHide");
    }

    @Override
    public final void onTryShow() {
        // Showing is left entirely to PopupManager under this popup key and trigger tag; this
        // method makes nothing in the content view visible.
        PopupManager.tryShow(
                new PhotosensitivePopupListener(this),
                "disturbing_sticker_warning_popup",
                new PopupTag("disturbing_sticker_warning_feed_trigger"));
    }

    @Override
    public final boolean shouldShowMask() {
        ParamsHolder holder = this.contentHolder;
        // A null contentHolder makes the cast yield null, and getAweme then throws, so this needs
        // bound params.
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
        return AwemeDisplayUtils.isPhotosensitive(aweme);
    }

    @Override
    public final void onTriggerShow() {
        MaskTracer.log("photosensitive_mask", "triggerShow");
    }

    @Override
    public final boolean isReady() {
        // Ready only once a host exists and the lifecycle has reached CREATED
        if (FragmentUtils3.findHost(this) != null) {
            // isAtLeast(CREATED) is true for CREATED, STARTED and RESUMED, and false before
            // creation or after destruction.
            return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        }
        return false;
    }

    @Override
    public final PopupContext createHostParams() {
        HostActivity host = FragmentUtils3.findHost(this);
        // Both the host and the fragment must be found; if either is missing there is no
        // PopupContext and null is returned.
        if (host == null) {
            return null;
        }

        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment == null) {
            return null;
        }

        return new PopupContext(host, fragment, null);
    }

    @Override
    public final String getSceneId() {
        // The scene id is resolved from this assem by SceneIdProvider.
        return SceneIdProvider.resolve(this);
    }
}
