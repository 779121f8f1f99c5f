/*
 * Shrinks a TuxTextView's text by one step per posted runnable, until a supplied height fits a dp
 * limit or the size reaches a minimum. The current size lives in a shared FloatRef, so each posted
 * step continues from where the last one stopped. The height supplier is invoked again on every
 * step. Both kinds run the same method and differ only in trace label, and the method itself posts
 * kind 0.
 */
package Y;

import X.DimenConverter2;
import X.ExceptionFilter;
import X.FloatRef;
import X.TraceLogger;

import android.content.res.Resources;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function0;

public class ARunnableS3S0302000_36_I1 implements Runnable {
    public final int kind;
    /**
     * Height limit in dp, converted with dpToPx on every check; minTextSize is compared directly
     * with the pixel size held in the FloatRef.
     */
    public int maxHeight;
    public int minTextSize;
    public Object heightProvider;
    public Object textSizeRef;
    public Object textView;

    public ARunnableS3S0302000_36_I1(Object obj, int i, Object obj2, int i2, Object obj3, int i3) {
        this.kind = i3;
        this.heightProvider = obj;
        this.maxHeight = i;
        this.textSizeRef = obj2;
        this.minTextSize = i2;
        this.textView = obj3;
    }

    // Shrinks the text by about one scaled pixel per posted step until it fits or reaches the minimum size.
    public static void reduceTextSizeUntilFit(Function0<Integer> function0, int i, FloatRef floatRef, int i2, TuxTextView tuxTextView) {
        // Stops once the height is at or under the limit, or once the size is already at or below
        // the minimum.
        if (function0.invoke().intValue() > DimenConverter2.dpToPx(i) && floatRef.element > ((float) i2)) {
            // The step is scaledDensity rounded to an int: for example, 2.75 plus 0.5 gives 3.25,
            // truncated to 3 pixels.
            floatRef.element -= (float) ((int) ((Resources.getSystem().getDisplayMetrics().scaledDensity * 1.0f) + 0.5f));
            float f = floatRef.element;
            float f2 = (float) i2;
            // Clamps to the minimum: a size of 13, a minimum of 12 and a step of 3 give 10, which
            // is raised to 12, so the next run stops.
            if (f < f2) {
                f = f2;
            }
            floatRef.element = f;
            // Unit 0 is pixels, matching the pixel value held in the FloatRef.
            tuxTextView.setTextSize(0, floatRef.element);
            // Posting to the view defers the next height check to a later run instead of looping
            // here.
            HandlerHook.viewPost(tuxTextView, new ARunnableS3S0302000_36_I1(function0, i, floatRef, i2, tuxTextView, 0));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            TraceLogger.begin("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1$reduceTextSizeUntilFit$1");
            try {
                reduceTextSizeUntilFit((Function0) this.heightProvider, this.maxHeight, (FloatRef) this.textSizeRef, this.minTextSize, (TuxTextView) this.textView);
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1$reduceTextSizeUntilFit$1");
        } else if (i == 1) {
            TraceLogger.begin("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1");
            try {
                reduceTextSizeUntilFit((Function0) this.heightProvider, this.maxHeight, (FloatRef) this.textSizeRef, this.minTextSize, (TuxTextView) this.textView);
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1");
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
