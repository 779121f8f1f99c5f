/*
 * Fulfils the same contract, but returns the class of MusicallyCourseDetailPurchaseSectionAssem,
 * whose compact layout follows shouldShowM2Guide.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi;

import app.ui.KClassRef;
import app.ui.Reflection;

import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.MusicallyCourseDetailPurchaseSectionAssem;

public final class MusicallyCourseDetailAssemService implements ICourseDetailAssemService {

    @Override  // com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi.ICourseDetailAssemService
    public final KClassRef createAssem() {
        return Reflection.getOrCreateKotlinClass(MusicallyCourseDetailPurchaseSectionAssem.class);
    }
}
