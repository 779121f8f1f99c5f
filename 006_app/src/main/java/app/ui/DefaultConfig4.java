/*
 * Shared singleton RecordState4 that adds no members of its own.
 */
package app.ui;

public final class DefaultConfig4 extends RecordState4 {
    public static final DefaultConfig4 INSTANCE = new DefaultConfig4();
}
