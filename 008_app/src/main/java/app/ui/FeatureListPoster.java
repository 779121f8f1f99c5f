/*
 * Logs, then posts the effect feature list into the layer view model's LiveData as a pair of the
 * constructor flag and the list. postValue hands the value to the main thread, so this may run off
 * it.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureListPoster extends LambdaBase implements Function0<Unit> {
  public final CreatorLayerViewModel model;
  public final boolean flag;

  public FeatureListPoster(CreatorLayerViewModel creatorLayerViewModel, boolean z) {
    super(0);
    model = creatorLayerViewModel;
    flag = z;
  }

  @Override
  public final Unit invoke() {
    Logger41.log("CreatorLayerViewModel", "CreatorLayerViewModel getFeatureList doOnEffectEnvReady");
    MutableLiveData mutableLiveData = model.featureListData;
    Boolean bool = flag;
    EffectListHolder4 effectListHolder = CKEffectEditorContext.effectListHolder;
    // When the shared effect list holder is null, the pair is still posted with a null list, so
    // observers receive the flag either way.
    mutableLiveData.postValue(new Pair<>(bool, effectListHolder != null ? effectListHolder.getFeatureList() : null));
    return Unit.INSTANCE;
  }
}
