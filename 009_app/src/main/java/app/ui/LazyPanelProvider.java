/*
 * Each call resolves the ComponentProvider held in the _02pL field through getValue() and returns
 * its panel model; nothing is cached here.
 */
package app.ui;

import X._02pH;
import X._02pL;

import kotlin.jvm.functions.Function0;

public final class LazyPanelProvider extends _02pH implements Function0<PanelModel3> {
    public final _02pL<ComponentProvider> lazy;

    public LazyPanelProvider(_02pL<? extends ComponentProvider> lazy) {
        super(0);
        this.lazy = (_02pL<ComponentProvider>) lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PanelModel3 invoke() {
        return ((ComponentProvider) this.lazy.getValue()).getPanelModel();
    }
}
