/*
 * Fragment whose root view is a seek bar for choosing a beauty level from 0 to 5. onCreateView
 * inflates the layout and attaches the view-lifecycle, ViewModel-store and saved-state owners to
 * the view tree before binding the host activity. onViewCreated then configures the bar and sets
 * its position from the view model's stored level. The viewModel field must be assigned before
 * onViewCreated runs, otherwise the bar starts at the fallback level.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect;

import app.ui.ActivityBinder;
import app.ActivityHost;
import app.BeautyLevelHolder;
import app.HostActivity;
import app.ui.OpacitySeekBar;
import app.ResultCompat;
import app.ResultFailure;
import app.SeekbarListener;
import app.ViewUtils;
import app.ui.ViewVisibility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class MultiGuestBeautyLevelAdjustFragment extends Fragment {

    /**
     * Supplies the stored level through levelState; it may be null, in which case the bar opens at
     * the fallback position.
     */
    public AbsMultiGuestEffectViewModel viewModel;

    /**
     * Set in onViewCreated to the root view when that view is an OpacitySeekBar, else null; each
     * later step checks it for null.
     */
    public OpacitySeekBar seekBar;

    public MultiGuestBeautyLevelAdjustFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.dhz, container, false);
        if (!(view instanceof View)) {
            view = null;
        }
        // Failures from owner setup and binding are caught so the inflated view is still returned;
        // the wrapped result objects are not kept.
        try {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity hostActivity = getActivity();
                ActivityHost activityHost;
                if (hostActivity instanceof ActivityHost) {
                    activityHost = (ActivityHost) hostActivity;
                } else {
                    activityHost = null;
                }
                // activityHost is null when the activity does not implement ActivityHost, and it
                // is passed on as is.
                ActivityBinder.bind(activityHost);
            }
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OpacitySeekBar opacitySeekBar;
        if (view instanceof OpacitySeekBar) {
            opacitySeekBar = (OpacitySeekBar) view;
        } else {
            opacitySeekBar = null;
        }
        seekBar = opacitySeekBar;
        if (opacitySeekBar != null) {
            ViewVisibility.setVisibility(0, opacitySeekBar);
        }
        opacitySeekBar = seekBar;
        if (opacitySeekBar != null) {
            opacitySeekBar.setSeekbarListener(new SeekbarListener(this));
        }
        opacitySeekBar = seekBar;
        if (opacitySeekBar != null) {
            // A max of 5 gives six positions, 0 through 5, which matches the range check on the
            // stored level below.
            opacitySeekBar.setMaxProgress(5);
        }
        AbsMultiGuestEffectViewModel model = viewModel;
        if (model != null) {
            BeautyLevelHolder beautyLevelHolder = model.levelState;
            if (beautyLevelHolder != null) {
                int level = beautyLevelHolder.getLevel();
                // Only a level the bar can show is applied: a stored 3 sets progress 3 and
                // returns, while 7 or -1 falls through to the fallback.
                if (level >= 0 && level < 6) {
                    opacitySeekBar = seekBar;
                    if (opacitySeekBar != null) {
                        opacitySeekBar.setCurrentProgress(level);
                        return;
                    }
                }
            }
        }
        // No valid stored level: fall back to the default level
        opacitySeekBar = seekBar;
        if (opacitySeekBar != null) {
            opacitySeekBar.setCurrentProgress(2);
        }
    }

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiHELIOSZyI2LCwtZygmLTY4Zyo1LiAvPWEePSk4IAgmLTY4CyoyPTE1BSolLSkNLSUmOzEKOy40JSAiPQ==";
}
