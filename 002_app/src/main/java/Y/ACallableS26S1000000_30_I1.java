/*
 * Runs one of three requests built on the string s0, picked by $t. Case 0 waits on a user-settings
 * task and wraps the suggested username in MaybeValue; each failed check logs its own line and
 * gives absent. Case 1 returns the CommonResponse from RestrictAwemeApi.restrict. Case 2 fetches
 * the consent config, stores it in ConsentConfigFetcher's static fields and in local key-value
 * storage, and reports its timing and outcome as a tracking event. Every case is wrapped in
 * TraceLogger begin and end, and other $t values give null.
 */
package Y;

import app.ui.ConsentApiHolder;
import app.ui.ConsentConfigFetcher;
import app.ui.ConsentKevaHolder;
import app.ui.EventTracker2;
import app.ui.FirstLaunchChecker;
import app.ui.GsonHolder2;
import app.ui.LogConfig;
import app.ui.Logger4;
import app.ui.MaybeValue;
import app.ui.ParamBuilder;
import app.ui.RestrictAwemeApi;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResponseChecker;
import app.ui.ResponseWrapper;
import app.ui.TaskExecutor;
import app.ui.TraceLogger;

import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account.api.UserSettingsApi;
import com.ss.android.ugc.aweme.account.api.UserSettingsResponse;
import com.ss.android.ugc.aweme.compliance.api.services.consent.ConsentConfigApi;
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.ConsentConfigResponse;
import com.ss.android.ugc.aweme.setting.model.CommonResponse;
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncServiceImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

public class ACallableS26S1000000_30_I1 implements Callable {
    public String s0;
    public final int $t;

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        switch (this.$t) {
            case 0:
                return getSuggestedUsername(this);
            case 1:
                return restrictAweme(this);
            case 2:
                return fetchConsentConfig(this);
            default:
                return null;
        }
    }

    public ACallableS26S1000000_30_I1(String str, int i) {
        this.$t = i;
        this.s0 = str;
    }

    public ACallableS26S1000000_30_I1(String str, ProfileNameSyncServiceImpl profileNameSyncServiceImpl, int i) {
        this.$t = i;
        this.s0 = str;
    }

    public static final Object getSuggestedUsername(ACallableS26S1000000_30_I1 callable) {
        TraceLogger.begin("ProfileNameSyncServiceImpl@fa01.getSuggestedUsername$1");
        // The first argument is always 2, followed by s0. await blocks until the task is done, so
        // getResult below reads a finished result.
        TaskExecutor<UserSettingsResponse> userSettings = ((UserSettingsApi.Api) UserSettingsApi.API.getValue()).userSettings(2, callable.s0);
        userSettings.await();
        MaybeValue suggested;
        // There are three nested checks: a non-null, valid task result; a message equal to
        // "success" ignoring case with non-null data; and a non-null syncNickname2Username. For
        // example, message "SUCCESS" with syncNickname2Username "abc" gives MaybeValue.of("abc").
        if (userSettings.getResult() != null && ResponseChecker.isValid(userSettings)) {
            if (StringsKt.equals("success", userSettings.getResult().message, true) && userSettings.getResult().data != null) {
                UserSettingsResponse.UserSettingsData data = userSettings.getResult().data;
                String syncNickname2Username;
                if (data != null && (syncNickname2Username = data.syncNickname2Username) != null) {
                    suggested = MaybeValue.of(syncNickname2Username);
                } else {
                    int level = LogConfig.LEVEL;
                    Logger4.log("ProfileNameSyncServiceImpl", "empty response");
                    suggested = MaybeValue.absent();
                }
            } else {
                int level = LogConfig.LEVEL;
                Logger4.log("ProfileNameSyncServiceImpl", "task result failed ");
                suggested = MaybeValue.absent();
            }
        } else {
            int level = LogConfig.LEVEL;
            Logger4.log("ProfileNameSyncServiceImpl", "invalid bolt task ");
            suggested = MaybeValue.absent();
        }
        TraceLogger.end("ProfileNameSyncServiceImpl@fa01.getSuggestedUsername$1");
        return suggested;
    }

    public static final Object restrictAweme(ACallableS26S1000000_30_I1 callable) throws InterruptedException {
        TraceLogger.begin("RestrictAwemeModel@46f1.restricAweme$1");
        CommonResponse restrict = RestrictAwemeApi.restrict(callable.s0);
        TraceLogger.end("RestrictAwemeModel@46f1.restricAweme$1");
        return restrict;
    }

    public static final Object fetchConsentConfig(ACallableS26S1000000_30_I1 callable) {
        TraceLogger.begin("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$1");
        ConsentConfigFetcher consentConfigFetcher = ConsentConfigFetcher.instance;
        String str = callable.s0;
        consentConfigFetcher.getClass();
        // The start time is taken before the API lookup, so duration_ms covers the request, the
        // parsing and the storing.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // -1 when no response arrived; a failure after the response keeps the code read so far
        int statusCode = -1;
        boolean success = false;
        // If the API lookup or execute() throws, the outer catch leaves success false and
        // statusCode at -1. The inner try starts after the HTTP status is read, so a later failure
        // keeps that status.
        try {
            ConsentConfigApi consentConfigApi = (ConsentConfigApi) ConsentApiHolder.apiLazy.getValue();
            if (consentConfigApi != null) {
                ResponseWrapper<ConsentConfigResponse> execute = consentConfigApi.fetchConsentConfig(str).execute();
                statusCode = execute.raw.statusCode;
                try {
                    ConsentConfigResponse consentConfigResponse = execute.body;
                    if (consentConfigResponse != null) {
                        // The body's statusCode wins over errorCode, and either one replaces the
                        // HTTP status. For example, HTTP 200 with statusCode null and errorCode 7
                        // reports 7; if both are null, 200 stays.
                        Integer num = consentConfigResponse.statusCode;
                        if (num == null) {
                            num = consentConfigResponse.errorCode;
                        }
                        if (num != null) {
                            statusCode = num.intValue();
                        }
                        // lastResponse is set before serializing. If toJson or storeString then
                        // throws, the static cache holds the new response while success and
                        // fetched stay false.
                        ConsentConfigFetcher.lastResponse = consentConfigResponse;
                        String json = GsonHolder2.get().getGson().toJson(consentConfigResponse);
                        ((Keva) ConsentKevaHolder.kevaLazy.getValue()).storeString("response_json", json);
                        success = true;
                        ConsentConfigFetcher.fetched = true;
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
        long duration = SystemClock.elapsedRealtime() - elapsedRealtime;
        FirstLaunchChecker.instance.getClass();
        try {
            ParamBuilder paramBuilder = new ParamBuilder();
            paramBuilder.putLong(duration, "duration_ms");
            // status is the inverse of success: 0 when the body was received and stored, 1
            // otherwise.
            paramBuilder.putInt(!success ? 1 : 0, "status");
            paramBuilder.putInt(statusCode, "status_code");
            paramBuilder.putInt(FirstLaunchChecker.isFirstLaunch(), "is_first_launch");
            EventTracker2.track("pns_device_consent_config_fetch", paramBuilder.values);
            // Tracking failures are caught and wrapped here, so they never change the returned
            // Boolean.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        // TRUE only when a non-null body was cached, serialized and stored without throwing.
        Boolean result = Boolean.valueOf(success);
        TraceLogger.end("PNSDeviceConsentDataManager@ba5c.fetchConsentConfig$1");
        return result;
    }
}
