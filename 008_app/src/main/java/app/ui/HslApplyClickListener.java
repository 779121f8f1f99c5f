/*
 * On click, calls LJIJ on the fragment's navigation controller. It then reports
 * filter_adjust_hsl_apply with no parameters, using the pass-through params read from the
 * fragment. The navigation call comes first, so the event is sent only after it returns.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

public final class HslApplyClickListener implements View.OnClickListener {
    public final HSLAdjustFragment fragment;

    public HslApplyClickListener(HSLAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(fragment).LJIJ();
        var activity = PassThroughParamsReader.read(fragment);
        var params = MapUtils2.emptyMap();
        EventTracker46.track(activity, "filter_adjust_hsl_apply", params);
    }
}
