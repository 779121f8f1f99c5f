/*
 * Fragment scene whose view is a vertical LinearLayout filling its parent. The layout is built in
 * onCreateView and kept in the public container field. Scene restore is turned off from the
 * constructor.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.main;

import app.ui.BaseEditFragment;
import app.ui.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;

public final class MainOptionScene extends BaseEditFragment<MainOptionModel, Unit> {
    /**
     * Stays null until onCreateView has run.
     */
    public ViewGroup container;

    public MainOptionScene() {
        disableSceneRestore();
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireSceneContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.setLayoutParams(layout, 
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT
            ));
        // The same layout object is both stored and returned, so container and the scene's root
        // view are one view.
        return this.container = layout;
    }
}
