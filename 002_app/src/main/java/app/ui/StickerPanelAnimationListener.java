/*
 * Ties the sticker panel's show and hide animations to three collaborators: the panel controller
 * found in the scene's DI container, the scene's visibility callback, and its material select
 * host. Show work runs before the show animation and hide work after the hide animation, so the
 * panel counts as showing for as long as it is animating. Each collaborator is optional and is
 * skipped when null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StickerPanelAnimationListener implements StickerListener2 {
    public final StickerPanelScene scene;

    public StickerPanelAnimationListener(StickerPanelScene stickerPanelScene) {
        this.scene = stickerPanelScene;
    }

    @Override
    public final void onShowAnimation(AnimationPhase animationPhase) {
        // Work runs only in the BEFORE_ANIMATE phase; every other phase is ignored.
        if (animationPhase == AnimationPhase.BEFORE_ANIMATE) {
            StickerPanelController2 stickerPanelController2 = (StickerPanelController2) this.scene.diContainer.lookup(null, StickerPanelController2.class);
            if (stickerPanelController2 != null) {
                stickerPanelController2.showPanel(PanelKind.STICKER_PANEL);
            }
            Function1 function12 = this.scene.visibilityCallback;
            if (function12 != null) {
                function12.invoke(Boolean.TRUE);
            }
            // While PanelOpenState reports open, the host gets onPanelShowOpen instead of
            // onPanelShow; both calls receive the scene's panelListener.
            if (PanelOpenState.get().isOpen) {
                MaterialSelectHost materialSelectHost = this.scene.getMaterialSelectHost();
                if (materialSelectHost != null) {
                    materialSelectHost.onPanelShowOpen(this.scene.panelListener);
                    return;
                }
                return;
            }
            MaterialSelectHost materialSelectHost2 = this.scene.getMaterialSelectHost();
            if (materialSelectHost2 != null) {
                materialSelectHost2.onPanelShow(this.scene.panelListener);
                return;
            }
        }
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onHideAnimation(AnimationPhase animationPhase) {
        // Waiting for AFTER_ANIMATE keeps the controller and callback reporting the panel as
        // visible until its hide animation has finished.
        if (animationPhase == AnimationPhase.AFTER_ANIMATE) {
            StickerPanelController2 stickerPanelController2 = (StickerPanelController2) this.scene.diContainer.lookup(null, StickerPanelController2.class);
            if (stickerPanelController2 != null) {
                stickerPanelController2.hidePanel(PanelKind.STICKER_PANEL);
            }
            Function1 function1 = this.scene.visibilityCallback;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            MaterialSelectHost materialSelectHost = this.scene.getMaterialSelectHost();
            if (materialSelectHost != null) {
                materialSelectHost.onPanelHide(this.scene.panelListener);
            }
        }
    }

    @Override
    public final void onViewReady(View view) {
    }
}
