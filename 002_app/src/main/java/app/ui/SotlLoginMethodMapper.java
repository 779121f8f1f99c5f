/*
 * Converts a one-tap share info into a SOTL BaseLoginMethod carrying the share's name and avatar.
 * The share info is attached to the result, and both the last-active and login times are set to
 * the share's lastUpdated value.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.model.CommonUserInfo;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class SotlLoginMethodMapper extends LambdaBase implements Function1<Object, Object> {
    @Override
    public Object invoke(Object p1) {
        OneTapLoginShareInfo sotlShareInfo = (OneTapLoginShareInfo) p1;
        // The date is 31536000000 ms after the current wall-clock time, so each call yields a
        // different expiry.
        BaseLoginMethod baseLoginMethod = new BaseLoginMethod(sotlShareInfo.userId, LoginMethodName.SOTL, new CommonUserInfo(sotlShareInfo.username, sotlShareInfo.avatarUrl, null, null, null, Integer.MAX_VALUE), new Date(System.currentTimeMillis() + 31536000000L), -1L, -1L, false, false, null, null, false, null, null, null);
        baseLoginMethod.setSotlShareInfo(sotlShareInfo);
        baseLoginMethod.setLastActiveTime(sotlShareInfo.lastUpdated);
        baseLoginMethod.setLoginTime(sotlShareInfo.lastUpdated);
        return baseLoginMethod;
    }

    public SotlLoginMethodMapper() {
        super(1);
    }
}
