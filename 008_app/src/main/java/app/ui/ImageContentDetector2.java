/*
 * Runs image content detection through one reused VEImageDetectUtils and hands back results
 * through cancellableContinuation, which is built around the caller's frame. Each call initialises
 * the detector, attaches an ImageDetectListener that is given a fresh list and function1, detects,
 * destroys the detector, then resumes with that list.
 */
package app.ui;

import com.ss.android.vesdk.VEImageDetectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y3;
import X._03Y4;
import X._03YX;
import X._03d8;

public final class ImageContentDetector2 {
    public final VEImageDetectUtils detector = new VEImageDetectUtils();

    public final Object detectImages(String str, List<String> list, List<String> list2, Function1 function1, _03X5 frame) {
        _03d8 cancellableContinuation = new _03d8(1, _03Y3.LIZLLL((_03X3) frame));
        cancellableContinuation.LJIJJ();

        ArrayList arrayList = new ArrayList();
        VEImageDetectUtils temp = this.detector;
        temp.init();
        temp.setDetectImageContentListener(new ImageDetectListener(arrayList, function1));
        // The fixed 100 and 100 size arguments are used here, between init and destroy, so the
        // shared detector is set up and torn down on every call.
        temp.detectImagesContentWithSize(str, list, list2, 100, 100);
        temp.destroy();
        _02rB.constructor_impl(arrayList);
        cancellableContinuation.resumeWith(arrayList);
        cancellableContinuation.LJJII(new CancelHandler(this));

        Object result = cancellableContinuation.LJIJ();
        // When the result equals _03Y4.LJFF(), _03YX.LIZJ is called with the frame before that
        // same value is returned.
        if (result == _03Y4.LJFF()) {
            _03YX.LIZJ((_03X3) frame);
        }
        return result;
    }

    public static Object detectImages$default(ImageContentDetector2 detector2, List list, _03X5 frame) {
        // Passes an empty first string, a one-element list holding face, and no function1.
        return detector2.detectImages("", list, Collections.singletonList("face"), null, frame);
    }
}
