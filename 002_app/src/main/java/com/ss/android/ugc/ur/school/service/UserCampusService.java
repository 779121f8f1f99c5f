/*
 * Contract for campus info addressed by a string argument. It offers synchronous lookups
 * (findCampusInfo, getCachedCampusInfo, isCampusVerified) and continuation-based fetch, save,
 * clear and update. notifyCampusInfo is callback-based, and observeCampusInfo takes a coroutine
 * scope and yields a _03Fw of ShowStateBundle.
 */
package com.ss.android.ugc.ur.school.service;

import X._03Fw;
import X._03W0;
import X._03X3;
import app.CampusInfoCallback;
import app.ui.ShowStateBundle;

import kotlin.Unit;

public interface UserCampusService {
    Object clearCampusInfo(String str, _03X3<? super Unit> continuation);

    ShowStateBundle findCampusInfo(String str);

    Object getCampusInfo(_03X3<? super ShowStateBundle> continuation);

    ShowStateBundle getCachedCampusInfo(String str);

    boolean isCampusVerified(String str);

    void notifyCampusInfo(String str, ShowStateBundle SchoolInfo, CampusInfoCallback callback);

    Object observeCampusInfo(String str, _03W0 coroutineScope, _03X3<? super _03Fw<ShowStateBundle>> continuation);

    Object saveCampusInfo(String str, ShowStateBundle SchoolInfo, _03X3<? super Unit> continuation);

    Object updateCampusInfo(String str, ShowStateBundle SchoolInfo, String str2, String str3, _03X3<? super Unit> continuation);
}
