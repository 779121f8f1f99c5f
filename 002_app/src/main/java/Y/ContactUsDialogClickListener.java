/*
 * Runs the confirm action of one of two dialogs, chosen by caseIndex, and casts the three Object
 * fields to different types in each case. Case 0 opens the stored Uri through the action handler
 * service, reports a "contact_us" dismissal with the error report info, then dismisses. Case 1
 * logs a viewer-wishes confirm, passes the selected settings option and a wrapped callback to the
 * interact service, then calls cancel on the dialog rather than dismiss.
 */
package Y;

import X.DialogAction;
import X.DismissReporter;
import X.ErrorReportInfo;
import X.Function0Callback;
import X.ObjectHolder;
import X.ServiceManager;
import X.ViewerWishesLogger;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage;

import kotlin.jvm.functions.Function0;

public class ContactUsDialogClickListener implements DialogAction {

    public final int caseIndex;

    public Object context;

    public Object uri;

    public Object tracker;

    public ContactUsDialogClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.context = obj;
        this.uri = obj2;
        this.tracker = obj3;
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                ServiceManager.getService(IActionHandlerService.class).handle((Context) this.context, (Uri) this.uri);
                DismissReporter.INSTANCE.getClass();
                ErrorReportInfo errorReportInfo = (ErrorReportInfo) this.tracker;
                DismissReporter.report("contact_us", errorReportInfo);
                liveDialog.dismiss();
                return;
            case 1:
                // In this case context is an ObjectHolder whose element is a String, uri is the
                // settings page and tracker is a Kotlin Function0.
                ViewerWishesLogger.logEvent("click", (String) ((ObjectHolder) this.context).element, "confirm");
                ServiceManager.getService(IInteractService.class).cs1(((ViewerWishesSettingsPage) this.uri).selectedOption, new Function0Callback((Function0) this.tracker));
                liveDialog.cancel();
                return;
            default:
                return;
        }
    }
}
