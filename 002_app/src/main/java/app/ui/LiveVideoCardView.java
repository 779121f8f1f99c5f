/*
 * Micro mini-window card that shows a live video inside a rounded, bordered container, or a
 * placeholder icon when there is no network. The superclass receives a themed context; bindViews
 * looks up the child views and inserts the media view. The constructor, which null-checks those
 * fields, paints the container background and checks connectivity through an
 * INetworkUtilDependencyService, taken either from a plugin factory or from a service registry
 * depending on a feature flag. Lifecycle hooks post preparation work to the view, release the
 * media controller, and hide the card on recycle.
 */
package app.ui;

import Y.ARunnableS130S0100000_34_I1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;

import online.lihon.tiktok.R;

public final class LiveVideoCardView extends LiveBaseCardView {
    /**
     * Fixed mode returned by getWindowType; every instance reports MICRO.
     */
    public final MiniWindowMode windowType = MiniWindowMode.MICRO;
    public FrameLayout bottomContainer;
    public FrameLayout mediaContainer;
    public TuxIconView placeholderIcon;
    public RadiusLayout videoContentContainer;
    public LinearLayout videoContainer;
    public SmartImageView coverImage;

    public LiveVideoCardView(Context context, AbilityHost abilityHost, MiniWindowSpec windowSpec, CardCallback cardCallback, View view, Lifecycle lifecycle) {
        super(new ContextThemeWrapper(context, R.style.y5), abilityHost, windowSpec, cardCallback, view, lifecycle);

        // The view fields are assigned only in bindViews, so each use here is null-checked in case
        // a view was not found or not yet bound.
        if (videoContainer != null) {
            videoContainer.setBackground(getBackgroundDrawable());
        }

        // The flag selects how the network service is obtained: by the plugin factory, with its
        // creation time and outcome reported, or by registry lookup. Both paths call ensureLoaded
        // first.
        boolean isEnabled = FeatureFlags6.isEnabled();
        IECommerceHostService networkUtilDependencyService;
        if (isEnabled) {
            EcommerceServices.loader.ensureLoaded();
            // The start time is read just before creation, so the report covers only the factory
            // call.
            long startTime = SystemClock.elapsedRealtime();
            networkUtilDependencyService = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
            boolean ready = networkUtilDependencyService != null;
            // Reports the start time, the constant 1, the interface name, the concrete class name
            // (null when nothing was created) and whether a service came back.
            ServiceLoadReporter.report(startTime, 1, INetworkUtilDependencyService.class.getName(), networkUtilDependencyService != null ? networkUtilDependencyService.getClass().getName() : null, ready);
        } else {
            EcommerceServices.loader.ensureLoaded();
            networkUtilDependencyService = EcommerceServices.registry.getService(INetworkUtilDependencyService.class);
        }

        // Connectivity is checked once, at construction; later changes do not rerun this branch,
        // though showPlaceholder applies the same offline layout.
        if (((INetworkUtilDependencyService) networkUtilDependencyService).isNetworkAvailable(getContextWrapper())) {
            if (placeholderIcon != null) {
                ViewHider.hide(placeholderIcon);
            }
            if (mediaContainer != null) {
                // Visibility 0 is View.VISIBLE.
                ViewVisibility.setVisibility(0, mediaContainer);
            }
        } else {
            // Offline: hide the media and show the placeholder icon instead
            if (coverImage != null) {
                ViewHider.hide(coverImage);
            }
            if (mediaContainer != null) {
                ViewHider.hide(mediaContainer);
            }
            if (placeholderIcon != null) {
                ViewVisibility.setVisibility(0, placeholderIcon);
            }
        }
    }

    /**
     * Container background: a gradient drawable with an 8 dp corner radius and a 1 dp stroke, both
     * converted to pixels, whose fill and stroke colors come from theme attributes resolved
     * against the card's context.
     */
    private Drawable getBackgroundDrawable() {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.a23;
        builder.cornerRadius = DpConverter.dpToPx(8);
        builder.strokeColorAttr = R.attr.a0q;
        builder.strokeWidth = DensityUtils2.dpToPx(1);
        return builder.build(getContextWrapper());
    }

    private Context getContextWrapper() {
        return getContext();
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public boolean supportsMiniWindow() {
        return true;
    }

    /**
     * After the superclass's recycle work the card itself is hidden; onVisibilityChanged makes it
     * visible again.
     */
    @Override
    public final void onRecycle() {
        super.onRecycle();
        ViewHider.hide(this);
    }

    /**
     * Looks up the child views by id, places the media view in the media container when that
     * container exists, and gives the card an 8 dp corner radius, 12 dp elevation and a
     * transparent background (color 0).
     */
    @Override
    public final void bindViews(View view) {
        this.videoContainer = view.findViewById(R.id.video_container);
        this.videoContentContainer = view.findViewById(R.id.video_content_container);
        this.placeholderIcon = view.findViewById(R.id.mn3);
        this.mediaContainer = view.findViewById(R.id.is9);
        this.coverImage = view.findViewById(R.id.mn2);
        this.bottomContainer = view.findViewById(R.id.cig);
        FrameLayout frameLayout = mediaContainer;
        if (frameLayout != null) {
            frameLayout.addView(getMediaView());
        }
        this.setRadius(DensityUtils2.dpToPxFloat(8));
        this.setCardElevation(DensityUtils2.dpToPxFloat(12));
        this.setCardBackgroundColor(0);
        RadiusLayout radiusLayout = videoContentContainer;
        // Smooth radius is set only when the video content container was found.
        if (radiusLayout != null) {
            radiusLayout.setSmoothRadius(true);
        }
    }

    /**
     * The preparation work is posted to the view's message queue instead of running inline.
     */
    @Override
    public final void onPrepare() {
        HandlerHook.viewPost(this, new ARunnableS130S0100000_34_I1(this, 28));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.axi;
    }

    /**
     * Only the media controller is released here; the view fields keep their references.
     */
    @Override
    public final void onRelease() {
        getMediaController().release();
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    /**
     * Same offline layout as the constructor: cover and media hidden, placeholder shown.
     */
    @Override
    public final void showPlaceholder() {
        if (coverImage != null) {
            ViewHider.hide(coverImage);
        }
        if (mediaContainer != null) {
            ViewHider.hide(mediaContainer);
        }
        if (placeholderIcon != null) {
            ViewVisibility.setVisibility(0, placeholderIcon);
        }
    }

    /**
     * Whatever value is passed, the card ends up VISIBLE once the superclass has handled the
     * change.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        ViewVisibility.setVisibility(0, this);
    }

    @Override
    public MiniWindowMode getWindowType() {
        return windowType;
    }
}
