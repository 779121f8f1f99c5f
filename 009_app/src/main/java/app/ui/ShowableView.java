package app.ui;

/**
 * Component contract with show only. There is no matching hide.
 */
public interface ShowableView extends ApiComponent {
    void show();
}
