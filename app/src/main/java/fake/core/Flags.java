package fake.core;

public final class Flags {
    /**
     * Compile-time constant false, so javac drops any branch guarded by it.
     */
    public static final boolean DEBUG = false;

    /** Whether the JVM runs this package with assertions on (-ea). */
    public static final boolean ASSERTIONS_ENABLED = Flags.class.desiredAssertionStatus();
}
