package app.ui;

/**
 * Singleton holding the shared {@link CtaEvent}.
 */
public final class StrategyCenterHolder {
    public static final StrategyCenterHolder INSTANCE = new StrategyCenterHolder();

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    public static volatile CtaEvent ctaEvent;
}
