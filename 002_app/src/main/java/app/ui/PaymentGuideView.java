/*
 * Operations a post-payment guide screen exposes to action handlers: state, enabled and finished
 * checks, named flags, loading, status and toasts.
 */
package app.ui;

public interface PaymentGuideView {
    PostPaymentSession getState();

    boolean isEnabled();

    boolean isFinished();

    boolean setFlag(String key, boolean enabled);

    void setLoading(boolean enabled);

    void setStatus(String status, boolean enabled);

    void showToast(String message);
}
