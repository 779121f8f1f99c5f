/*
 * Declares the calls a screen uses to show an image preview, with a dismiss callback and an option
 * to open in image-list mode. The same ability also fades, hides and reports the visibility of the
 * preview.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.share;

import app.ui.Ability2;
import app.ui.PreviewSlot;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TakoSharePreviewAbility extends Ability2 {


    void showImagePreview(
        TakoContentPreviewItem.Image imageItem,
        PreviewSlot self,
        Function0<Unit> onDismiss,
        boolean startWithImageList);

    /**
     * Sets the preview's opacity; alpha presumably ranges from 0 to 1.
     */
    void setPreviewAlpha(float alpha);

    void hidePreview();

    boolean isPreviewShown();

}
