/*
 * Receives model-info fetch results and reports them to GiftRenderLogger under one key. A failure
 * is reported as the pair (key, -999). A success logs the list as JSON and then reports it. The
 * verbose flag is passed through to both reports.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchModelInfoListListener;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class ModelInfoListener implements IFetchModelInfoListListener {
	public final String key;
	public final boolean verbose;


	@Override
	public final void onFail(ExceptionResult exceptionResult) {
		GiftRenderLogger.INSTANCE.reportModelInfoFailure(Collections.singletonList(new Pair<>(this.key, Integer.valueOf(-999))), this.verbose);
	}

	@Override
	public final void onSuccess(Object obj) {
		List list = (List) obj;
		// A null success list is ignored: nothing is logged and nothing is reported.
		if (list != null) {
			boolean verbose = this.verbose;
			String str = "modelInfo: ";
			Logger13.info("InteractiveR#onMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(GsonProtectorUtils.toJson(GsonHolder3.gson, list))));
			GiftRenderLogger.INSTANCE.reportModelInfoSuccess(list, verbose);
		}
	}


	/**
	 * The argument order is flag first, then key.
	 */
	public ModelInfoListener(boolean z, String str) {
		this.verbose = z;
		this.key = str;
	}
}
