/*
 * Reads the boolean setting "kotlin_lambda_tostring_opt" from SettingsManager2 on each invoke and
 * returns it autoboxed for KotlinLambdaToStringOptFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class KotlinLambdaToStringOptLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "kotlin_lambda_tostring_opt", true, false);
	}

	public KotlinLambdaToStringOptLoader() {
		super(0);
	}
}
