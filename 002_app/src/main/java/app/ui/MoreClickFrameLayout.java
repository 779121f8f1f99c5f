/*
 * Base frame layout for views that offer a "more" click: it holds a list of View callbacks that
 * callers add to, and it requires subclasses to implement refresh. Because the list is a
 * CopyOnWriteArrayList, iterating it while listeners are added or removed walks a snapshot without
 * ConcurrentModificationException.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MoreClickFrameLayout extends FrameLayout {
   public final CopyOnWriteArrayList<Function1<View, Unit>> moreClickListeners;

   public abstract void refresh();

   public MoreClickFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.moreClickListeners = new CopyOnWriteArrayList<>();
   }

   public final CopyOnWriteArrayList<Function1<View, Unit>> getMoreClickListenerList() {
      CopyOnWriteArrayList<Function1<View, Unit>> listeners = this.moreClickListeners;
      return listeners;
   }
}
