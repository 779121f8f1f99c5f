package fake.com.bytedance.ttc2pa.localfiles;

import android.content.Context;
import android.os.SystemClock;

import fake.collections.MapHolder;
import fake.com.bytedance.ttc2pa.ITTC2PADepend;
import fake.com.bytedance.ttc2pa.TTC2PA;
import fake.com.bytedance.ttc2pa.TtC2paCheckCertResult;
import fake.com.bytedance.ttc2pa.TtC2paNetworkResponse;
import fake.com.bytedance.ttc2pa.Tt_c2pa_sdkKt;
import fake.com.bytedance.ttc2pa.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * Keeps the signing cert: the one saved in preferences, else one downloaded from the depend's
 * cert URL. A cert is used only once the native side finds a usable certificate in it; its
 * fingerprint is the SHA-256 of its content, in hex.
 */
public final class SignCertManager {
    public static final SignCertManager INSTANCE = new SignCertManager();
    public static final String TAG = "SignCertManager";
    private static final String KEY_SIGN_CERT = "sign_cert";
    private static final long DOWNLOAD_TIMEOUT_MS = 10_000L;

    private volatile SignCertManager$CertState certState = new SignCertManager$CertState(-1L, "cert not loaded", null);
    /** Uptime of the last failed refresh; 0 while none failed. */
    private long lastFailTime;

    public final SignCertManager$CertState currentCertState() {
        return certState;
    }

    /** Takes the saved cert when it still checks out, else downloads one. */
    public final synchronized void init() {
        String saved = SharedPreferencesUtils.INSTANCE.loadLocalConfig(context(), KEY_SIGN_CERT);
        if (saved != null && !saved.isEmpty()) {
            try {
                JSONObject json = new JSONObject(saved);
                if (useCert(json.getString("content"))) {
                    return;
                }
            } catch (Exception e) {
                Logger.INSTANCE.w(TAG, "saved cert unreadable", e);
            }
        }
        refreshCert();
    }

    /**
     * Requests a download on the executor while no cert is ready, unless the last one failed less
     * than the depend's retry interval ago.
     */
    public final void retryRefreshCertIfNeed() {
        if (certState.getCertInfo() != null) {
            return;
        }
        synchronized (this) {
            long interval = depend().getCertFailRetryIntervalSeconds() * 1000L;
            if (lastFailTime != 0L && SystemClock.uptimeMillis() - lastFailTime < interval) {
                return;
            }
        }
        TTC2PA.INSTANCE.getMExecutor$ttc2pa_release().submit(this::refreshCert);
    }

    /** The native side found the cert not matching its signer: drops it and downloads another. */
    public final void markLocalCertMisMatch(String errorDesc) {
        synchronized (this) {
            SharedPreferencesUtils.INSTANCE.saveData(context(), KEY_SIGN_CERT, "");
            certState = new SignCertManager$CertState(83L, "local cert mismatch: " + errorDesc, null);
            lastFailTime = 0L;
        }
        TTC2PA.INSTANCE.getMExecutor$ttc2pa_release().submit(this::refreshCert);
    }

    private synchronized void refreshCert() {
        if (certState.getCertInfo() != null) {
            return;
        }
        TtC2paNetworkResponse response = depend().onHttpGetRequest(depend().getRemoteCertDownloadURL(), MapHolder.emptyMap(), DOWNLOAD_TIMEOUT_MS);
        if (response == null || response.getHttpStatus() != 200L) {
            fail(response == null ? -1L : response.getHttpStatus(), response == null ? "no response" : "cert download failed: " + response.getErrorMessage());
            return;
        }
        String content = new String(response.getBody(), StandardCharsets.UTF_8);
        if (useCert(content)) {
            try {
                SharedPreferencesUtils.INSTANCE.saveData(context(), KEY_SIGN_CERT, new JSONObject().put("content", content).toString());
            } catch (Exception e) {
                Logger.INSTANCE.w(TAG, "cert not saved", e);
            }
        }
    }

    private boolean useCert(String content) {
        TtC2paCheckCertResult check = Tt_c2pa_sdkKt.checkSignCertAvailable(content.getBytes(StandardCharsets.UTF_8));
        if (check.getCertCount() <= 0L) {
            fail(-3L, "cert unavailable: " + check.getErrorMessage());
            return false;
        }
        certState = new SignCertManager$CertState(0L, "", new SignCertManager$CertInfo(fingerPrint(content), content));
        lastFailTime = 0L;
        return true;
    }

    private void fail(long errorCode, String errorDesc) {
        Logger.INSTANCE.w(TAG, errorDesc);
        certState = new SignCertManager$CertState(errorCode, errorDesc, null);
        lastFailTime = SystemClock.uptimeMillis();
    }

    private static String fingerPrint(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static ITTC2PADepend depend() {
        return TTC2PA.INSTANCE.getMTtC2paDepend$ttc2pa_release();
    }

    private static Context context() {
        return depend().getContext();
    }
}
