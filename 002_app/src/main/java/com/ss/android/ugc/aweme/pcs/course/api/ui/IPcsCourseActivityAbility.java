/*
 * Ability to reload a course by id with a given selection, or to close it.
 */
package com.ss.android.ugc.aweme.pcs.course.api.ui;

import app.ui.Ability2;
import app.ui.CourseSelection;

public interface IPcsCourseActivityAbility extends Ability2 {

    void refreshCourse(long courseId, CourseSelection courseSelection);

    void closeCourse();
}
