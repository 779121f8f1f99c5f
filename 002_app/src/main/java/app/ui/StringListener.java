package app.ui;

/**
 * Callback that delivers a single String result.
 */
public interface StringListener extends ApiComponent {
    /**
     * Single callback; the String is handed on as delivered.
     */
    public void onStringResult(String text);
}
