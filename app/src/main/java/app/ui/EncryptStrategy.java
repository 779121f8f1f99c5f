/*
 * Encrypts the coordinates of fresh, valid location data and stores the two ciphertexts on the
 * data object, leaving latitude and longitude unchanged. shouldApply requires the flag, non-cached
 * valid data and a false answer from foregroundProvider. process then passes the request's cert,
 * if there is one, to the encryptor.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.i18n.location.api.LocationData;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Encryption strategy that encrypts location coordinates.
 *
 * Encryption rules:
 *   - Condition: encryptEnabled && !data.isCache && data.isValid() && !foregroundProvider.invoke()
 *   - Intercept: -4001 if encryption failed
 */
public final class EncryptStrategy implements LocationStrategy2 {

    public final boolean encryptEnabled;
    public final GeoEncryptor encryptor;
    public final Function0<Boolean> foregroundProvider;

    public EncryptStrategy(
            final boolean encryptEnabled,
            final GeoEncryptor encryptor,
            final Function0<Boolean> foregroundProvider
    ) {
        this.encryptEnabled = encryptEnabled;
        this.encryptor = encryptor;
        this.foregroundProvider = foregroundProvider;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        // Short-circuit order means foregroundProvider is only invoked after every data check has
        // passed.
        return encryptEnabled
                && context.data != null
                && !context.data.isCache
                && context.data.isValid()
                && !foregroundProvider.invoke();
    }

    @Override
    public int priority() {
        return -10;
    }

    @Override
    public String name() {
        return "encrypt";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        final LocationData data = context.data;
        // Null when the request or its cert info is missing; the encryptor is then called with a
        // null cert.
        final Cert cert = context.request == null || context.request.certInfo == null ? null : context.request.certInfo.cert;
        if (data != null) {
            final Pair<String, String> encrypted = encryptor.encrypt(data.latitude, data.longitude, cert);
            // A null pair intercepts with -4001 and leaves the encrypted fields on the data unset.
            if (encrypted == null) {
                return StrategyResults.intercept(context, -4001, "encryption_failed");
            }
            data.encryptedLatitude = encrypted.getFirst();
            data.encryptedLongitude = encrypted.getSecond();
        }
        return StrategyResults.pass(context);
    }
}
