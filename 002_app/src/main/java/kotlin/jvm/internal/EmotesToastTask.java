/*
 * Combines two deferred actions behind one Function0. Kind 0 shows toasts that sum up the result
 * of adding emotes. Kind 1 restores a saved image matrix in an image editor and updates its
 * layout. The constructors store their arguments in the shared slots first to fifth, and each body
 * casts those slots back, so the kind must match the constructor that built the object.
 */
package kotlin.jvm.internal;

import X.EditCanvasView;
import X.EmotesPanel;
import X.ImageCropInfo;
import X.ImageEditScene;
import X.ImageEditState;
import X.IntHolder;
import X.LambdaBase;
import X.ToastUtils;

import Y.MatrixRestoreRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EmotesToastTask extends LambdaBase implements Function0 {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Kind 0 constructor; the two count holders are read only when invoke runs, so changes made to
     * them after construction are seen.
     */
    public EmotesToastTask(IntHolder addedCount, Context context, EmotesPanel panel, IntHolder failedCount, List list, int kind) {
        super(0);
        this.kind = kind;
        first = addedCount;
        second = context;
        third = panel;
        fourth = failedCount;
        fifth = list;
    }

    /**
     * Kind 1 constructor; the slot order differs from the parameter order, with scene stored in
     * first and matrix in second.
     */
    public EmotesToastTask(Matrix matrix, ImageEditScene scene, ImageEditState state, ImageCropInfo cropInfo, Float scale, int kind) {
        super(0);
        this.kind = kind;
        first = scene;
        second = matrix;
        third = cropInfo;
        fourth = scale;
        fifth = state;
    }

    /**
     * A nonzero added count shows a plural string formatted with that count. Then, when the
     * panel's show style equals 1, a second toast appears if any additions failed; in any other
     * style it appears when the list holds more items than were added. Example: a list of 5 with 3
     * added shows both toasts in a style other than 1.
     */
    public static final Object showAddResultToast(EmotesToastTask task) {
        if (((IntHolder) task.first).element != 0) {
            Resources resources = ((Context) task.second).getResources();
            if (resources != null) {
                int element = ((IntHolder) task.first).element;
                String quantityString = resources.getQuantityString(2131755560, element, Integer.valueOf(element));
                if (quantityString != null) {
                    ToastUtils.showText(quantityString);
                }
            }
        }
        if (Intrinsics.areEqual(((EmotesPanel) task.third).getEmotesShowStyle(), 1)) {
            if (((IntHolder) task.fourth).element > 0) {
                ToastUtils.showResource(2131842810);
            }
        } else if (((List) task.fifth).size() > ((IntHolder) task.first).element) {
            ToastUtils.showResource(2131842810);
        }
        return Unit.INSTANCE;
    }

    public static final Object restoreMatrix(EmotesToastTask task) {
        EditCanvasView canvasView = ((ImageEditScene) task.first).getCanvasView();
        ImageEditScene scene = (ImageEditScene) task.first;
        ImageCropInfo cropInfo = (ImageCropInfo) task.third;
        Float scale = (Float) task.fourth;
        Matrix matrix = (Matrix) task.second;
        ImageEditState state = (ImageEditState) task.fifth;
        // The runnable is queued through HandlerHook.viewPost on the canvas view instead of being
        // run here.
        HandlerHook.viewPost(canvasView, new MatrixRestoreRunnable(matrix, scene, state, cropInfo, scale, 1));
        // The image view gets a copy of the saved matrix, so later changes to the view's matrix
        // leave the saved one untouched; a null saved matrix skips only this step, and the flag
        // and layout update still happen.
        if ((Matrix) task.second != null) {
            ImageView view = ((ImageEditScene) task.first).getImageView();
            Matrix savedMatrix = (Matrix) task.second;
            view.setImageMatrix(new Matrix(savedMatrix));
        }
        ImageEditScene editScene = (ImageEditScene) task.first;
        // matrixRestored is set before updateLayout is called.
        editScene.matrixRestored = true;
        editScene.updateLayout();
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return showAddResultToast(this);
            case 1:
                return restoreMatrix(this);
            default:
                return null;
        }
    }
}
