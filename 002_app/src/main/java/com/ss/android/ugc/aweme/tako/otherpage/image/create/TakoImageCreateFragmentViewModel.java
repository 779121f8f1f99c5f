/*
 * View model for the image-create screen. It keeps whether its bottom sheet is expanded and the
 * BottomSheetBehavior that drives it, and its default state is a GalleryViewState built from 0.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.view.View;

import app.ui.GalleryViewState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TakoImageCreateFragmentViewModel extends AssemViewModel {
    
    public boolean                   isExpanded;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    
    @Override
    public ViewState defaultState() {
        return new GalleryViewState(0);
    }
}
