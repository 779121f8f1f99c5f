/*
 * Runs one of two single-argument callbacks for an AI label request, chosen by $t. Body 0 takes an
 * uploaded uri. It either reports no result at once or calls the label API with a timeout equal to
 * what remains of a 30 second budget counted from j3, and it stores the subscription in the task
 * holder's disposables. Body 1 handles a failure: it passes TIMEOUT or NO_RESULT_RETURN to the
 * result callback in l0, then reports an upload failure with the elapsed time and a text length.
 * The two constructors put different types into l1 and l2, so each body only works with the
 * constructor that matches it.
 */
package kotlin.jvm.internal;

import app.ui.Disposable2;
import app.ui.IoScheduler;
import app.ui.LabelResultCode;
import app.LambdaBase;
import app.ui.MusicPanel;
import app.ui.MusicServiceHolder;
import app.ui.PublishTaskHolder;
import app.ui.RecommendDescClient;
import app.SchedulerProvider;
import app.ui.ServiceLocator5;
import app.StringBuilderUtils;
import app.ui.UploadErrorType;
import app.ui.UploadReporter;
import app.ui.UploadStatus4;

import Y.ActionConsumer9;
import Y.DispatchingConsumer3;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelRequestBody;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S0300100_36_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int $t;
    /**
     * Result callback; both bodies invoke it with a LabelResultCode.
     */
    public Object l0;
    /**
     * Start time in epoch milliseconds; both bodies subtract it from the current time to get the
     * elapsed time.
     */
    public long j3;
    public Object l1;
    public Object l2;

    public static final Object invoke$0(AwS15S0300100_36_I1 self, Object arg) {
        String uri = (String) arg;
        // A null or empty uri means no request is made: the music service is released, the music
        // panel is shown again and the caller gets NO_RESULT_RETURN.
        if (uri == null || uri.length() == 0) {
            ServiceLocator5.instance().getPublishService().getLogger()
                    .log("ai_tip label", "ai_tip upload_task error uri is empty");
            MusicServiceHolder.INSTANCE.getMusicService().release();
            MusicPanel.setVisible(true);
            ((Function1) self.l0).invoke(LabelResultCode.NO_RESULT_RETURN);
        } else {
            // Example: if 12000 ms have passed since j3, the request below times out after 18000
            // ms.
            long elapsed = System.currentTimeMillis() - self.j3;
            RequestLabelRequestBody requestLabelRequestBody = new RequestLabelRequestBody(uri);
            RecommendDescClient recommendDescClient = new RecommendDescClient();
            Function1 onSuccess = (Function1) self.l1;
            Function1 onResult = (Function1) self.l0;
            System.currentTimeMillis();
            ServiceLocator5.instance().getPublishService().getLogger()
                    .log("ai_tip label", "ai_tip photo_text_description/label start");
            // The label request gets what is left of a 30 second budget.
            Disposable2 disposable = recommendDescClient.createApi().requestLabel(requestLabelRequestBody)
                    .timeout(30000L - elapsed, TimeUnit.MILLISECONDS).subscribeOn(SchedulerProvider.computation())
                    .observeOn(IoScheduler.io())
                    .subscribe(new DispatchingConsumer3(onSuccess, onResult, 2), new ActionConsumer9(onResult, 36));
            ((PublishTaskHolder) self.l2).disposables.add(disposable);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS15S0300100_36_I1 self, Object arg) {
        Throwable th = (Throwable) arg;
        // Only a TimeoutException maps to TIMEOUT; any other error is logged with its message and
        // maps to NO_RESULT_RETURN.
        if (th instanceof TimeoutException) {
            ServiceLocator5.instance().getPublishService().getLogger().log("ai_tip", "ai_tip upload_task error timeout");
            ((Function1) self.l0).invoke(LabelResultCode.TIMEOUT);
        } else {
            ServiceLocator5.instance().getPublishService().getLogger()
                    .log("ai_tip", StringBuilderUtils.toText(
                            StringBuilderUtils.create().append("ai_tip upload_task error ").append(th.getMessage())));
            ((Function1) self.l0).invoke(LabelResultCode.NO_RESULT_RETURN);
        }
        RecommendDescRequestBody requestBody = ((PublishTaskHolder) self.l1).recommendBody;
        // The length is texts plus description, so 2 and 3 characters give 5; with no recommend
        // body it is 0.
        int textLength = requestBody != null ? requestBody.texts.length() + requestBody.description.length() : 0;
        VideoPublishEditModel model = (VideoPublishEditModel) self.l2;
        UploadStatus4 status = UploadStatus4.FAILURE;
        UploadErrorType errorType = UploadErrorType.UPLOAD_TOS_FAIL;
        String message = th.getMessage();
        // The reporter gets an empty string when the throwable has no message.
        String errorMessage = message == null ? "" : message;
        long elapsed = System.currentTimeMillis() - self.j3;
        UploadReporter.report(model, status, errorType, errorMessage, elapsed, 0L, textLength);
        return Unit.INSTANCE;
    }

    /**
     * Used for body 1: l1 holds the task holder whose recommend body is measured, and l2 holds the
     * edit model passed to the reporter.
     */
    public AwS15S0300100_36_I1(AwS227S0300000_36_I1 parent, PublishTaskHolder taskHolder,
            VideoPublishEditModel model, long startTime, int type) {
        super(1);
        $t = type;
        l0 = parent;
        l1 = taskHolder;
        l2 = model;
        j3 = startTime;
    }

    /**
     * Used for body 0: l1 holds the success callback and l2 the task holder that keeps the
     * subscription; no edit model is stored.
     */
    public AwS15S0300100_36_I1(AwS227S0300000_36_I1 parent, long startTime, VideoPublishEditModel model,
            Function1 onSuccess, PublishTaskHolder taskHolder, int type) {
        super(1);
        $t = type;
        l0 = parent;
        j3 = startTime;
        l1 = onSuccess;
        l2 = taskHolder;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            default:
                // Any other type value does nothing and returns null.
                return null;
        }
    }
}
