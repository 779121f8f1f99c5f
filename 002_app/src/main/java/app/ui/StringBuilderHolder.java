package app.ui;

/** Holds mutable string builder state. */
public final class StringBuilderHolder {
    public final StringBuilder builder = new StringBuilder();
    /**
     * Plain mutable fields with no locking; count starts at 0.
     */
    public int count;
}
