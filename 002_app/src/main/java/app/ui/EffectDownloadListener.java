/*
 * Callbacks for a single effect download: start, progress, success, or failure, which also carries
 * an ExceptionResult.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface EffectDownloadListener {

	void onFail(LiveEffect new_liveEffect, ExceptionResult new_exceptionResult);
	void onProgress(LiveEffect new_liveEffect, int i, long j);
	void onStart(LiveEffect new_liveEffect);
	void onSuccess(LiveEffect new_liveEffect);
}
