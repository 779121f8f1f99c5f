/*
 * Describes one subscriber method: its reflected method, event type, thread mode, priority and
 * sticky flag. Identity is a lazily built string key made of the declaring class, method name and
 * event type.
 */
package app.ui;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberInfo {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    public String methodKey;

    /**
     * Synchronized so concurrent equals calls build the key once. For method onEvent in class Foo
     * taking Bar, the key is Foo#onEvent(Bar, with fully qualified names.
     */
    public final synchronized void buildMethodKey() {
        if (methodKey == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(method.getName());
            sb.append('(');
            sb.append(eventType.getName());
            methodKey = sb.toString();
        }
    }

    @Override
    public final int hashCode() {
        // Method.hashCode depends only on the declaring class name and the method name, so equal
        // keys always give equal hashes.
        return method.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof SubscriberInfo) {
            // Both keys must exist before they are compared, so each side builds its own.
            buildMethodKey();
            SubscriberInfo that = (SubscriberInfo) other;
            that.buildMethodKey();
            return methodKey.equals(that.methodKey);
        }
        return false;
    }

    public SubscriberInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
