/*
 * Zero-argument function that returns the first registered IDecisionTraceAppender service. It
 * returns null when none is registered or the service lookup throws.
 */
package app.ui;

import com.bytedance.pumbaa.base2.event.IDecisionTraceAppender;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class DecisionTraceProvider extends BaseLambda implements Function0<IDecisionTraceAppender> {
	public DecisionTraceProvider() {
		super(0);
	}
	
	@Override
	public IDecisionTraceAppender invoke() {
		try {
			return (IDecisionTraceAppender) CollectionUtils.firstOrNull(ServiceManager.get()
					.getServices(IDecisionTraceAppender.class));
		} catch (Exception e) {
			// Lookup failures are swallowed, so callers must handle a null appender.
			return null;
		}
	}
}
