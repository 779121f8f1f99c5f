/*
 * Wraps the upstream flow so that collecting it routes each value through an AssetsItemsCollector,
 * built from the downstream collector and the page fragment, before it reaches downstream.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.List;

import kotlin.Unit;

public final class AssetsItemsFlowCollector implements Flow<List<? extends AssetsLibData.AssetsItemData>> {
  public final Flow upstream;
  public final GanPageFragment fragment;

  public AssetsItemsFlowCollector(Flow upstream, GanPageFragment fragment) {
    this.upstream = upstream;
    this.fragment = fragment;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.upstream.collect(new AssetsItemsCollector<>(collector, this.fragment), continuation);
    // A suspension marker from upstream is returned as is, so the coroutine resumes later; any
    // other completion yields Unit.
    if (result == CoroutineSingletons.coroutineSuspended()) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
