/*
 * Declares two popup status requests, each answered through a continuation. getPopupStatus sends
 * an int group through _06uV and yields a CampusEducationSheetStatusResponse. updatePopupStatus
 * takes no parameters and yields a _06vz wrapping TypedInput.
 */
package com.ss.android.ugc.ur.school.educationsheet;

import X._03X3;
import X._06uL;
import X._06uV;
import X._06vz;
import X._074B;
import app.EducationSheetApiFactory;

import com.bytedance.retrofit2.mime.TypedInput;

public interface CampusEducationSheetStatusAPI {

    @_06uL("/tiktok/v1/school/popup/status/")
    Object getPopupStatus(@_06uV("group") int i, _03X3<? super CampusEducationSheetStatusResponse> continuation);

    @_074B("/tiktok/v1/school/popup/status/update")
    Object updatePopupStatus(_03X3<? super _06vz<TypedInput>> continuation);

    EducationSheetApiFactory INSTANCE = EducationSheetApiFactory.INSTANCE;
}
