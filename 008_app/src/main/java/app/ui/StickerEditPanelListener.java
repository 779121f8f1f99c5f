/*
 * Prefab selection listener for the sticker edit panel. A selection launches SelectPrefabAction
 * with the chosen id, while start and stop are ignored.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel;

import kotlinx.coroutines.CoroutineScope;

public final class StickerEditPanelListener implements PrefabSelectionListener {
    public final TTCreatorStickerEditPanel panel;

    public StickerEditPanelListener(TTCreatorStickerEditPanel tTCreatorStickerEditPanel2) {
        super();
        this.panel = tTCreatorStickerEditPanel2;
    }

    @Override
    public void onSelected(long j) {
        // Uses the view lifecycle owner's scope, so the action is cancelled when the panel's view
        // is destroyed, not only when the fragment goes.
        CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.panel.getViewLifecycleOwner());
        CoroutineLauncher.launch(lifecycleScope, null, null, new SelectPrefabAction(this.panel, j, null), 3);
    }

    @Override
    public void onStart(long j) {
    }

    @Override
    public void onStop(long j) {
    }
}
