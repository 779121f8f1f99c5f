/*
 * Handles the sheet's end (close) action. When the panel's featureEnabledCache holds a host with a
 * fragment, FragmentNavigator dismisses that fragment; otherwise the click does nothing and Unit
 * is still returned.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseSelectorAction extends LambdaBase implements Function0<Unit> {
    public final SelectPanelSheet panel;

    @Override
    public final Unit invoke() {
        ConvSearchHost host = this.panel.featureEnabledCache.host;
        // Either link can be absent, so a missing host or fragment simply makes the click a no-op.
        if (host != null) {
            AbsContactSelectorFragment fragment = host.getFragment();
            if (fragment != null) {
                String _pnsPageId = TuxSheet._pnsPageId;
                FragmentNavigator.dismiss(fragment);
            }
        }
        return Unit.INSTANCE;
    }

    public CloseSelectorAction(SelectPanelSheet pu) {
        super(0);
        this.panel = pu;
    }
}
