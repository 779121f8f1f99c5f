/*
 * Annotated class exposing one eagerly created shared INSTANCE.
 */
package app.ui;

@Annotation2
public final class SingletonHolderA {
    public static final SingletonHolderA INSTANCE = new SingletonHolderA();
}
