/*
 * Handles prefab choices on the adjust prefab page. Only selection does anything: it launches
 * PrefabLoadJob for the chosen id in the fragment's lifecycle scope, so the job is cancelled when
 * that lifecycle is destroyed. Deselection and preview are ignored.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;

public final class PrefabPageCallback implements PrefabSelectionListener {
    public final AdjustPrefabPageFragment fragment;

    public PrefabPageCallback(AdjustPrefabPageFragment adjustPrefabPageFragment) {
        super();
        this.fragment = adjustPrefabPageFragment;
    }

    @Override
    public final void onPrefabDeselected(long prefabId) {
    }

    @Override
    public final void onPrefabSelected(long prefabId) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new PrefabLoadJob(this.fragment, prefabId, null), 3);
    }

    @Override
    public final void onPrefabPreview(long prefabId) {
    }
}
