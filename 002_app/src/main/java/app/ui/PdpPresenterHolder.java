/*
 * Creates one CoverLoader for the given view model at construction and exposes it as a final
 * field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;

public final class PdpPresenterHolder {
    public final CoverLoader presenter;

    public PdpPresenterHolder(PdpViewModel pdpViewModel) {
        CoverLoader coverLoader = new CoverLoader(pdpViewModel);
        this.presenter = coverLoader;
    }
}
