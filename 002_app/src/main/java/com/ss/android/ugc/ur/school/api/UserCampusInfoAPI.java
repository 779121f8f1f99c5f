/*
 * Declares a single campus-info request, its path set by _06uL, answered through a continuation.
 */
package com.ss.android.ugc.ur.school.api;

import X._03X3;
import X._06uL;
import app.ApiFactory;

public interface UserCampusInfoAPI {

    @_06uL("tiktok/relation/user/school_info/v1")
    Object getUserCampusInfo(_03X3<? super UserSchoolInfoResponse> continuation);

    ApiFactory INSTANCE = ApiFactory.INSTANCE;
}
