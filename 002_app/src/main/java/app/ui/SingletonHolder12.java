/*
 * Provides one eagerly created instance through the static field s.
 */
package app.ui;

// 单例 holder
public final class SingletonHolder12 {
    
    public static final SingletonHolder12 s = new SingletonHolder12();
}
