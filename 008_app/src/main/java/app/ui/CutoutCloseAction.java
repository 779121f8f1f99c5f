/*
 * Click handler for a dialog button on the image cutout screen. It records a close event for the
 * cutout input, then finishes the activity, so the analytics call always runs before the screen
 * closes.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.AMEImageCutoutActivity;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutCloseAction extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final AMEImageCutoutInput input;
    public final AMEImageCutoutActivity activity;

    @Override
    public final Object invoke(Object holder) {
        // The holder argument is never read; the event uses only the captured input.
        CutoutAnalytics.trackClose(this.input);
        ((BaseActivity) activity).finish();
        return Unit.INSTANCE;
    }

    public CutoutCloseAction(AMEImageCutoutInput input, AMEImageCutoutActivity activity) {
        super(1);
        this.input = input;
        this.activity = activity;
    }
}
