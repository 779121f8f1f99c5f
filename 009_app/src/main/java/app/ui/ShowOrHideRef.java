/*
 * Mutable singleton property reference for Video2StickerPreviewMaskState.showOrHide, which can be
 * both read and written.
 */
package app.ui;

import kotlin.Pair;

public final class ShowOrHideRef extends MutablePropertyReference {
    public static final ShowOrHideRef INSTANCE = new ShowOrHideRef();

    public final Object get(Object obj) {
        return ((Video2StickerPreviewMaskState) obj).showOrHide;
    }

    /**
     * Writes straight into the field; a value that is not a Pair fails the cast with
     * ClassCastException, and null is stored as is.
     */
    public final void set(Object obj, Object obj2) {
        ((Video2StickerPreviewMaskState) obj).showOrHide = (Pair) obj2;
    }

    public ShowOrHideRef() {
        super(Video2StickerPreviewMaskState.class, "showOrHide", "getShowOrHide()Lkotlin/Pair;", 0);
    }
}
