/*
 * Builds, when called, the valid-PI-list request for merchantUserId, including this callable's
 * RiskContext, and returns the ApiObservable from getValidPiList. The host is derived from
 * merchantUserId and the token is sent with it. The form body comes from
 * AdAutofillPipoManager.buildBizContent.
 */
package app.ui;

import com.ss.android.ugc.aweme.autofill.api.AdAutofillApi;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ValidPiListCallable<V> implements Callable {
    public final AdAutofillApi api;
    public final RiskContext riskContext;
    public final String merchantUserId;
    public final String token;

    public ValidPiListCallable(AdAutofillApi adAutofillApi, String str, String str2, RiskContext riskContext) {
        this.api = adAutofillApi;
        this.merchantUserId = str;
        this.token = str2;
        this.riskContext = riskContext;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException, JSONException {
        TraceLogger.begin("AdAutofillPipoManager@24f6.getValidPiList$2$1");
        AdAutofillApi adAutofillApi = this.api;
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://uid.").append(this.merchantUserId).append(".com"));
        String str = this.token;
        AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
        String str2 = this.merchantUserId;
        // The RiskContext given at construction is read at call time and passed to buildBizContent
        // together with the merchant user id.
        RiskContext riskContext = this.riskContext;
        manager.getClass();
        // A JSONException or UnsupportedEncodingException raised while the body is built is not
        // caught here and leaves call() directly.
        ApiObservable<ResponseWrapper<AdAutofillPipoResponse>> validPiList = adAutofillApi.getValidPiList(build, str, "application/x-www-form-urlencoded; charset=utf-8", RequestBodies.createFormBody(null, AdAutofillPipoManager.buildBizContent(riskContext, str2)));
        TraceLogger.end("AdAutofillPipoManager@24f6.getValidPiList$2$1");
        return validPiList;
    }
}
