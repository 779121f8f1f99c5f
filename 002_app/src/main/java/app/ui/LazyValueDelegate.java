/*
 * Property delegate that calls its initializer on every read and caches nothing, so each getValue
 * can return a fresh result. thisRef and property are ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 属性委托：每次取值都调用给定的 Function0
 *
 * @param <T> 值类型
 * @param <V> 对象类型
 */
public final class LazyValueDelegate<T, V> implements PropertyDelegate {

    public final Function0<T> initializer;

    public LazyValueDelegate(Function0<? extends T> initializer) {
        this.initializer = (Function0<T>) initializer;
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        return this.initializer.invoke();
    }
}
