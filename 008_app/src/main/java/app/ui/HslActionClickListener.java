/*
 * On click, launches HslCancelLambda for the HSL fragment in that fragment's lifecycle scope. This
 * ties the coroutine to the fragment's lifecycle, so it is cancelled when that lifecycle is
 * destroyed.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

public final class HslActionClickListener implements View.OnClickListener {
    public final HSLAdjustFragment fragment;

    public HslActionClickListener(HSLAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new HslCancelLambda(fragment, null), 3);
    }
}
