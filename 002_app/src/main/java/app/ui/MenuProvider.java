/*
 * BaseProvider that also supplies a MenuView.
 */
package app.ui;

public interface MenuProvider extends BaseProvider {
    public MenuView getMenuView();
}
