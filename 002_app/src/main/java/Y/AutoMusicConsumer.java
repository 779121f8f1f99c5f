/*
 * Handles the two outcomes of an automatic-music task through one accept entry point: switchId 0
 * runs the success handler, 1 runs the error handler, and any other id does nothing. Both handlers
 * dismiss the loading dialog held in the dialog field. Both then report the time elapsed since
 * startTime through AutoMusicController.reportDuration, passing true on success and false on
 * error. The error path also logs the throwable's message, shows a toast and reports a "failed"
 * result. The fields are typed Object and cast back in each handler, so the constructor's
 * parameter types decide what they hold.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.Consumer2;
import X.Logger11;
import X.DialogUtils;
import X.ExperimentLogger;
import X.AutoMusicReporter;
import X.EditorHost3;
import X.AutoMusicController;
import X.LoadingDialog2;
import X.ToastHelper10;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public class AutoMusicConsumer implements Consumer2 {
    /**
     * Selects the handler in accept; because it is final, an instance serves only one outcome for
     * its whole life.
     */
    public final int switchId;
    public Object dialog;
    public Object publishController;
    public Object editModel;
    /**
     * Wall-clock start in milliseconds, subtracted from System.currentTimeMillis when a handler
     * runs; for example, a start of 10000 and a finish at 12500 report a duration of 2500.
     */
    public long startTime;

    public AutoMusicConsumer(LoadingDialog2 dialog, AutoMusicController publishController, VideoPublishEditModel editModel, long startTime, int switchId) {
        this.switchId = switchId;
        this.dialog = dialog;
        this.publishController = publishController;
        this.editModel = editModel;
        this.startTime = startTime;
    }

    /**
     * Success handler; it does not read the emitted value, only reacts to its arrival.
     */
    public static final void accept$0(AutoMusicConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("AutoMusicTask@eaa4.doAutoMusic$4");
        Logger11.log(ExperimentLogger.TAG, "auto music onNext");
        LoadingDialog2 dialog = (LoadingDialog2) consumer.dialog;
        dialog.dismiss();
        // The dialog is dismissed before the duration is measured, so the reported time includes
        // the dismissal.
        DialogUtils.onDismissed(dialog);
        AutoMusicController acontroller = (AutoMusicController) consumer.publishController;
        VideoPublishEditModel veditmodel = (VideoPublishEditModel) consumer.editModel;
        long j = consumer.startTime;
        long duration = System.currentTimeMillis() - j;
        acontroller.getClass();
        AutoMusicController.reportDuration(duration, veditmodel, true);
        TraceLogger.endSection("AutoMusicTask@eaa4.doAutoMusic$4");
    }

    public static final void accept$1(AutoMusicConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("AutoMusicTask@eaa4.doAutoMusic$5");
        // The error value must be a Throwable; any other type fails this cast before the dialog is
        // dismissed.
        Throwable t = (Throwable) stateObject;
        Logger11.logError(ExperimentLogger.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("auto music onError: ").append(t.getMessage())));
        LoadingDialog2 dialog = (LoadingDialog2) consumer.dialog;
        dialog.dismiss();
        DialogUtils.onDismissed(dialog);
        // The toast uses the Context held in the controller's featureEnabledCache field, the
        // constant 1074 and text from a string resource.
        Context context = ((AutoMusicController) consumer.publishController).featureEnabledCache;
        CreativeToastBuilder toastText = new CreativeToastBuilder();
        toastText.messageRes(2131834996);
        ToastHelper10.show(context, 1074, toastText);
        AutoMusicReporter reporter = AutoMusicReporter.INSTANCE;
        EditorHost3 avatarView = ((AutoMusicController) consumer.publishController).avatarView;
        VideoPublishEditModel editModel = (VideoPublishEditModel) consumer.editModel;
        reporter.getClass();
        AutoMusicReporter.report(editModel, avatarView, "failed");
        // Duration reporting comes last, after the toast and the failure report, and passes false
        // to mark the error path.
        AutoMusicController acontroller = (AutoMusicController) consumer.publishController;
        VideoPublishEditModel veditmodel = (VideoPublishEditModel) consumer.editModel;
        long j = consumer.startTime;
        long duration = System.currentTimeMillis() - j;
        acontroller.getClass();
        AutoMusicController.reportDuration(duration, veditmodel, false);
        TraceLogger.endSection("AutoMusicTask@eaa4.doAutoMusic$5");
    }

    @Override
    public final void accept(Object value) {
        // Unknown ids fall to the default branch, so a wrong id given to the constructor drops the
        // result without any error.
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            default:
                return;
        }
    }
}
