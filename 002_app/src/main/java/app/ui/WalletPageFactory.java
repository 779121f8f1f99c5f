/*
 * Ignores the JS event and builds a new RechargePage on every call.
 */
package app.ui;

public final class WalletPageFactory implements PageFactory {
    @Override
    public final WalletPage createPage(JsEvent event) {
        return new RechargePage();
    }
}
