/*
 * Zero-argument Function0 that returns a Gson built with default settings.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

// 每次调用创建一个新的 Gson 实例
public final class GsonProvider2 extends BaseLambda implements Function0<Gson> {
	public GsonProvider2() {
		super(0);
	}
	
	@Override
	public Gson invoke() {
		return new Gson();
	}
}
