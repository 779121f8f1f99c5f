/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.ui;

public final class SingletonHolder4 {
    public static final SingletonHolder4 INSTANCE = new SingletonHolder4();
}
