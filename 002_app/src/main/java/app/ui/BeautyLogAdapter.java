/*
 * Logger that puts BeautyLog and a colon in front of each message and forwards it to the host
 * component's logger at the same level. For example, d("ready") sends "BeautyLog:ready". Errors
 * are appended in their string form and sent at verbose level.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyComponent;

public final class BeautyLogAdapter implements BeautyLogger {
	public final BeautyComponent host;

	public BeautyLogAdapter(BeautyComponent host) {
		this.host = host;
	}

	@Override
	public final void logVerbose(String message) {
		host.logger.logVerbose(StringBuilderUtils.build(
			StringBuilderUtils.newBuilder()
				.append("BeautyLog")
				.append(':')
				.append(message)));
	}

	@Override
	public final void logError(Throwable error) {
		// append(Object) uses the throwable's toString, so only its type and message are sent, not
		// its stack trace.
		host.logger.logVerbose(StringBuilderUtils.build(
			StringBuilderUtils.newBuilder()
				.append("BeautyLog")
				.append(':')
				.append(error)));
	}

	@Override
	public final void d(String message) {
		host.logger.d(StringBuilderUtils.build(
			StringBuilderUtils.newBuilder()
				.append("BeautyLog")
				.append(':')
				.append(message)));
	}

	@Override
	public final void i(String message) {
		host.logger.i(StringBuilderUtils.build(
			StringBuilderUtils.newBuilder()
				.append("BeautyLog")
				.append(':')
				.append(message)));
	}

	@Override
	public final void w(String message) {
		host.logger.w(StringBuilderUtils.build(
			StringBuilderUtils.newBuilder()
				.append("BeautyLog")
				.append(':')
				.append(message)));
	}
}
