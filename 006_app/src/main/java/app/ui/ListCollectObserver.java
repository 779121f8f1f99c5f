/*
 * On each list change, launches a ListCollectBlock with the new list in the component's lifecycle
 * scope, so the work is tied to that lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer for list collect changes.
 */
public final class ListCollectObserver<T> implements Observer {

  public final AiTheaterCameoControlComponent component2;

  public ListCollectObserver(AiTheaterCameoControlComponent component) {
    this.component2 = component;
  }

  @Override
  public final void onChanged(Object obj) {

    List list = (List) obj;
    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(component2), null, null, new ListCollectBlock(list, component2, null), 3);
  }
}
