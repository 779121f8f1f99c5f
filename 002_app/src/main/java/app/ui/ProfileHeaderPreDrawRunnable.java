/*
 * Runs the header pre-draw action from the assem's shared state, if one is set, inside a named
 * trace section. Errors that ExceptionFilter deems recoverable are swallowed so drawing can go on;
 * the rest are rethrown.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioProfileHeaderAssem;

public final class ProfileHeaderPreDrawRunnable implements Runnable {
    public final ServiceBioProfileHeaderAssem assem;
    public final View view;

    public ProfileHeaderPreDrawRunnable(View view, ServiceBioProfileHeaderAssem serviceBioProfileHeaderAssem) {
        this.view = view;
        this.assem = serviceBioProfileHeaderAssem;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ServiceBioProfileHeaderAssem@9ba9.onViewAttached$$inlined$doOnPreDraw$1");
        try {
            // The action is read when run, so one set after scheduling is still used.
            BioAction bioAction = ((ServiceBioAssemViewState) this.assem.sharedStateLazy.getValue()).onHeaderPreDraw;
            if (bioAction != null) {
                bioAction.invoke();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ServiceBioProfileHeaderAssem@9ba9.onViewAttached$$inlined$doOnPreDraw$1");
    }
}
