/*
 * Declares control over a draggable bottom sheet: attaching content and callbacks, expanding or
 * collapsing it, reading its state, top, slide offset and peek height, and setting peek height,
 * draggability and offset. The max-height ratio, peek height and draggability getters return boxed
 * types, so callers must allow for null.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;
import app.ui.SheetBehaviorCallback;

import android.content.res.Configuration;
import android.view.View;

public interface IVisualSearchSheetBehaviorAbility extends Ability2 {
    void addSheetCallback(SheetBehaviorCallback callback);

    void attachSheetContent(View view);

    void collapseSheet();

    void expandSheet();

    Float getMaxHeightRatio();

    Integer getPeekHeight();

    float getSheetTop();

    float getSlideOffset();

    int getSheetState();

    void onConfigurationChanged(Configuration newConfig);

    Boolean isSheetDraggable();

    boolean isSheetHidden(float minOffsetPx);

    void setPeekHeight(int peekHeight);

    void setSheetDraggable(boolean isDraggable);

    void setSheetOffset(float totalOffset);
}
