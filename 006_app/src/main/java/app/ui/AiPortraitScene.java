/*
 * Hosts a scene whose view is inflated from a layout resource and whose child view is padded down
 * by the status-bar height. On view teardown it removes the fragment tagged
 * aiPortraitTabFragmentEditorTabTag from the scene's fragment manager, then hands off to the
 * superclass. The enter params are kept in a public field, and nothing in this class reads them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ss.android.ugc.aweme.portrait.route.AIPortraitEnterParams;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import kotlin.Unit;

public final class AiPortraitScene extends SceneHost {
    public final AIPortraitEnterParams params;

    public AiPortraitScene(AIPortraitEnterParams params) {
        this.params = params;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the ViewGroup-returning variant, so both overrides produce the same
        // inflated layout.
        return onCreateView_2(inflater, container, savedInstanceState);
    }

    @Override
    public final ViewGroup onCreateView_2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils.inflate(inflater, 2063925385, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top padding equals the status-bar height of this scene's activity. If the layout
        // lacks a view with this id, findViewById returns null and this line throws.
        view.findViewById(2063859918).setPadding(0, ScreenUtils.getStatusBarHeight(this.mActivity), 0, 0);
    }

    @Override
    public final void onDestroyView() {
        // Any failure while looking up or removing the fragment is caught and wrapped, so
        // super.onDestroyView below always runs.
        try {
            FragmentManager fragmentManager = ActivityAnimUtils.getFragmentManager(this);
            Fragment fragment = fragmentManager.findFragmentByTag("aiPortraitTabFragmentEditorTabTag");
            Unit unit;
            // When no fragment carries the tag, there is nothing to remove and no transaction is
            // started.
            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.LJIJ(fragment);
                transaction.LJIILIIL();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
        }
        super.onDestroyView();
    }
}
