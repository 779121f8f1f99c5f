/*
 * Click listener that starts the prefab page's panel coroutine in the fragment's lifecycle scope,
 * so the work is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdjustPrefabClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final AdjustPrefabPageFragment fragment;

    @Override
    public final Unit invoke(View it) {
        AdjustPrefabPageFragment fragment = this.fragment;
        // The clicked view is ignored, and each click launches a new coroutine.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new PanelCoroutine2(fragment, null), 3);
        return Unit.INSTANCE;
    }

    public AdjustPrefabClickHandler(AdjustPrefabPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
