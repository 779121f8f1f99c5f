/*
 * Exposes the "kotlin_lambda_tostring_opt" setting through a LazyValue built around
 * KotlinLambdaToStringOptLoader.
 */
package app.ui;

public final class KotlinLambdaToStringOptFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new KotlinLambdaToStringOptLoader());
}
