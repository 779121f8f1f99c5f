/*
 * Fills a dialog builder with the cutout sheet's toolbar: a button that closes through
 * CutoutCloseHandler, followed by a label, both given by resource ids.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutToolbarBuilder extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final AMEImageCutoutBottomFragment fragment;

    public CutoutToolbarBuilder(AMEImageCutoutBottomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((DialogBuilder4) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogBuilder4 builder) {
        // A new CutoutCloseHandler is made per build, bound to this fragment.
        builder.addButton(2131821204, new CutoutCloseHandler(this.fragment));
        // The label is added after the button and given no action.
        builder.addLabel(2131821203, null);
    }
}
