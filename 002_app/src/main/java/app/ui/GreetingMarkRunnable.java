/*
 * Shows the greeting entry for a member message inside a trace section, but only when the model's
 * greeting config is enabled.
 */
package app.ui;

public final class GreetingMarkRunnable implements Runnable {

	public final MemberMessageModel model;

	public GreetingMarkRunnable(MemberMessageModel model) {
		this.model = model;
	}

	@Override
	public final void run() {
		MemberMessageModel model = this.model;
		// This throws NullPointerException if model is null, before the trace opens, so begin and
		// end stay paired.
		model.getClass();

		TraceLogger.begin("MemberMessageModel@4074.markGreetingEntryShow$1L");
		if (model.greetingConfig.enabled)
			model.showGreetingEntry();
		TraceLogger.end("MemberMessageModel@4074.markGreetingEntryShow$1L");
	}
}
