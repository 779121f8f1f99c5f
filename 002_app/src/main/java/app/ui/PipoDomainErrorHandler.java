/*
 * Handles a failed Pipo domain query. It sets AdAutofillPipoManager.domainFetchFailed, clears the
 * stored domain through setPipoDomain(null) and logs the failure on the domain channel with this
 * handler's start time and step.
 */
package app.ui;

public final class PipoDomainErrorHandler<T> implements ValueConsumer {
    public final long $startTime;
    public final int $step;

    public PipoDomainErrorHandler(long j, int i) {
        this.$startTime = j;
        this.$step = i;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$3");
        Throwable t = (Throwable) obj;
        AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
        manager.getClass();
        // The flag and the domain are reset before the error is inspected, so they change for
        // every error type, not only for HTTP or Cronet errors.
        AdAutofillPipoManager.domainFetchFailed = true;
        String str = null;
        AdAutofillPipoManager.setPipoDomain(null);
        // An HttpStatusException logs its status code and a CronetRequestException its internal
        // code; anything else logs "-1". The message comes from the cause, or stays null.
        int i = -1;
        if (t instanceof HttpStatusException) {
            HttpStatusException httpStatusException = (HttpStatusException) t;
            i = httpStatusException.getStatusCode();
            Throwable cause = httpStatusException.getCause();
            if (cause != null) {
                str = cause.getMessage();
            }
        } else if (t instanceof CronetRequestException) {
            CronetRequestException cronetRequestException = (CronetRequestException) t;
            int cronetInternalErrorCode = cronetRequestException.getCronetInternalErrorCode();
            Throwable cause2 = cronetRequestException.getCause();
            i = cronetInternalErrorCode;
            if (cause2 != null) {
                str = cause2.getMessage();
            }
        }
        LogChannels.INSTANCE.getClass();
        AdAutofillPipoManager.logEvent(manager, LogChannels.domainChannel, this.$startTime, this.$step, false, String.valueOf(i), str);
        TraceLogger.end("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$3");
    }
}
