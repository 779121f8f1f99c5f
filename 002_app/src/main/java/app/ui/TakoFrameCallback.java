/*
 * Frame callback that converts each VEFrame to a bitmap on the calling thread. It then posts a
 * FrameBitmapRunnable, which carries the bitmap, the assem and both flags, through
 * HandlerHook.viewPost on the assem's content view.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ttve.model.VEFrame;
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TakoFrameCallback extends LambdaBase implements Function2 {

    public final TakoRecordUIAssem assem;

    public final boolean flagOne;

    public final boolean flagTwo;

    public TakoFrameCallback(TakoRecordUIAssem assem, boolean flagOne, boolean flagTwo) {
        super(2);
        this.assem = assem;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        // The second argument must be a Number. Its int value is read but not used.
        VEFrame frame = (VEFrame) input;
        ((Number) extra).intValue();

        Bitmap bitmap = frame.toBitmap();
        HandlerHook.viewPost(this.assem.getContentView(), new FrameBitmapRunnable(this.flagOne,
                this.assem, this.flagTwo, bitmap));
        return Unit.INSTANCE;
    }
}
