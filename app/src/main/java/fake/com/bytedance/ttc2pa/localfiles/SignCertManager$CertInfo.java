/*
 * Immutable pair of a certificate fingerprint string and the certificate content string, both of
 * which must be non-null when constructed.
 */
package fake.com.bytedance.ttc2pa.localfiles;

import fake.runtime.Intrinsics2;

public final class SignCertManager$CertInfo {

    public final String certFingerPrint;
    public final String certContent;

    
    public final String getCertFingerPrint() {
        return certFingerPrint;
    }

    
    public final String getCertContent() {
        return certContent;
    }

    /**
     * Rejects null for either argument before it stores them.
     */
    public SignCertManager$CertInfo(String certFingerPrint, String certContent) {
        Intrinsics2.checkNotNullParameter(certFingerPrint, "certFingerPrint");
        Intrinsics2.checkNotNullParameter(certContent, "certContent");
        this.certFingerPrint = certFingerPrint;
        this.certContent = certContent;
    }
}
