/*
 * Pairs two PreviewSheetView references fixed at construction; getRoot returns rootView, while
 * sheetView is reached only through its field.
 */
package app.ui;

import android.view.View;

import X._018s;

public final class DualViewBinding implements _018s {
    public final PreviewSheetView rootView;
    public final PreviewSheetView sheetView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public DualViewBinding(PreviewSheetView rootView, PreviewSheetView sheetView) {
        this.rootView = rootView;
        this.sheetView = sheetView;
    }
}
