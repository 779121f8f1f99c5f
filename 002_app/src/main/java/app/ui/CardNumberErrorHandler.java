/*
 * Handles a failed card-number request. On an HTTP 400 while AdAutofillPipoManager.certRefreshed
 * is false, it clears the cached cert in memory and in the Keva repo for this token, then restarts
 * the fill. Any other error ends the fill through finishFill, but only when a callback exists. In
 * every case the failure is then logged on the card-number channel, with a code and a message
 * taken from the error.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardNumberErrorHandler<T> implements ValueConsumer {
    public final Function2<AdAutofillPipoFillInfo, Integer, Unit> $callback;
    public final RiskContext $riskContext;
    public final String $sessionId;
    public final long $startTime;
    public final int $step;
    public final String $token;
    public final WebView $webView;

    public CardNumberErrorHandler(String str, WebView webView, Function2<? super AdAutofillPipoFillInfo, ? super Integer, Unit> function2, String str2, RiskContext riskContext, long j, int i) {
        this.$token = str;
        this.$webView = webView;
        this.$callback = (Function2<AdAutofillPipoFillInfo, Integer, Unit>) function2;
        this.$sessionId = str2;
        this.$riskContext = riskContext;
        this.$startTime = j;
        this.$step = i;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AdAutofillPipoManager@24f6.getCardNumber$4$3");
        Throwable t = (Throwable) obj;
        // a 400 response drops the cached cert and retries the fill once
        if ((t instanceof HttpStatusException) && ((HttpStatusException) t).getStatusCode() == 400 && !AdAutofillPipoManager.certRefreshed) {
            // Setting the flag before startFill allows only one retry: a second 400 that arrives
            // while the flag is still true takes the finishFill branch.
            AdAutofillPipoManager.certRefreshed = true;
            AdAutofillPipoManager.cachedCert = "";
            Keva.getRepo("autofill_pipo_cert").storeString(this.$token, "");
            AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
            WebView webView = this.$webView;
            String str = this.$token;
            Function2<AdAutofillPipoFillInfo, Integer, Unit> function2 = this.$callback;
            // startFill gets 3 when there is no callback and 4 when there is one; $step is not
            // passed here and is used only for logging.
            int i = function2 == null ? 3 : 4;
            String str2 = this.$sessionId;
            RiskContext riskContext = this.$riskContext;
            manager.getClass();
            AdAutofillPipoManager.startFill(webView, str, i, str2, function2, riskContext);
        } else {
            Function2<AdAutofillPipoFillInfo, Integer, Unit> function22 = this.$callback;
            if (function22 != null) {
                AdAutofillPipoManager manager2 = AdAutofillPipoManager.INSTANCE;
                WebView webView2 = this.$webView;
                manager2.getClass();
                AdAutofillPipoManager.finishFill(webView2, function22);
            }
        }
        String str3 = null;
        // The code defaults to -1 and the message to null for errors of neither type. For example,
        // a CronetRequestException logs its internal error code, and an HTTP 500 logs "500" with
        // its cause's message.
        int i2 = -1;
        if (t instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) t;
            i2 = httpStatusException.getStatusCode();
            Throwable cause = httpStatusException.getCause();
            if (cause != null) {
                str3 = cause.getMessage();
            }
        } else if (t instanceof CronetRequestException) {
            CronetRequestException cronetRequestException = (CronetRequestException) t;
            int cronetInternalErrorCode = cronetRequestException.getCronetInternalErrorCode();
            Throwable cause2 = cronetRequestException.getCause();
            i2 = cronetInternalErrorCode;
            if (cause2 != null) {
                str3 = cause2.getMessage();
            }
        }
        AdAutofillPipoManager manager3 = AdAutofillPipoManager.INSTANCE;
        LogChannels.INSTANCE.getClass();
        // Logging runs after either branch, so the retry path also records a failed event with
        // this handler's start time and step.
        AdAutofillPipoManager.logEvent(manager3, LogChannels.cardNumberChannel, this.$startTime, this.$step, false, String.valueOf(i2), str3);
        TraceLogger.end("AdAutofillPipoManager@24f6.getCardNumber$4$3");
    }
}
