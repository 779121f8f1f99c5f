/*
 * Frame layout showing one child per load state, built lazily from that state's factory and then
 * cached. setState hides the previous state's view, records the new state and shows its view; a
 * state with no factory leaves every cached view hidden. The constructor only records the initial
 * state, so nothing is visible until setState is first called.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StateContainerView extends FrameLayout implements StateView<LoadState16> {
   public final Map<LoadState16, View> viewByState;
   public final Map<LoadState16, Function1<ViewGroup, View>> factories;
   public LoadState16 currentState;

   @Override
   public LoadState16 getState() {
      return this.currentState;
   }

   public StateContainerView() {
      super(null);
      // Always ends in a NullPointerException; only the three-argument constructor yields a usable
      // view.
      throw null;
   }

   public StateContainerView(Context context, Map factories, LoadState16 initialState) {
      super(context, null);
      this.viewByState = new LinkedHashMap<>();
      this.factories = new LinkedHashMap<>();
      // Entries are copied, so later additions or removals in the caller's map do not reach this
      // view.
      this.factories.putAll(factories);
      this.currentState = initialState;
   }

   @Override
   public void setState(LoadState16 newState) {
      View previousView = this.viewByState.get(this.currentState);
      if (previousView != null) {
         ViewUtils.setViewVisibility(8, previousView);
      }

      this.currentState = newState;
      Function1 factory = this.factories.get(newState);
      if (factory != null) {
         // views are created lazily the first time their state is shown
         if (!this.viewByState.containsKey(this.currentState)) {
            View view = (View)factory.invoke(this);
            ViewUtils.setLayoutParams(view, new FrameLayout.LayoutParams(-1, -1));
            this.addView(view);
            this.viewByState.put(this.currentState, view);
         }

         View currentView = this.viewByState.get(this.currentState);
         if (currentView != null) {
            ViewUtils.setViewVisibility(0, currentView);
         }
      }

   }
}
