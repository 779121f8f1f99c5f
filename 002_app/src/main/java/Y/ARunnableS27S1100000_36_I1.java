/*
 * Runs one of four small tasks, chosen by caseId, each wrapped in a TraceLogger span that swallows
 * only the throwables ExceptionFilter reports as handled. Every task reads the shared holder
 * object and string. The string is a file path for the two audio record close tasks, the new text
 * for the search callback and the message for the error tip. Both close tasks follow the same
 * order: clear the recording flag, queue a stop message, possibly delete the file, then queue a
 * close message.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.CoverSaver;
import X.ExceptionFilter;
import X.PopupMonitorHelper;
import X.PopupShowTracker;
import X.AudioRecordController;
import X.AudioRecordEditScene;
import X.TipBuilder;
import X.TipConfig;
import X.TipPopup;
import X.TipSource;
import X.SearchBar;
import X.SearchListener;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import java.util.Objects;

import kotlin.text.v;

public class ARunnableS27S1100000_36_I1 implements Runnable {
    public final int caseId;
    /**
     * Cast per case to AudioRecordController, SearchBar, TipSource or AudioRecordEditScene.
     */
    public Object holder;
    public String filePath;

    /**
     * The stop message is queued before the deletion and the close message after it, so the
     * handler receives stop first and close last. The deletion itself runs synchronously on this
     * thread between the two.
     */
    public final void closeAndDeleteFile() {
        ((AudioRecordController) this.holder).isRecording = false;
        AudioRecordController audioRecordController = (AudioRecordController) this.holder;
        audioRecordController.handler.sendEmptyMessage(audioRecordController.stopMessage);
        // The file is deleted only when v.LJIJI on filePath and "wav" returns false.
        if (!v.LJIJI(this.filePath, "wav", false)) {
            CoverSaver.deleteFile(this.filePath);
        }
        AudioRecordController audioRecordController2 = (AudioRecordController) this.holder;
        audioRecordController2.handler.sendEmptyMessage(audioRecordController2.closeMessage);
    }

    /**
     * Builds a tip of the holder's type with a fixed 1600 ms duration, using filePath as its text.
     * Nothing is shown if the builder has no context or anchor view, or if the text is null or
     * empty.
     */
    public final void showPopupWindow() {
        TipBuilder tipBuilder = new TipBuilder((TipSource) this.holder);
        int i = ((TipSource) this.holder).tipType;
        TipConfig tipConfig = tipBuilder.config;
        tipConfig.type = i;
        tipConfig.duration = 1600L;
        String message = this.filePath;
        tipBuilder.config.text = message;
        Context context = tipBuilder.context;
        View view = tipBuilder.anchorView;
        if (!(context == null || view == null || message == null || message.length() <= 0)) {
            TipPopup tipPopup = new TipPopup(context, view, tipBuilder.config);
            // Any exception raised while showing is swallowed here, so a failed tip is simply not
            // shown and no delayed task is posted.
            try {
                TipConfig tipConfig2 = tipPopup.config;
                System.currentTimeMillis();
                Objects.requireNonNull(tipConfig2);
                // The content is measured with unspecified specs before showing. The popup is then
                // placed at Gravity.BOTTOM (80) of the parent view.
                tipPopup.contentView.measure(0, 0);
                tipPopup.showAtLocation(tipPopup.parentView, 80, 0, 0);
                PopupMonitorServiceImpl.INSTANCE.getClass();
                PopupMonitorServiceImpl.onPopupShown(tipPopup);
                PopupMonitorHelper.INSTANCE.getClass();
                PopupShowTracker.onShow();
                tipPopup.setShowing(true);
                // After config.duration milliseconds (1600 as set above),
                // ARunnableS132S0100000_36_I1 case 140, holding this tip, is posted to a
                // main-looper handler.
                BPEAHandler bPEAHandler = new BPEAHandler(Looper.getMainLooper());
                ARunnableS132S0100000_36_I1 aRunnableS132S0100000_36_I1 = new ARunnableS132S0100000_36_I1(tipPopup, 140);
                TipConfig tipConfig3 = tipPopup.config;
                ViewUtils.postDelayed(tipConfig3.duration, bPEAHandler, aRunnableS132S0100000_36_I1);
            } catch (Exception unused) {
            }
        }
    }

    public static final void runCloseAndDeleteFile(ARunnableS27S1100000_36_I1 aRunnableS27S1100000_36_I1) {
        TraceLogger.begin("EditAudioRecordScene@9075.closeWithDelFile$target$1");
        try {
            aRunnableS27S1100000_36_I1.closeAndDeleteFile();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditAudioRecordScene@9075.closeWithDelFile$target$1");
    }

    /**
     * Passes the string to the search bar's listener. With no listener set, the run does nothing
     * beyond tracing.
     */
    public static final void runSearchTextChanged(ARunnableS27S1100000_36_I1 aRunnableS27S1100000_36_I1) {
        TraceLogger.begin("SearchBar@f3cd.handleTextChanged$runnable$1");
        try {
            SearchBar searchBar = (SearchBar) aRunnableS27S1100000_36_I1.holder;
            SearchListener searchListener = searchBar.listener;
            if (searchListener != null) {
                searchListener.onTextChanged(aRunnableS27S1100000_36_I1.filePath);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchBar@f3cd.handleTextChanged$runnable$1");
    }

    public static final void runShowErrorToast(ARunnableS27S1100000_36_I1 aRunnableS27S1100000_36_I1) {
        TraceLogger.begin("BaseOcrActivity@6669.showErrorToast$1");
        try {
            aRunnableS27S1100000_36_I1.showPopupWindow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseOcrActivity@6669.showErrorToast$1");
    }

    /**
     * Follows the same sequence as closeAndDeleteFile, but on AudioRecordEditScene, with the
     * literal codes 1 and 4 in place of the controller's stopMessage and closeMessage fields.
     */
    public static final void runCloseWithDelFileFtc(ARunnableS27S1100000_36_I1 aRunnableS27S1100000_36_I1) {
        TraceLogger.begin("FTCEditAudioRecordScene@eb2b.closeWithDelFile$target$1");
        try {
            ((AudioRecordEditScene) aRunnableS27S1100000_36_I1.holder).isRecording = false;
            ((AudioRecordEditScene) aRunnableS27S1100000_36_I1.holder).handler.sendEmptyMessage(1);
            if (!v.LJIJI(aRunnableS27S1100000_36_I1.filePath, "wav", false)) {
                CoverSaver.deleteFile(aRunnableS27S1100000_36_I1.filePath);
            }
            ((AudioRecordEditScene) aRunnableS27S1100000_36_I1.holder).handler.sendEmptyMessage(4);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FTCEditAudioRecordScene@eb2b.closeWithDelFile$target$1");
    }

    public ARunnableS27S1100000_36_I1(Object obj, String str, int i) {
        this.caseId = i;
        this.holder = obj;
        this.filePath = str;
    }

    @Override
    public final void run() {
        // Values other than 0 to 3 do nothing.
        switch (this.caseId) {
            case 0:
                runCloseAndDeleteFile(this);
                return;
            case 1:
                runSearchTextChanged(this);
                return;
            case 2:
                runShowErrorToast(this);
                return;
            case 3:
                runCloseWithDelFileFtc(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.caseId + "_" + super.toString();
    }
}
