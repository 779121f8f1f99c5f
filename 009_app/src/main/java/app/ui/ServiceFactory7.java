/*
 * Panel factory that creates a new sticker panel view on every call, handing it the context, both
 * frame layouts, the lifecycle owner, the listener and the ability provider.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public final class ServiceFactory7 implements PanelFactory {
    @Override
    public final StickerViewFactory2 createPanel(Context context, FrameLayout frameLayout, FrameLayout frameLayout2, LifecycleOwner lifecycleOwner, EditService2 editService2, EditorContext editorContext, PanelListener panelListener, AbilityProvider4 abilityProvider4) {
        return new StickerPanelView(context, frameLayout, frameLayout2, lifecycleOwner, panelListener, abilityProvider4);
    }
}
