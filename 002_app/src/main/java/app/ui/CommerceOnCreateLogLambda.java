/*
 * Produces, when invoked, a message naming the delegate's holder class and its exposure sources.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.jvm.functions.Function0;

public final class CommerceOnCreateLogLambda extends LambdaBase<Object> implements Function0<Object> {

	public final CommerceVideoDelegateKt delegate;

	public CommerceOnCreateLogLambda(CommerceVideoDelegateKt delegate) {
		super(0);
		this.delegate = delegate;
	}

	@Override
	public final Object invoke() {
		StringBuilder sb = StringUtils.obtainBuilder();
		sb.append("ON_CREATE ");
		// Only the simple class name is used, so the package does not appear in the message.
		sb.append(delegate.baseHolder.getClass().getSimpleName());
		sb.append(", ");
		sb.append(delegate.exposureSourceDelegate.exposureSources);
		// The builder came from obtainBuilder and is passed to release, whose result is returned
		// as the message.
		return StringUtils.release(sb);
	}
}
