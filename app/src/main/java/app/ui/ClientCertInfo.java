package app.ui;

import com.bytedance.bpea.basics.Cert;

/** The privacy certificate a location request is made under, and where it comes from. */
public final class ClientCertInfo {
    public final Cert cert;
    public final String source;
    /** A second certificate that also allows server geocoding. */
    public final Cert geocodeCert;
    /** The client call that used it, for reporting. */
    public String method;

    public ClientCertInfo(Cert cert, String source, Cert geocodeCert) {
        this.cert = cert;
        this.source = source;
        this.geocodeCert = geocodeCert;
    }
}
