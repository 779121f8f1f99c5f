/*
 * Stateless error scope shared through INSTANCE; checkout failures and toasts use it.
 */
package app.ui;

public final class GlobalErrorScope extends ErrorScope {
    public static final GlobalErrorScope INSTANCE = new GlobalErrorScope();
}
