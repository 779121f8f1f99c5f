/*
 * Interface supplying five Cert values, from primary through quaternary, plus a fallback.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public interface CertProvider {
    Cert getPrimaryCert();

    Cert getSecondaryCert();

    Cert getTertiaryCert();

    Cert getQuaternaryCert();

    Cert getFallbackCert();
}
