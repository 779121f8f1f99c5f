/*
 * Purchase-section assem whose compact layout is on exactly when shouldShowM2Guide returns true.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem;

public final class MusicallyCourseDetailPurchaseSectionAssem extends CourseDetailPurchaseSectionAssem {

    @Override  // com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem
    public final boolean isCompactLayout() {
        return shouldShowM2Guide();
    }
}
