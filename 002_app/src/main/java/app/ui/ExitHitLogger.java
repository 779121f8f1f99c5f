/*
 * Function0 that returns, without logging it, a one-line message reporting the captured shouldExit
 * flag for checkHitStrategyRealtime.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExitHitLogger extends LambdaBase implements Function0 {

	public final boolean shouldExit;

	public ExitHitLogger(boolean shouldExit) {
		super(0);
		this.shouldExit = shouldExit;
	}

	@Override
	public Object invoke() {
		String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ExitProcessor checkHitStrategyRealtime ---> shouldExit: ").append(shouldExit));
		return message;
	}
}
