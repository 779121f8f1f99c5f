/*
 * Wraps two objects, an int value and a fixed kind in a Runnable, and run() picks one of seven
 * tasks. Kinds 0 and 4 send download progress to every callback in the matching group, kind 1
 * steps a dialog's fake progress, kind 2 starts a bottom sheet settle and kind 3 shows a toast and
 * counts it. Kinds 5 and 6 store a result code and Intent and then finish. The value field means a
 * progress, a sheet state, a toast text argument or a result code, depending on the kind. Kinds 0,
 * 5 and 6 have no ExceptionFilter guard, so their exceptions propagate.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.ToastBuilder;
import app.ui.ExceptionFilter;
import app.ui.ThirdPartyLoginHandler;
import app.ui.RecordParams2;
import app.ui.GiftAssetGroup;
import app.ui.DownloadCallback8;
import app.ui.ArticleLinkState;
import app.ui.SharedResourceManager;
import app.ui.GiftAssetResourceManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.setting.page.datasave.SpeedModeSettingImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS25S0201000_30_I1 implements Runnable {
    public final int kind;
    public Object first;
    public Object second;
    /**
     * Its meaning depends on kind: progress for kinds 0 and 4, the step limit check for kind 1,
     * the state for kind 2, the toast text for kind 3 and the result code for kinds 5 and 6.
     */
    public int value;

    public ARunnableS25S0201000_30_I1(Object first, Object second, int value, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    // Forwards the download progress to every callback registered for the state's key.
    public final void dispatchProgress() {
        // The manager's groups must be a HashMap keyed by the state's key; a key with no group
        // means nobody is listening, and the progress is dropped.
        Map<String, GiftAssetGroup> map = ((GiftAssetResourceManager) first).groups;
        String key = ((ArticleLinkState) second).key;
        GiftAssetGroup group = (GiftAssetGroup) ((HashMap) map).get(key);
        if (group == null) {
            return;
        }
        // Iterating a CopyOnWriteArrayList works on a snapshot, so callbacks added or removed
        // during the loop cause no ConcurrentModificationException.
        for (DownloadCallback8 callback : (CopyOnWriteArrayList<DownloadCallback8>) (CopyOnWriteArrayList) group.callbacks) {
            callback.onProgress(value);
        }
    }

    /**
     * Kind 0. It does the same as dispatchProgress but reads the groups from a
     * SharedResourceManager; the early return calls TraceLogger.end itself so the begin and end
     * calls stay paired.
     */
    public static final void runGiftResourceProgress(ARunnableS25S0201000_30_I1 task) {
        SharedResourceManager manager = (SharedResourceManager) task.first;
        ArticleLinkState state = (ArticleLinkState) task.second;
        int progress = task.value;
        TraceLogger.begin("GiftResourceManager@58b9.onProgress$1L");
        Map<String, GiftAssetGroup> map = manager.groups;
        String key = state.key;
        GiftAssetGroup group = (GiftAssetGroup) ((HashMap) map).get(key);
        if (group == null) {
            TraceLogger.end("GiftResourceManager@58b9.onProgress$1L");
            return;
        }
        for (DownloadCallback8 callback : (CopyOnWriteArrayList<DownloadCallback8>) (CopyOnWriteArrayList) group.callbacks) {
            callback.onProgress(progress);
        }
        TraceLogger.end("GiftResourceManager@58b9.onProgress$1L");
    }

    /**
     * Kind 1. fakeProgress is increased before the check. For example, with fakeProgress 18 and
     * value 19, the dialog shows 19 and 19 is passed to scheduleFakeProgress. With value 20 or
     * progressFinished set, the counter still rises but nothing is shown or scheduled.
     */
    public static final void runDialogFakeProgress(ARunnableS25S0201000_30_I1 task) {
        TraceLogger.begin("ReuseStickerHelper@c1.tryUpdateDialogFakeProgress$1");
        try {
            RecordParams2 helper = (RecordParams2) task.second;
            int progress = ++helper.fakeProgress;
            if (task.value < 20 && !helper.progressFinished) {
                RecordParams2.updateDialogProgress((Dialog) task.first, progress);
                RecordParams2 current = (RecordParams2) task.second;
                current.scheduleFakeProgress((Dialog) task.first, current.fakeProgress);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ReuseStickerHelper@c1.tryUpdateDialogFakeProgress$1");
    }

    /**
     * Kind 2. The view in first and the target state in value go to the behavior in second.
     */
    public static final void runSetState(ARunnableS25S0201000_30_I1 task) {
        TraceLogger.begin("ViewPagerBottomSheetBehavior@4870.setState$1");
        try {
            ((ViewPagerBottomSheetBehavior) task.second).startSettlingAnimation((View) task.first, task.value);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ViewPagerBottomSheetBehavior@4870.setState$1");
    }

    /**
     * Kind 3. The toast is shown for 2000 ms, and the count rises only after show() returns, so an
     * ignorable failure while showing leaves cellularToastCount unchanged.
     */
    public static final void runCellularToast(ARunnableS25S0201000_30_I1 task) {
        TraceLogger.begin("SpeedModeSettingImpl@3ecd.internalShowCellularToast$1");
        try {
            ToastBuilder toast = new ToastBuilder((Activity) task.first);
            toast.setText(task.value);
            toast.setDuration(2000L);
            toast.show();
            ((SpeedModeSettingImpl) task.second).cellularToastCount++;
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SpeedModeSettingImpl@3ecd.internalShowCellularToast$1");
    }

    public static final void runGiftAssetProgress(ARunnableS25S0201000_30_I1 task) {
        TraceLogger.begin("GiftAssetResDownloadManager@f464.onProgress$1");
        try {
            task.dispatchProgress();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GiftAssetResDownloadManager@f464.onProgress$1");
    }

    /**
     * Kind 5. The code and Intent are stored on the handler before finish(), so they are already
     * in place when it runs.
     */
    public static final void runProcessorBackPressed(ARunnableS25S0201000_30_I1 task) {
        ThirdPartyLoginHandler handler = (ThirdPartyLoginHandler) task.first;
        int resultCode = task.value;
        Intent data = (Intent) task.second;
        TraceLogger.begin("AuthorizeProcessor@b443.onBackPressed$1L");
        handler.resultCode = resultCode;
        handler.resultData = data;
        handler.finish();
        TraceLogger.end("AuthorizeProcessor@b443.onBackPressed$1L");
    }

    /**
     * Kind 6. It sets the activity result from value and the Intent in second, passing an
     * EncodedText as the last argument, and then finishes the activity.
     */
    public static final void runActivityBackPressed(ARunnableS25S0201000_30_I1 task) {
        AuthorizeActivity activity = (AuthorizeActivity) task.first;
        int resultCode = task.value;
        Intent data = (Intent) task.second;
        String pageId = AuthorizeActivity._pnsPageId;
        TraceLogger.begin("AuthorizeActivity@bcc6.onBackPressed$1L");
        EditTextUtils.setActivityResult(activity, resultCode, data,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owskw7ZzjpAkGL23W6ZUpSsOMbBq/SqDC91CnBaIfDT/R7xO1j0hjph0ZCLtx38bCDJ2exo60VwKm0dbcUvyRF7J+AODEBg/1zryDB3rsiaD+A==",
                null));
        activity.finish();
        TraceLogger.end("AuthorizeActivity@bcc6.onBackPressed$1L");
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 6 does nothing.
        switch (this.kind) {
            case 0:
                runGiftResourceProgress(this);
                return;
            case 1:
                runDialogFakeProgress(this);
                return;
            case 2:
                runSetState(this);
                return;
            case 3:
                runCellularToast(this);
                return;
            case 4:
                runGiftAssetProgress(this);
                return;
            case 5:
                runProcessorBackPressed(this);
                return;
            case 6:
                runActivityBackPressed(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Puts the kind before Object.toString, so for example a kind 2 runnable prints as "2_"
        // followed by its default string.
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
