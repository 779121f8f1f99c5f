package app.ui;

/**
 * Callback interface for a zero-argument event, in contrast to {@link StringListener} which
 * delivers a single String.
 */
public interface ActionListener3 extends ApiComponent {
    /**
     * Carries no payload; the call itself is the whole event.
     */
    public void onAction();
}
