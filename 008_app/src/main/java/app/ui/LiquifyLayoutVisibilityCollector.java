/*
 * Flow collector that toggles the liquify fragment's toolbar layout. A Visible value shows the
 * layout, and any other value, including null, hides it. It returns Unit without suspending.
 */
package app.ui;

import android.widget.LinearLayout;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;

import kotlin.Unit;

/**
 * Flow collector that shows the toolbar layout on Visible and hides it on any other value.
 */
public final class LiquifyLayoutVisibilityCollector<T> implements FlowValueCollector<T> {
    public final TTLiquifyFragmentV2 fragment;
    public final LaunchScope scope;

    public LiquifyLayoutVisibilityCollector(LaunchScope scope, TTLiquifyFragmentV2 fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, SuspendContinuation<? super Unit> completion) {
        if (value instanceof Visible) {
            // If the holder or its layout is null, the emission is ignored instead of failing.
            LiquifyToolbarHolder availableItemViews = fragment.toolbarHolder;
            if (availableItemViews != null) {
                LinearLayout layout = availableItemViews.layout;
                if (layout != null) {
                    ViewUtil.show(layout);
                }
            }
        } else {
            // Same null guards as the show branch, so a missing toolbar is skipped in both
            // directions.
            LiquifyToolbarHolder availableItemViews2 = fragment.toolbarHolder;
            if (availableItemViews2 != null) {
                LinearLayout layout2 = availableItemViews2.layout;
                if (layout2 != null) {
                    ViewUtil.hide(layout2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
