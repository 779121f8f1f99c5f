/*
 * Two shared Cert constants, each built once when the class loads, by CertFactory.INSTANCE from a
 * CertKey paired with a CertScene2 value.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

public final class CameraCerts {
    public static final Cert openCameraCert = CertFactory.INSTANCE.cert(CertKey.FTC_OPEN_CAMERA_ENTER_PAGE, CertScene2.SHOOT);
    public static final Cert previewSurfaceCert = CertFactory.INSTANCE.cert(CertKey.OPEN_CAMERA_ENTER_PAGE_SURFACE_CREATE, CertScene2.TTEP_PREVIEW);
}
