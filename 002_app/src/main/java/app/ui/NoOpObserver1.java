/*
 * Shared observer instance whose onChanged ignores every value it receives.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * 空观察者实现
 * onChanged 方法为空实现
 */
public final class NoOpObserver1<T> implements Observer {
    public static final NoOpObserver1 INSTANCE = new NoOpObserver1();

    @Override
    public void onChanged(Object value) {
        // 空实现
    }
}
