/*
 * Switches the host panel between two states from a Boolean value. On true, the STANDARD layout
 * hides the input bridge, and a configured icon resource is redrawn into the icon view. The icon
 * and secondary views are then shown. On false, STANDARD shows the input bridge again and both
 * views are hidden. Either way the host's layout is updated last, after every view change.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.scene.Scene;
import com.bytedance.tux.icon.TuxIconView;

public final class PanelVisibilityObserver<T> implements Observer {
    public final PanelScene panelHost;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Unboxing throws NullPointerException if a null value is emitted.
        if (((Boolean) o).booleanValue()) {
            // Only the STANDARD style touches the input bridge; the false branch mirrors this by
            // making it visible again.
            if (this.panelHost.searchPanelConfig.getLayoutStyle() == PanelLayoutStyle.STANDARD) {
                InputBridge inputBridge = this.panelHost.inputBridge;
                if (inputBridge != null) {
                    inputBridge.setVisible(false);
                }
            }
            Integer icResIdBeforeInputInFullSearch = this.panelHost.searchPanelConfig.getIcResIdBeforeInputInFullSearch();
            // A null resource id leaves whatever icon the view already shows.
            if (icResIdBeforeInputInFullSearch != null) {
                PanelScene panelScene = this.panelHost;
                int intValue = icResIdBeforeInputInFullSearch.intValue();
                TuxIconView tuxIconView = (TuxIconView) panelScene.iconLiveData.getValue();
                if (tuxIconView != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.resId = intValue;
                    // The icon is drawn 24 dp square, converted to pixels for the builder.
                    iconDrawableBuilder.width = DensityUtils.toPx(DimensionUtils.dpValue(24));
                    iconDrawableBuilder.height = DensityUtils.toPx(DimensionUtils.dpValue(24));
                    Context sceneContext = ((Scene) panelScene).getSceneContext();
                    // The tint is resolved from an attribute against the scene context; with no
                    // context, the tint stays null.
                    iconDrawableBuilder.tintColor = sceneContext != null ? AttrResolver.resolve(2131099781, sceneContext) : null;
                    tuxIconView.setTuxIcon(iconDrawableBuilder);
                }
            }
            // The icon and secondary views come from the host's LiveData and may be null before
            // they are set, so each is checked.
            View view = (View) this.panelHost.iconLiveData.getValue();
            if (view != null) {
                ViewUtils.setVisibility(0, view);
            }
            View view2 = (View) this.panelHost.secondaryViewLiveData.getValue();
            if (view2 != null) {
                ViewUtils.setVisibility(0, view2);
            }
        } else {
            if (this.panelHost.searchPanelConfig.getLayoutStyle() == PanelLayoutStyle.STANDARD) {
                InputBridge inputBridge2 = this.panelHost.inputBridge;
                if (inputBridge2 != null) {
                    inputBridge2.setVisible(true);
                }
            }
            View view3 = (View) this.panelHost.iconLiveData.getValue();
            if (view3 != null) {
                ViewUtils.setVisibility(8, view3);
            }
            View view4 = (View) this.panelHost.secondaryViewLiveData.getValue();
            if (view4 != null) {
                ViewUtils.setVisibility(8, view4);
            }
        }
        // Runs after both branches so the host re-lays out once every visibility change is
        // applied.
        this.panelHost.updateLayout();
    }

    public PanelVisibilityObserver(PanelScene panelScene) {
        this.panelHost = panelScene;
    }
}
