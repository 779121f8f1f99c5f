/*
 * Reads the int setting "memory_biz_exception_type" from SettingsManager2 on each invoke and
 * returns it boxed as an Integer for MemoryBizExceptionTypeFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemoryBizExceptionTypeLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "memory_biz_exception_type", true);
	}

	public MemoryBizExceptionTypeLoader() {
		super(0);
	}
}
