/*
 * Holds one shared ECMallLivePdpAccurateModel, built with arguments 0 and null, in a static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECMallLivePdpAccurateModel;

public final class EcMallLivePdpModelHolder {

    public static final EcMallLivePdpModelHolder INSTANCE = new EcMallLivePdpModelHolder();

    public static final ECMallLivePdpAccurateModel model = new ECMallLivePdpAccurateModel(0, null);
}
