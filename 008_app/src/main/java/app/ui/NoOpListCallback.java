/*
 * Fetch callback for effect lists whose success and failure handlers both do nothing, for callers
 * that need a callback but ignore the outcome.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class NoOpListCallback implements FetchCallback<List<? extends Effect>> {
    public final void onSuccess(Object result, boolean fromCache) {
    }

    public final void onFail(Integer errorCode, String errorMsg) {
    }
}
