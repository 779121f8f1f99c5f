/*
 * On click, launches HslInitViewLambda for the HSL fragment in that fragment's lifecycle scope,
 * which ties the coroutine's lifetime to the fragment's lifecycle.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

public final class HslLaunchClickListener implements View.OnClickListener {
    public final HSLAdjustFragment fragment;

    public HslLaunchClickListener(HSLAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new HslInitViewLambda(fragment, null), 3);
    }
}
