/*
 * Factory that builds a new PrefabState whose adjustListener is bound to the captured
 * AdjustPrefabPageFragment.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;

import kotlin.jvm.functions.Function0;

public final class AdjustPrefabStateLambda extends LambdaBase implements Function0<PrefabState> {
    public final AdjustPrefabPageFragment fragment;

    public AdjustPrefabStateLambda(AdjustPrefabPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke creates a fresh state and a fresh listener, so nothing is shared between
        // calls.
        PrefabState prefabState = new PrefabState();
        prefabState.adjustListener = new AdjustPrefabListener(this.fragment);
        return prefabState;
    }
}
