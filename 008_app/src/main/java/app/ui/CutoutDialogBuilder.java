/*
 * Sets up the two buttons of the cutout dialog. The positive button gets a CutoutCloseAction
 * carrying this lambda's input and activity, and the negative button gets no listener.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.AMEImageCutoutActivity;
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutDialogBuilder extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final AMEImageCutoutInput input;
    public final AMEImageCutoutActivity activity;

    @Override
    public final Object invoke(Object builderObj) {
        // The argument is cast without a check, so invoking this with anything other than a
        // DialogBuilder4 throws ClassCastException.
        DialogBuilder4 builder = (DialogBuilder4) builderObj;
        builder.setPositiveButton(2131821204, new CutoutCloseAction(this.input, this.activity));
        builder.setNegativeButton(2131821203, null);
        return Unit.INSTANCE;
    }

    public CutoutDialogBuilder(AMEImageCutoutInput input, AMEImageCutoutActivity activity) {
        super(1);
        this.input = input;
        this.activity = activity;
    }
}
