/*
 * update clears the cached value on the first call and whenever ThrottledBase.currentFrame has
 * changed since the last call, then records the current frame.
 */
package app.ui;

/**
 * 节流值持有者
 * 全局计数变化时清空缓存值
 *
 * @param <T> 值类型
 */
public final class ThrottledValue<T> extends ThrottledBase<T> {

    public long lastFrame = -1;

    public ThrottledValue(PropertyDelegate<Object, ? extends T> delegate) {
        super(delegate);
    }

    @Override
    public final void update() {
        if (lastFrame == -1 || lastFrame != ThrottledBase.currentFrame) {
            cachedValue = null;
        }
        this.lastFrame = ThrottledBase.currentFrame;
    }
}
