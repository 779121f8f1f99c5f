package app.ui;

/**
 * Base type of the results returned by {@link EcHandler}.
 */
public abstract class PaymentResponse {
    /**
     * Abstract with no abstract methods, so subclasses need implement nothing.
     */
    public static final int DEFAULT = 0;
}
