/*
 * Defers reading the layer fragment's adapter until invoked, so each call returns whatever
 * getLayerAdapter yields at that moment, not a value captured at construction.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerAdapter;
import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerFragment;

import kotlin.jvm.functions.Function0;

public final class CreatorLayerAdapterProvider extends LambdaBase implements Function0<CreatorLayerAdapter> {
  public final CreatorLayerFragment fragment;

  public CreatorLayerAdapterProvider(CreatorLayerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final CreatorLayerAdapter invoke() {
    return this.fragment.getLayerAdapter();
  }
}
