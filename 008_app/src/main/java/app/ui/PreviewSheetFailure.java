/*
 * One-argument callback for a bottom-sheet failure event; it keeps the preview bottom-sheet
 * fragment it was built with, and invoking it never returns normally.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewSheetFailure extends LambdaBase implements
        Function1<BottomSheetEvent.Failure, Unit> {
    public final TTPreviewBottomSheetDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Always fails with a NullPointerException.
        throw null;
    }

    public PreviewSheetFailure(TTPreviewBottomSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
