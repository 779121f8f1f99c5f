/*
 * Paints a dialog's window background so that a theme-colored block starts just below a sheet
 * container once layout is done. On a global layout pass it climbs from the fragment's view
 * through its parents until one is a BaseNoticeView. It then detaches itself from the fragment
 * view's tree observer and from the ListenerRegistry, so the background is built once. The
 * container's window position plus its measured height gives the inset at which the colored layer
 * begins.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelSheetFragment;

import online.lihon.tiktok.R;

public final class CommerceSheetBackgroundListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommerceAgentV2PanelSheetFragment fragment;
    public final HostActivity activity;
    public final Dialog dialog;

    @Override
    public final void onGlobalLayout() {
        Fragment sheetFragment = this.fragment;
        View currentView = sheetFragment.getView();

        // Walk up the view hierarchy until the sheet container is found
        while (true) {
            ViewParent parentView = null;
            // A null fragment view leaves the parent null, so the loop ends below without changing
            // anything.
            if (currentView != null) {
                parentView = currentView.getParent();
            }

            if (parentView instanceof BaseNoticeView) {
                View containerView = (View) parentView;
                View fragmentView = this.fragment.getView();
                if (fragmentView != null) {
                    ViewTreeObserver observer = fragmentView.getViewTreeObserver();
                    if (observer != null) {
                        // Detaching before building the background makes this a one-shot listener;
                        // later layout passes no longer reach this method.
                        observer.removeOnGlobalLayoutListener(this);
                        ListenerRegistry.unregister(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                    }
                }
                int[] location = new int[2];
                containerView.getLocationInWindow(location);
                int locationInWindowY = location[1];
                int measuredHeight = containerView.getMeasuredHeight();
                // Bottom edge of the container in window pixels; for example, a container at y 400
                // with height 600 gives 1000.
                int margin = locationInWindowY + measuredHeight;

                // No color is set on this layer; it only fills the first slot of the layer list.
                GradientDrawable topLayer = new GradientDrawable();

                GradientDrawable bottomLayer = new GradientDrawable();
                bottomLayer.setShape(GradientDrawable.RECTANGLE);

                Integer resolvedColor = ThemeUtils.resolveAttr(R.attr.a21, this.activity);
                // -1 is opaque white as an ARGB color int, and it is used when the theme attribute
                // does not resolve.
                int bgColor = -1;
                if (resolvedColor != null) {
                    bgColor = resolvedColor;
                }

                bottomLayer.setColor(bgColor);

                Drawable[] layers = new Drawable[]{topLayer, bottomLayer};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // Layer 1 is the colored rectangle, and its top inset pushes it down to the
                // container's bottom edge, leaving the span above it to layer 0.
                layerDrawable.setLayerInset(1, 0, margin, 0, 0);
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setBackground(layerDrawable);
                    }
                }
                return;
            }

            // A parent that is not a View, such as the view root or null, ends the climb without a
            // match.
            if (!(parentView instanceof View)) {
                break;
            }
            currentView = (View) parentView;
        }
    }

    public CommerceSheetBackgroundListener(CommerceAgentV2PanelSheetFragment fragment, HostActivity activity, Dialog dialog) {
        this.fragment = fragment;
        this.activity = activity;
        this.dialog = dialog;
    }
}
