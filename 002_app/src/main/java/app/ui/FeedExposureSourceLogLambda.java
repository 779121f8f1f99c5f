/*
 * Builds a log message for adding a feed exposure source, giving the provider id and the source
 * count before and after.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedExposureSourceLogLambda extends LambdaBase<Object> implements Function0<Object> {

	public final String providerId;
	public final int sourceSize;

	public FeedExposureSourceLogLambda(String providerId, int sourceSize) {
		super(0);
		this.providerId = providerId;
		this.sourceSize = sourceSize;
	}

	@Override
	public final Object invoke() {
		StringBuilder sb = StringUtils.obtainBuilder();
		sb.append("addFeedExposureSource providerId: ");
		sb.append(providerId);
		sb.append(", sourceSize= ");
		sb.append(sourceSize);
		sb.append(" -> ");
		// Shows the count after one addition; for example, sourceSize 2 prints "2 -> 3".
		sb.append(sourceSize + 1);
		return StringUtils.release(sb);
	}
}
