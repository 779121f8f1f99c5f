/*
 * Debounced click handler for a course cell. It navigates through the bio router to the stored
 * course with the FEATURE_LIST entry point, using the cell's content-view context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioCourseAssem;

public final class ServiceBioCourseClickListener extends DebouncedClickListener {
    public final ServiceBioCourseAssem assem;
    public final ServiceBioCourse feature;

    public ServiceBioCourseClickListener(ServiceBioCourseAssem serviceBioCourseAssem, ServiceBioCourse serviceBioCourse) {
        super(300L);
        this.assem = serviceBioCourseAssem;
        this.feature = serviceBioCourse;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BioAssemState bioAssemState;
        BioRouter bioRouter;
        // A null view, view-model state or router turns the click into a silent no-op; the holder
        // value itself is assumed non-null.
        if (view == null || (bioAssemState = ((BioViewModelHolder) this.assem.viewModelHolder.getValue()).state) == null || (bioRouter = bioAssemState.router) == null) {
            return;
        }
        bioRouter.navigate(this.assem.getContentView().getContext(), this.feature, BioEntryPoint.FEATURE_LIST);
    }
}
