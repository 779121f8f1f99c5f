/*
 * Holds one shared ECSearchLivePdpAccurateModel, built with arguments 0 and null, in a static
 * field beside INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSearchLivePdpAccurateModel;

public final class EcSearchLivePdpModelHolder {

    public static final EcSearchLivePdpModelHolder INSTANCE = new EcSearchLivePdpModelHolder();

    public static final ECSearchLivePdpAccurateModel model = new ECSearchLivePdpAccurateModel(0, null);
}
