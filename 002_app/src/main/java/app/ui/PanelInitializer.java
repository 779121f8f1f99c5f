/*
 * Editor lifecycle hook that is always enabled and, when attached, initializes the panel service
 * from PanelServiceImpl; the lifecycle owner argument is not read.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.gamora.editorpro.framework.panel.logic.service.PanelServiceImpl;

public final class PanelInitializer
implements EditorLifecycleHook {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onAttach(LifecycleOwner lifecycleOwner) {
        PanelServiceImpl.createIPanelServicebyMonsterPlugin(false).init();
    }
}
