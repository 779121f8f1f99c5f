/*
 * Runnable that sets up the native ad bottom label for the delegate's fragment through the first
 * registered IECommerceFYPPlayerService, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommerceNativeAdLabelRunnable implements Runnable {
	public final CommerceVideoDelegateKt delegate;

	public CommerceNativeAdLabelRunnable(CommerceVideoDelegateKt delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		TraceLogger.beginSection("CommerceVideoDelegateKt@740c.initNativeAdBottomLabelComponent$1");
		try {
			IECommerceFYPPlayerService service = ListUtils2.firstOrNull(
				ServiceManager.get().getServices(IECommerceFYPPlayerService.class)
			);
			// With no registered service, the label is not initialised.
			if (service != null) service.initNativeAdBottomLabel(delegate.fragment);
		} catch (Throwable t) {
			// Errors the filter does not handle are rethrown, which skips the endSection call
			// below.
			if (!ExceptionFilter.handle(t)) throw t;
		}
		TraceLogger.endSection("CommerceVideoDelegateKt@740c.initNativeAdBottomLabelComponent$1");
	}
}
