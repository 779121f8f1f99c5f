/*
 * Contract for a presenter that holds a business object, can refresh and is destroyed.
 */
package app.ui;

public interface BillingPresenter {
    <BO extends BusinessObject> BO getBusinessObject();

    void onDestroy();

    void refresh();

    void setBusinessObject(BusinessObject businessObject);
}
