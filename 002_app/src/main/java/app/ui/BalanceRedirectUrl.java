package app.ui;

public final class BalanceRedirectUrl {
    public final ParamsBuilder3 redirectBuilder = new ParamsBuilder3("exampleapp://roma_redirect/");

    /**
     * Adds the page key, group key and page=recharge_panel parameters to the shared builder, then
     * returns the built redirect string.
     */
    public final String buildUrl() {
        this.redirectBuilder.appendQueryParameter("roma_page_key", "roma_schema_page_frozen_balance_details_popup");
        this.redirectBuilder.appendQueryParameter("roma_group_key", "roma_schema_group_one_wallet");
        this.redirectBuilder.appendQueryParameter("page", "recharge_panel");
        return this.redirectBuilder.build();
    }
}
