/*
 * Callback for downloading one effect. On success it logs the effect id and publishes the effect
 * to the live data. On failure it only logs the code and message, leaving the live data untouched.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class FaceStretchDownloadCallback implements FetchCallback<Effect> {
  public final Effect effect;
  public final MutableLiveData<Effect> data;

  public FaceStretchDownloadCallback(Effect effect, MutableLiveData<Effect> data) {
    this.effect = effect;
    this.data = data;
  }

  public final void onSuccess(Object result, boolean fromCache) {
    AppLog.i("FaceStretchResFetcher", StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("download effectId:").append(this.effect.getEffectId()).append(" onSuccess")));
    // LiveData.setValue has to be called on the main thread. Observers receive the effect captured
    // at construction, not the result argument.
    this.data.setValue(this.effect);
  }

  public final void onFail(Integer errorCode, String errorMsg) {
    AppLog.i("FaceStretchResFetcher", StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("download effectId:").append(this.effect.getEffectId()).append(" onFail, errorCode:").append(errorCode).append(" errorMsg:").append(errorMsg)));
  }
}
