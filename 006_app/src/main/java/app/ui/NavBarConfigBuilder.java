/*
 * Mutable holder for nav bar settings read by UnpostedHeaderNavBarBuilder: a title, a back-button
 * flag that defaults to true, an optional back icon resource and optional NavActions. build and
 * buildSelf return this same instance without copying or checking anything, so later setter calls
 * still change what readers see.
 */
package app.ui;

public final class NavBarConfigBuilder implements app.ui.Builder<app.ui.NavBarConfigBuilder>{
    public String title = null;
    public boolean showBackButton = true;
    /**
     * Null means applyBackAction falls back to its own default icon resource.
     */
    public Integer backIconRes = null;
    /**
     * Read only when attachNavBar creates a new bar.
     */
    public app.ui.NavActions navActions = null;

    @Override
    public app.ui.Builder build() {
        buildSelf();
        return this;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean getShowBackButton() { return showBackButton; }
    public void setShowBackButton(boolean showBackButton) { this.showBackButton = showBackButton; }
    public Integer getBackIconRes() { return backIconRes; }
    public void setBackIconRes(Integer backIconRes) { this.backIconRes = backIconRes; }
    public app.ui.NavActions getNavActions() { return navActions; }
    public void setNavActions(app.ui.NavActions navActions) { this.navActions = navActions; }


    public NavBarConfigBuilder buildSelf() {
        return this;
    }


}
