/*
 * Runs one of two jobs for a boolean flag and a string, chosen by the tag $t, each inside its own
 * TraceLogger section. Throwables from either job go to ExceptionFilter.handle and are rethrown
 * only when it returns false. Tag 0 shows the string as a toast on the valid top activity. Tag 1
 * relaunches through RelaunchManager and then always follows with the same marking, recording,
 * login relaunch and reason update, whether the relaunch returned or threw.
 */
package Y;

import common.ExceptionFilter;
import common.FeedbackToastBuilder;
import app.ui.LoginRelaunchHelper;
import app.ui.RelaunchManager;
import app.ui.RelaunchReason;
import common.ToastBuilder;
import common.TraceLogger;

import com.ss.android.ugc.aweme.utils.ActivityStack;

public class ARunnableS0S1010000_30_I1 implements Runnable {
    public final int $t;
    /**
     * For tag 0 it picks the toast type; for tag 1 it picks between the fresh and normal relaunch
     * and between restartLogin and relaunchLogin.
     */
    public boolean flag;
    public String text;

    public ARunnableS0S1010000_30_I1(boolean z, String str, int i) {
        this.$t = i;
        this.flag = z;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                TraceLogger.beginSection("StitchWithMovieHelper@c4b6.showToast$2$1");
                try {
                    // With no valid top activity nothing is shown, and the task just closes its
                    // trace section.
                    if (ActivityStack.getValidTopActivity() != null) {
                        // A false flag gives a plain ToastBuilder toast and a true flag a
                        // FeedbackToastBuilder toast, both with the same text.
                        if (!this.flag) {
                            ToastBuilder anchorView = new ToastBuilder(ActivityStack.getValidTopActivity());
                            anchorView.setText(this.text);
                            anchorView.show();
                        } else {
                            FeedbackToastBuilder anchorView2 = new FeedbackToastBuilder(ActivityStack.getValidTopActivity());
                            anchorView2.setText(this.text);
                            anchorView2.show();
                        }
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("StitchWithMovieHelper@c4b6.showToast$2$1");
                return;
            case 1:
                TraceLogger.beginSection("KidsLoginUtils@ee7c.relaunchTask$1");
                try {
                    relaunch: {
                        try {
                            // The follow-up steps are written out three times: after a normal
                            // return, after an Exception and after any other Throwable. A change
                            // to that sequence must be made on all three paths to keep them alike.
                            if (this.flag) {
                                RelaunchManager.INSTANCE.relaunchFresh();
                            } else {
                                RelaunchManager.INSTANCE.relaunchNormal();
                            }
                        } catch (Exception unused) {
                            RelaunchManager.INSTANCE.markPending(this.text);
                            RelaunchManager.INSTANCE.recordTask(this.text, this.flag);
                            if (this.flag) {
                                LoginRelaunchHelper.restartLogin();
                                RelaunchManager.INSTANCE.updateReason(this.text, RelaunchReason.RELAUNCH_TASK);
                                break relaunch;
                            }
                            LoginRelaunchHelper.relaunchLogin();
                            RelaunchManager.INSTANCE.updateReason(this.text, RelaunchReason.RELAUNCH_TASK);
                            break relaunch;
                        } catch (Throwable th) {
                            RelaunchManager.INSTANCE.markPending(this.text);
                            RelaunchManager.INSTANCE.recordTask(this.text, this.flag);
                            if (this.flag) {
                                LoginRelaunchHelper.restartLogin();
                            } else {
                                LoginRelaunchHelper.relaunchLogin();
                            }
                            RelaunchManager.INSTANCE.updateReason(this.text, RelaunchReason.RELAUNCH_TASK);
                            throw th;
                        }
                        // Normal completion of the relaunch reaches this point. The steps run in
                        // the order mark pending, record the task with its flag, relaunch the
                        // login, then set the reason to RELAUNCH_TASK.
                        RelaunchManager.INSTANCE.markPending(this.text);
                        RelaunchManager.INSTANCE.recordTask(this.text, this.flag);
                        if (this.flag) {
                            LoginRelaunchHelper.restartLogin();
                            RelaunchManager.INSTANCE.updateReason(this.text, RelaunchReason.RELAUNCH_TASK);
                            break relaunch;
                        }
                        LoginRelaunchHelper.relaunchLogin();
                        RelaunchManager.INSTANCE.updateReason(this.text, RelaunchReason.RELAUNCH_TASK);
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.handle(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.endSection("KidsLoginUtils@ee7c.relaunchTask$1");
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
