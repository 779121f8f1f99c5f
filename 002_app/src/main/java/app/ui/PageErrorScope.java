/*
 * Stateless error scope shared through its INSTANCE field.
 */
package app.ui;

public final class PageErrorScope extends ErrorScope {
    public static final PageErrorScope INSTANCE = new PageErrorScope();
}
