/*
 * Zero-argument Function0 that constructs and returns a new p instance on each call.
 */
package app.ui;

import com.google.gson.p;

import kotlin.jvm.functions.Function0;

public final class JsonParserProvider extends BaseLambda implements Function0<p> {
	public JsonParserProvider() {
		super(0);
	}
	
	@Override
	public p invoke() {
		return new p();
	}
}
