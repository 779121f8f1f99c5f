/*
 * Shared stateless SelectionMark with no progress value.
 */
package app.ui;

public final class ProcessingIdle extends SelectionMark {
        public static final ProcessingIdle INSTANCE = new ProcessingIdle();
    }
