/*
 * Wraps the upstream flow so that collecting it maps each value through an AssetsLibMapper around
 * the downstream collector, giving events that carry a map from string keys to asset item lists.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class AssetsLibFlowCollector
    implements Flow<GifsUiEvent<? extends LinkedHashMap<String, List<? extends AssetsLibData.AssetsItemData>>>> {
  public final Flow upstream;

  public AssetsLibFlowCollector(FlowSource source) {
    this.upstream = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.upstream.collect(new AssetsLibMapper<>(collector), continuation);
    // Propagates the suspension marker unchanged; any other completion yields Unit.
    if (result == CoroutineSingletons.coroutineSuspended()) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
