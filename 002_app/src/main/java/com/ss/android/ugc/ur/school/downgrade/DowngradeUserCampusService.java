/*
 * Implements UserCampusService with fixed answers that ignore every argument. The three lookups
 * return null, isCampusVerified returns false, and save, clear and update return Unit.INSTANCE at
 * once without calling the continuation. notifyCampusInfo never invokes its callback.
 */
package com.ss.android.ugc.ur.school.downgrade;

import X._03Fd;
import X._03Fw;
import X._03W0;
import X._03X3;
import X._05lu;
import app.CampusInfoCallback;
import app.ui.ShowStateBundle;

import com.ss.android.ugc.ur.school.service.UserCampusService;

import kotlin.Unit;

public final class DowngradeUserCampusService implements UserCampusService {
    @Override
    public final Object getCampusInfo(_03X3<? super ShowStateBundle> continuation) {
        // Returns null directly instead of a ShowStateBundle, so code reading this result must
        // allow null.
        return null;
    }

    @Override
    public final boolean isCampusVerified(String str) {
        return false;
    }

    @Override
    public final ShowStateBundle getCachedCampusInfo(String str) {
        return null;
    }

    @Override
    public final ShowStateBundle findCampusInfo(String str) {
        return null;
    }

    @Override
    public final Object saveCampusInfo(String str, ShowStateBundle SchoolInfo, _03X3<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object clearCampusInfo(String str, _03X3<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final void notifyCampusInfo(String str, ShowStateBundle SchoolInfo, CampusInfoCallback callback) {}

    @Override
    public final Object observeCampusInfo(String str, _03W0 coroutineScope, _03X3<? super _03Fw<ShowStateBundle>> continuation) {
        // Reads neither str nor coroutineScope. The returned object is built from null by
        // _03Fd.LIZ and then passed to _05lu.LIZIZ, so no stored campus record is involved.
        return _05lu.LIZIZ(_03Fd.LIZ(null));
    }

    @Override
    public final Object updateCampusInfo(String str, ShowStateBundle SchoolInfo, String str2, String str3, _03X3<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
