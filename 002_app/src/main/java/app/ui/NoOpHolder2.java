/*
 * Singleton implementation of HolderContract that adds no methods of its own.
 */
package app.ui;

public final class NoOpHolder2 implements HolderContract {
    public static final NoOpHolder2 INSTANCE = new NoOpHolder2();
}
