/*
 * Logs a passkey credential timeout event every five seconds, carrying the elapsed duration and
 * the platform, until twelve events have been sent.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CredentialTimeoutReporter(platform: String) {
    TraceLogger.enter("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1\$timeoutJob\$1");
    var timeoutCount = 1L;
    delay(5000L);
    while (true) {
        var duration = timeoutCount * 5000L;
        var params = EventParamsBuilder();
        params.putLong(duration, "duration");
        params.putEncoded("platform", platform);
        EventLogger.log("passkey_get_credential_timeout", params.values);
        timeoutCount += 1L;
        // Counts 1 through 12 each log once, so durations run from 5000 to 60000 ms; at 13 it
        // returns without waiting again.
        if (!(timeoutCount < 13L)) {
            TraceLogger.exit("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1\$timeoutJob\$1");
            return;
        }
        delay(5000L);
    }
}
