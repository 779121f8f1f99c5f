/*
 * Keeps a context and an Integer callback, and for a given layout manager creates an
 * AttachedSmoothScroller that is handed this object along with the same context.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import X._00HV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellLayoutFactory extends ScrollAttachHelper {
  public final Context context;
  public final Function1<Integer, Unit> callback;

  public CellLayoutFactory(Context context, Function1<Integer, Unit> callback) {
    this.context = context;
    this.callback = callback;
  }

  public final _00HV createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
    return new AttachedSmoothScroller(layoutManager, this, this.context);
  }
}
