/*
 * Decides whether the AI theater anchor is in a restricted state by fetching the profile service,
 * then its anchor state holder, then the record context. A missing link at any step, or an
 * exception, counts as restricted.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

public final class AITheaterGuard {

	public static final AITheaterGuard INSTANCE = new AITheaterGuard();

	// True when the state cannot be read, or is one of the other or idle states.
	public static boolean isRestricted() {
		Object state;
		AnchorStateHolder holder;
		try {
			AITheaterProfileService service = AITheaterServiceHolder.get();
			if (service != null) {
				holder = service.getAnchorStateHolder();
			} else {
				holder = null;
			}
			if (holder != null) {
				state = holder.getRecordContext();
			} else {
				state = null;
			}
			Result.constructor_impl(state);
		} catch (Throwable th) {
			// Any throwable from the lookups is wrapped as a failure value, which the check below
			// maps to null and so to a restricted result.
			state = new ResultFailure(th);
			Result.constructor_impl(state);
		}
		Object value = Result.isFailure_impl(state) ? null : state;
		if (value == null) {
			return true;
		}
		if ((value instanceof AnchorStateOther) || (value instanceof AnchorStateIdle)) {
			return true;
		}
		return false;
	}
}
