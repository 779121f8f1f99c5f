/*
 * Separate selection and deselection callbacks for purchase info views and buy button views.
 */
package app.ui;

public interface SelectionListener2 {

    void onItemSelected(PurchaseInfoView view);

    void onBuyButtonSelected(BuyButtonView view);

    void onItemDeselected(PurchaseInfoView view);

    void onBuyButtonDeselected(BuyButtonView view);
}
