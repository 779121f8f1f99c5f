/*
 * Runs one of two deferred UI tasks chosen by id, with flag, target and data as inputs. Id 0 may
 * update beauty settings on a BeautyPresenter, then schedules a follow-up runnable carrying the
 * list on the main looper. Id 1 hands a FirstScreenLoadStrategy's render target a list this
 * runnable owns, and uses flag to remember that it already did so.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.ExceptionFilter;
import X.FirstScreenLoadStrategy;
import X.BeautyPresenter;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

public class ARunnableS24S0210000_36_I1 implements Runnable {
    public final int id;
    public boolean flag;
    public Object target;
    public Object data;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                TraceLogger.begin("BeautyPresenter@f00c.updateBeautyAndFilter$1");
                try {
                    // updateBeauty runs only with flag true, but the delayed follow-up is
                    // scheduled either way.
                    if (this.flag) {
                        ((BeautyPresenter) this.target).updateBeauty();
                    }
                    // The follow-up gets this runnable and the list with id 3, and runs after a
                    // delay of 50 through a handler bound to the main looper.
                    ViewUtils.postDelayed(50L, new BPEAHandler(Looper.getMainLooper()), new ARunnableS87S0200000_36_I1(this, (List) this.data, 3));
                } catch (Throwable e) {
                    if (ExceptionFilter.isIgnorable(e)) {
                    } else {
                        throw e;
                    }
                }
                TraceLogger.end("BeautyPresenter@f00c.updateBeautyAndFilter$1");
                return;
            case 1:
                TraceLogger.begin("FirstScreenLoadStrategy@4e58.delayRenderTask$1");
                try {
                    // Renders the collected items only once.
                    if (!this.flag) {
                        ((FirstScreenLoadStrategy) this.target).renderTarget.renderItems((ArrayList) this.data);
                        // flag is set only after renderItems returns, so if renderItems throws an
                        // ignorable error, a later run tries again.
                        this.flag = true;
                    }
                } catch (Throwable e2) {
                    if (ExceptionFilter.isIgnorable(e2)) {
                    } else {
                        throw e2;
                    }
                }
                TraceLogger.end("FirstScreenLoadStrategy@4e58.delayRenderTask$1");
                return;
            default:
                return;
        }
    }

    /**
     * flag starts false, and data starts as an empty list created here.
     */
    public ARunnableS24S0210000_36_I1(FirstScreenLoadStrategy strategy, int i) {
        this.id = i;
        this.target = strategy;
        this.data = new ArrayList<>();
    }

    public ARunnableS24S0210000_36_I1(BeautyPresenter presenter, boolean z, List list, int i) {
        this.id = i;
        this.target = presenter;
        this.flag = z;
        this.data = list;
    }

    @Override
    public String toString() {
        return this.id + "_" + super.toString();
    }
}
