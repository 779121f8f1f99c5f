/*
 * Holds one eagerly created instance in the static final INSTANCE field.
 */
package app.ui;

public final class AIGCSingletonHolder {

    /**
     * 单例实例。
     */
    public static final AIGCSingletonHolder INSTANCE = new AIGCSingletonHolder();
}
