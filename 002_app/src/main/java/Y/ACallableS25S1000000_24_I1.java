/*
 * Runs one of two user lookups keyed by the string s0, picked by $t. Case 0 gets a UserApi from
 * the creator registered for Api.BASE_URL and blocks on its fetchUser future. Case 1 makes a GET
 * through HttpClient.client and parses the reply into UserResponse. Both wrap the request in
 * TraceLogger labels, and other $t values give null.
 */
package Y;

import app.ui.ApiCreator;
import app.ui.HttpClient;
import app.ui.ServiceFactory;
import app.ui.TraceLogger;
import app.ui.UrlConstants;
import app.ui.UserApi;
import app.ui.UserFetcher;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class ACallableS25S1000000_24_I1 implements Callable {
    public String s0;
    public final int $t;

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.$t) {
            case 0:
                return fetchData(this);
            case 1:
                return queryUser(this);
            default:
                return null;
        }
    }

    public ACallableS25S1000000_24_I1(String str, int i) {
        this.$t = i;
        this.s0 = str;
    }

    public static final Object fetchData(ACallableS25S1000000_24_I1 callable) throws InterruptedException, ExecutionException {
        TraceLogger.begin("DuetDetailPresenter@80ea.fetchData$1");
        UserFetcher userFetcher = UserFetcher.instance;
        String str = callable.s0;
        userFetcher.getClass();
        String baseUrl = Api.BASE_URL;
        ApiCreator apiCreator = ServiceFactory.getInstance().getApiCreator(baseUrl);
        // get() blocks the calling thread until the fetch finishes. InterruptedException and
        // ExecutionException from it propagate out of call, which is why call declares them.
        Object v = ((UserApi) (apiCreator != null ? apiCreator.create(UserApi.class) : null)).fetchUser(str).get();
        TraceLogger.end("DuetDetailPresenter@80ea.fetchData$1");
        return v;
    }

    public static final Object queryUser(ACallableS25S1000000_24_I1 callable) {
        String str = callable.s0;
        TraceLogger.begin("ProfileManager@11df.queryUserResponse$1L");
        String profileUrl = UrlConstants.PROFILE_URL;
        // s0 is passed as the first argument, and the empty string, true and the two nulls are the
        // same for every call. The parsed UserResponse is returned as is.
        Object userResponse = HttpClient.client.apiExecuteGetJSONObject(str, UserResponse.class, "", true, null, null);
        TraceLogger.end("ProfileManager@11df.queryUserResponse$1L");
        return userResponse;
    }
}
