/*
 * Kotlin no-arg function that adopts a view as the WidgetState's texture view. It acts only when
 * the view is both a PlayerLiveInfo and a LiveTextureView. It then logs the view, type and scale
 * mode, removes the view from the link-mic controller, and stores the view, its layout params, the
 * scale mode and the type as layout mode on the controller.
 */
package app.ui;

import android.view.View;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextureViewAttachAction extends _02pH implements Function0 {
    public TextureViewAttachAction(View view, WidgetState controller, int type, int scaleMode) {
        super(0);
        this.view = view;
        this.controller = controller;
        this.type = type;
        this.scaleMode = scaleMode;
    }

    public final View view;
    public final WidgetState controller;
    public final int type;

    @Override
    public Object invoke() {
        String str;
        // Any other view is ignored, and the call still returns Unit.
        if (view instanceof PlayerLiveInfo && view instanceof LiveTextureView) {
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("textureView ");
            sb.append(view);
            sb.append(' ');
            sb.append(type);
            sb.append(' ');
            sb.append(scaleMode);
            str = StringBuilderCache.release(sb);
            WidgetState.log(str);
            if (controller.linkMicController != null) {
                controller.linkMicController.removeView(view);
            }
            controller.textureView = (LiveTextureView) view;
            controller.layoutParams = view.getLayoutParams();
            controller.scaleMode = scaleMode;
            controller.layoutMode = type;
            // When the feed's ability type passes AbilityFinder, elevation is set one above the
            // base z-index; DropUpDestroyAction later resets it to 0.
            if (controller.feedParams != null && AbilityFinder.hasAbility(controller.feedParams.abilityType) && controller.textureView instanceof View) {
                ViewUtils.setElevation((View) controller.textureView, ZIndexUtils.getBaseZIndex() + 1);
            }
        }
        return Unit.INSTANCE;
    }

    public final int scaleMode;
}
