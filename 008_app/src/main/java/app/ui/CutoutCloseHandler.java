/*
 * Handles the close button of the cutout bottom sheet: it records a close event tagged with the
 * fragment's cutout mode, then ends the hosting activity.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutCloseHandler extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final AMEImageCutoutBottomFragment fragment;

    public CutoutCloseHandler(AMEImageCutoutBottomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((DialogHolder3) obj);
        return Unit.INSTANCE;
    }

    /**
     * The toolbar argument is unused. Tracking happens first, so the event is recorded even when
     * no activity is attached.
     */
    public final void invoke(DialogHolder3 toolbar) {
        CutoutAnalytics.trackClose(this.fragment.cutoutMode);
        Activity activity = ((Fragment) this.fragment).getActivity();
        // getActivity returns null while the fragment is detached; then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
