/*
 * Function0 that returns the error reporter supplied by the IExternalService registered in
 * ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.performance.ICrashReportService;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ErrorReporterProvider extends _02pH implements Function0<ICrashReportService> {
    public ErrorReporterProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ICrashReportService invoke() {
        Object service = ServiceManager.get().getService(IExternalService.class);
        // The service is looked up on every call. A non-IExternalService result throws
        // ClassCastException, and a null one throws NullPointerException on provideErrorReporter.
        return ((IExternalService) service).provideErrorReporter();
    }
}
