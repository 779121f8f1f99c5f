/*
 * Debounced click handler for a course-section cell. It routes the stored course through the bio
 * router with the FEATURE_LIST entry point and the section's content-view context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioCourseSectionAssem;

public final class ServiceBioCourseSectionClickListener extends DebouncedClickListener {
    public final ServiceBioCourseSectionAssem assem;
    public final ServiceBioCourse feature;

    public ServiceBioCourseSectionClickListener(ServiceBioCourseSectionAssem serviceBioCourseSectionAssem, ServiceBioCourse serviceBioCourse) {
        super(300L);
        this.assem = serviceBioCourseSectionAssem;
        this.feature = serviceBioCourse;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BioAssemState bioAssemState;
        BioRouter bioRouter;
        // The click does nothing when the view, the view-model state or its router is null; the
        // holder's value is assumed non-null.
        if (view == null || (bioAssemState = ((BioViewModelHolder) this.assem.viewModelHolder.getValue()).state) == null || (bioRouter = bioAssemState.router) == null) {
            return;
        }
        bioRouter.navigate(this.assem.getContentView().getContext(), this.feature, BioEntryPoint.FEATURE_LIST);
    }
}
