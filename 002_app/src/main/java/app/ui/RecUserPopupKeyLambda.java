package app.ui;

import X._02qW;

import com.ss.android.ugc.aweme.relation.recuser.popup.RecUserPopupVM;

import kotlin.jvm.functions.Function0;

public final class RecUserPopupKeyLambda extends LambdaBase implements Function0 {

	public RecUserPopupKeyLambda() {
		super(0);
	}

	@Override
	public Object invoke() {
		// Key is the name obtained for RecUserPopupVM, then "_", then the current millis. Two keys
		// made in the same millisecond are equal.
		return StringBuilderUtils.finish(StringBuilderUtils.obtain().append(_02qW.LIZ(RecUserPopupVM.class).getName()).append('_').append(System.currentTimeMillis()));
	}
}
