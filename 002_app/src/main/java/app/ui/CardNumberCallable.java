/*
 * Builds, when called, the signed card-number request for one stored payment instrument and
 * returns the ApiObservable from AdAutofillApi.getCardNumber. It assembles a JSON biz_content from
 * merchant, user and instrument ids, signs a fixed key=value string with the shared
 * AdAutofillPipoManager.ecies, stamps a UTC request time and sends everything as a form body. The
 * fields are read only when call() runs, so instrumentRef.element may change between construction
 * and the call.
 */
package app.ui;

import com.bytedance.pns.crypto.Ecies;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillApi;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;
import com.ss.android.ugc.aweme.autofill.api.MaskInstrumentInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardNumberCallable<V> implements Callable {
    public final AdAutofillApi api;
    /**
     * Read only inside call(); its element may be null, and then instrument_id and pipo_user_id
     * are both taken as null.
     */
    public final ElementRef<MaskInstrumentInfo> instrumentRef;
    public final RiskContext riskContext;
    public final String merchantUserId;
    public final String token;

    public CardNumberCallable(AdAutofillApi adAutofillApi, String str, String str2, ElementRef<MaskInstrumentInfo> elementRef, RiskContext riskContext) {
        this.api = adAutofillApi;
        this.merchantUserId = str;
        this.token = str2;
        this.instrumentRef = elementRef;
        this.riskContext = riskContext;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException, JSONException {
        TraceLogger.begin("AdAutofillPipoManager@24f6.getCardNumber$4$1");
        AdAutofillApi adAutofillApi = this.api;
        // The target host is derived from merchantUserId and passed to getCardNumber as its first
        // argument, followed by the token.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://uid.").append(this.merchantUserId).append(".com"));
        String str = this.token;
        AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
        String str2 = this.merchantUserId;
        MaskInstrumentInfo maskInstrumentInfo = this.instrumentRef.element;
        RiskContext riskContext = this.riskContext;
        manager.getClass();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("merchant_id", AdAutofillPipoManager.merchantId);
        jSONObject.put("merchant_user_id", str2);
        jSONObject.put("pipo_user_id", maskInstrumentInfo != null ? maskInstrumentInfo.getPipoUserId() : null);
        // buildRiskInfo runs after merchant_id, merchant_user_id and pipo_user_id are put; its
        // return value is appended to the signed string as risk_info.
        String riskInfo = AdAutofillPipoManager.buildRiskInfo(jSONObject, riskContext);
        Ecies ecies = AdAutofillPipoManager.ecies;
        String str3 = ecies.LIZIZ;
        jSONObject.put("client_pk", str3);
        jSONObject.put("instrument_id", maskInstrumentInfo != null ? maskInstrumentInfo.getInstrumentId() : null);
        // The signed string lists its keys in alphabetical order (client_pk, instrument_id,
        // merchant_id, merchant_user_id, pipo_user_id, risk_info); reordering or renaming any part
        // changes what ecies.LIZJ receives and puts under sign.
        String sign = ecies.LIZJ(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("client_pk=").append(str3).append("&instrument_id=").append(maskInstrumentInfo != null ? maskInstrumentInfo.getInstrumentId() : null).append("&merchant_id=").append(AdAutofillPipoManager.merchantId).append("&merchant_user_id=").append(str2).append("&pipo_user_id=").append(maskInstrumentInfo != null ? maskInstrumentInfo.getPipoUserId() : null).append("&risk_info=").append(riskInfo)));
        jSONObject.put("sign", sign);
        long currentTimeMillis = System.currentTimeMillis();
        // Locale.US and the UTC zone keep the timestamp in ASCII digits and independent of the
        // device time zone; the trailing Z is a literal.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String requestTime = simpleDateFormat.format(new Date(currentTimeMillis));
        // Only the JSON is URL-encoded; merchant_id and request_time are appended raw, and the
        // content-type argument declares the form encoding.
        ApiObservable<AdAutofillPipoResponse> cardNumber = adAutofillApi.getCardNumber(build, str, "application/x-www-form-urlencoded; charset=utf-8", RequestBodies.createFormBody(null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("biz_content=").append(URLEncoder.encode(ViewUtils.toJsonString(jSONObject), "UTF-8")).append("&merchant_id=").append(AdAutofillPipoManager.merchantId).append("&request_time=").append(requestTime))));
        TraceLogger.end("AdAutofillPipoManager@24f6.getCardNumber$4$1");
        return cardNumber;
    }
}
