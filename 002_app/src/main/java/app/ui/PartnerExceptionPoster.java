/*
 * Delivers an exception to every enabled bystander of a partner interceptor, inside a trace
 * section.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;

import java.util.ArrayList;

public final class PartnerExceptionPoster implements Runnable {
	public final NetworkPartnerGroup.PartnerInterceptor partnerInterceptor;
	public final Throwable exception;

	public PartnerExceptionPoster(NetworkPartnerGroup.PartnerInterceptor partnerInterceptor, Throwable exception) {
		this.partnerInterceptor = partnerInterceptor;
		this.exception = exception;
	}

	@Override
	public final void run() {
		TraceLogger.beginSection("NetworkPartnerGroup$PartnerInterceptor@e714.postException$1");
		try {
			// The bystanders field is cast to a typed list, and disabled bystanders are skipped.
			for (NetworkPartner.Bystander bystander : (ArrayList<NetworkPartner.Bystander>) (ArrayList) partnerInterceptor.bystanders) {
				if (bystander.enable()) bystander.onException(exception);
			}
		} catch (Throwable caught) {
			// An unhandled error stops delivery to the remaining bystanders and leaves the trace
			// section open.
			if (!ExceptionFilter.handle(caught)) throw caught;
		}
		TraceLogger.endSection("NetworkPartnerGroup$PartnerInterceptor@e714.postException$1");
	}
}
