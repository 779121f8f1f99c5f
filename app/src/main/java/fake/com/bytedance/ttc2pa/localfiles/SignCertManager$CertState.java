/*
 * Immutable result of a certificate lookup: an error code, a required non-null description and
 * optional certificate details.
 */
package fake.com.bytedance.ttc2pa.localfiles;

import fake.runtime.Intrinsics2;

public final class SignCertManager$CertState {

    public final long errorCode;
    public final String errorDesc;
    /**
     * May be null, because the constructor checks only errorDesc and never checks this field.
     */
    public final SignCertManager$CertInfo certInfo;

    
    public final long getErrorCode() {
        return errorCode;
    }

    
    public final String getErrorDesc() {
        return errorDesc;
    }

    
    public final SignCertManager$CertInfo getCertInfo() {
        return certInfo;
    }

    public SignCertManager$CertState(
            long errorCode,
            String errorDesc,
            SignCertManager$CertInfo certInfo) {
        Intrinsics2.checkNotNullParameter(errorDesc, "errorDesc");
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.certInfo = certInfo;
    }
}
