/*
 * A clickable text span that opens the location service notion sheet through the given fragment's
 * fragment manager. The sheet is told the viewer is the anchor and is asked for a dimmed
 * background. Secondary clicks do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment;
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet;

public final class FragmentNotionSpan extends TextSpan3 {

    public final LiveLocationScopeSettingFragment fragment;

    @Override
    public final void onSpanClick(View anchor) {
        FragmentManager manager = fragment.getFragmentManager();
        Bundle args = new Bundle();
        args.putBoolean("is_anchor", true);
        args.putBoolean("show_dim_behind", true);
        // The sheet gets both flags through this Bundle. It opens under the same location_service
        // tag that NotionSheetSpan uses.
        FragmentNavigator2.navigate(manager, LocationServiceNotionSheet.class, "location_service", null, args);
    }

    public FragmentNotionSpan(LiveLocationScopeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSecondaryClick() {
    }

    // Keeps the text style as it is (no link color or underline).
    @Override
    public final void updateDrawState(TextPaint paint) {
    }
}
