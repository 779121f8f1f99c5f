/*
 * Listener for a certificate flow. It reports status codes, start, failure and finish, and it
 * receives Cert objects to update, verify, check, release or reset.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public interface CertCallback2 {
    Boolean getCertStatus();

    void onCertStatus(int statusCode, int certType, int mode);

    void onCertStart();

    void onCertFail();

    void onCertFinish();

    void onCertUpdate(Cert newInfo);

    void release(Cert oldInfo);

    void onCertVerify(Cert info);

    void reset();

    void onCertChecked(Cert cert, boolean userMap);
}
