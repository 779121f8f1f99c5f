/*
 * Exposes the "memory_biz_exception_type" setting through a LazyValue built around
 * MemoryBizExceptionTypeLoader.
 */
package app.ui;

public final class MemoryBizExceptionTypeFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MemoryBizExceptionTypeLoader());
}
