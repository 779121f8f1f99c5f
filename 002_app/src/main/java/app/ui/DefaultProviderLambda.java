/*
 * Function0 that returns CurrentUserHolder's current user id, read again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderLambda extends LambdaBase implements Function0 {

	public DefaultProviderLambda() {
		super(0);
	}

	@Override
	public Object invoke() {
		return CurrentUserHolder.getCurrentUserId();
	}
}
