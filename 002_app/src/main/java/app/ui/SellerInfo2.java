/*
 * Immutable seller record holding an id, name, url and SellerDetail, set in that argument order.
 */
package app.ui;

public final class SellerInfo2 {
    public final String id;
    public final String name;
    public final String url;
    public final SellerDetail detail;

    public SellerInfo2(String str, String str2, String str3, SellerDetail sellerDetail) {
        this.id = str;
        this.name = str2;
        this.url = str3;
        this.detail = sellerDetail;
    }
}
