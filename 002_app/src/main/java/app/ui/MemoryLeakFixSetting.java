/*
 * Caches the memory-leak-fix setting lazily; UserSocialStatusStore checks it in its constructor.
 */
package app.ui;

public final class MemoryLeakFixSetting {

    public static final LazyValue memoryLeakFixFlag =
            LazyFactory.create(new MemoryLeakFixProvider());

}
