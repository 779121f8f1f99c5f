/*
 * Implements ICourseDetailAssemService by returning the Kotlin class reference of
 * CourseDetailPurchaseSectionAssem, not an instance of that assem.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi;

import app.ui.KClassRef;
import app.ui.Reflection;

import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem;

public final class CourseDetailAssemService implements ICourseDetailAssemService {

    @Override  // com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi.ICourseDetailAssemService
    public final KClassRef createAssem() {
        return Reflection.getOrCreateKotlinClass(CourseDetailPurchaseSectionAssem.class);
    }
}
