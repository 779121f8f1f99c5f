/*
 * Contract that returns an assem's Kotlin class reference instead of an instance.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi;

import app.ui.KClassRef;

public interface ICourseDetailAssemService {

    KClassRef createAssem();
}
