/*
 * Chooses how PDP views are inflated and prepared, based on the inflater optimization experiment.
 * With the experiment on, inflation goes through the inflater held by PdpPopupLauncher, and
 * preparation shows that popup. With it off, prefetch views use the prefetch inflater, other views
 * use plain inflation, and preparation prefetches layouts.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpInflaterOptExperiment;

public final class PdpViewInflater {

    public static final PdpViewInflater INSTANCE = new PdpViewInflater();

    public static View inflateView(int layoutResId, Context context, ViewGroup parent, boolean attachToRoot, boolean isPrefetchView) {
        if (EcSeaPdpInflaterOptExperiment.enabled) {
            // The lazily held popup manager value is cast to PdpInflater, so that value must
            // implement it.
            PdpInflater inflater = (PdpInflater) PdpPopupLauncher.popupManager.getValue();
            return inflater.inflate(context, layoutResId, parent, attachToRoot);
        } else if (isPrefetchView) {
            return LayoutPrefetchInflater.inflate(context, layoutResId, parent, attachToRoot);
        } else {
            return ViewUtils.inflate(ViewUtils.getInflater(context), layoutResId, parent, attachToRoot);
        }
    }

    public static void prepareActivity(Activity activity, boolean activityActive, boolean activityLeaved) {
        if (EcSeaPdpInflaterOptExperiment.enabled) {
            // In preload mode the popup is shown unless the activity was left. Otherwise it is
            // shown for an inactive activity, or an active one that was left; an active activity
            // that was not left does nothing.
            if (EcSeaPdpInflaterOptExperiment.preloadMode) {
                if (!activityLeaved) {
                    PdpPopupLauncher.showPopup(activity, activityActive, true);
                }
            } else if (!activityActive) {
                PdpPopupLauncher.showPopup(activity, false, false);
            } else if (activityLeaved) {
                PdpPopupLauncher.showPopup(activity, true, false);
            }
        } else if (!activityActive) {
            LayoutPrefetcher.prefetchLayouts(activity);
        } else if (activityLeaved) {
            LayoutPrefetcher.prefetchLayouts(activity);
        }
    }
}
