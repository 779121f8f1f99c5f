package app.ui;

/**
 * Policy that applies no decay.
 */
public final class NoDecay extends DecayPolicy {
    /**
     * NoDecay holds no state, so this single instance can be shared.
     */
    public static final NoDecay INSTANCE = new NoDecay();
}
