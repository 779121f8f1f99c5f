/*
 * Parent scene that inflates a fixed layout and, once its view exists, runs a resolve step and
 * attaches an action bound to itself.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyInflateScene extends ParentScene {
   public final PanelConfigBuilder holder;
   public SearchElementPanel menuAction;

   public EmptyInflateScene(PanelConfigBuilder holder) {
      this.holder = holder;
   }

   @Override
   public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false, so the inflated view is returned for the scene to attach itself.
      return (ViewGroup) ViewUtils.inflate(inflater, 2063925354, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ActivityResolver.resolveWith(this, null, true, new ResolveAction(), 1);
      ActivityHelper.attach(this, null, new AttachAction(this));
   }
}
