/*
 * Stateless class exposing one eagerly created shared instance.
 */
package app.ui;

public final class SingletonHolder5 {

    public static final SingletonHolder5 INSTANCE = new SingletonHolder5();
}
