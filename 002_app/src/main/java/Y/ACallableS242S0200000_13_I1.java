/*
 * A Callable with two untyped slots whose call() runs one of three tasks chosen by type. Type 0
 * wraps a new type-1 instance holding the same package and channel in an observable, so type 1
 * runs later, when the observable is executed. Type 1 optionally starts a background save and then
 * selects share content. Type 2 passes a bitmap to a video-cover callback.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.Dispatchers2;
import X.CoroutineLauncher;
import X.ObservableFactory;
import X.ShareChannel;
import X.TakoSaveTask;
import X.TakoContentResult;
import X.ContentObservable;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.services.effect.IEffectService;
import com.ss.android.ugc.aweme.tako.share.panel.TakoLongImageSharePackage;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS242S0200000_13_I1 implements Callable {
    public final int type;
    /**
     * The meaning depends on type: a TakoLongImageSharePackage for types 0 and 1, a cover callback
     * for type 2.
     */
    public Object first;
    /**
     * A ShareChannel for types 0 and 1, a Bitmap for type 2.
     */
    public Object second;

    public ACallableS242S0200000_13_I1(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public static final Object selectContentAsync(ACallableS242S0200000_13_I1 task) {
        TraceLogger.begin("TakoLongImageSharePackage@f869.selectContentAsync$2");
        // Nothing is selected now; the new instance with type 1 carries first and second into the
        // observable's callable.
        ContentObservable observable = ObservableFactory.fromCallable(new ACallableS242S0200000_13_I1((TakoLongImageSharePackage) task.first, (ShareChannel) task.second, 1));
        TraceLogger.end("TakoLongImageSharePackage@f869.selectContentAsync$2");
        return observable;
    }

    public static final Object selectContent(ACallableS242S0200000_13_I1 task) {
        TakoContentResult result;
        TraceLogger.begin("TakoLongImageSharePackage@f869.selectContentAsync$2$1");
        // The save task is launched only when a temp file path is set; content selection below
        // happens in both cases.
        if (((TakoLongImageSharePackage) task.first).tempFilePath.length() > 0) {
            try {
                // the launcher can throw InterruptedException without declaring it
                if (false) {
                    throw (InterruptedException) null;
                }
                CoroutineLauncher.launch(Dispatchers2.ioDispatcher, new TakoSaveTask((TakoLongImageSharePackage) task.first, null));
            } catch (InterruptedException e) {
                ViewUtils.getWorkerThread().interrupt();
            }
        }
        // Selection runs right after the launch call, without waiting for the save task.
        result = ((TakoLongImageSharePackage) task.first).selectContent((ShareChannel) task.second);
        TraceLogger.end("TakoLongImageSharePackage@f869.selectContentAsync$2$1");
        return result;
    }

    /**
     * Expects the callback in first and the bitmap in second; it returns Unit after a single
     * success call.
     */
    public static final Object deliverVideoCover(ACallableS242S0200000_13_I1 task) {
        TraceLogger.begin("AwemeDraftExtension@e329.loadVideoCover$1$1");
        ((IEffectService.OnVideoCoverCallback) task.first).onGetVideoCoverSuccess((Bitmap) task.second);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AwemeDraftExtension@e329.loadVideoCover$1$1");
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return selectContentAsync(this);
            case 1:
                return selectContent(this);
            case 2:
                return deliverVideoCover(this);
            default:
                return null;
        }
    }
}
