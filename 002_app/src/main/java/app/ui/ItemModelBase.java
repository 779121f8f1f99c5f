/*
 * Abstract list item model that exposes an identifier and an ItemSource.
 */
package app.ui;

public abstract class ItemModelBase {
    public abstract String getId();

    public abstract ItemSource getSource();
}
