package app.ui;

/**
 * Supplies an integer view type.
 */
public interface ViewTypeProvider {
    int getViewType();
}
