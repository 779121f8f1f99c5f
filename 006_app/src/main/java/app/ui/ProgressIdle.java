/*
 * Shared stateless MarkDisplay with no progress value.
 */
package app.ui;

public final class ProgressIdle extends MarkDisplay {
        public static final ProgressIdle INSTANCE = new ProgressIdle();
    }
