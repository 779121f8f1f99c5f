/*
 * Holds one shared InstanceHolder in INSTANCE; the class has no state or behavior of its own.
 */
package app.ui;

/**
 * 通用单例
 */
public final class InstanceHolder {

    public static final InstanceHolder INSTANCE =new InstanceHolder();

}
