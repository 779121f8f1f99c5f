/*
 * Handles an effects tab click. It resets both the clock and the timer from ClockFactory and
 * reports the click. It then builds a PrefabData for the effecttoolprefabeffect key, named after a
 * localized string, and sends it through the host's sender after PrefabBundleFactory wraps it with
 * a null object id. The strings fall back to "" when the fragment or context is missing, and the
 * send is skipped when the holder or sender is null.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectsTabClick extends Lambda implements Function1<View, Unit> {
   public final EffectsTab host;

   @Override
   public final Object invoke(Object view) {
      ClockFactory.getClock().reset();
      ClockFactory.getTimer().reset();
      TabEventReporter.reportTabClick("Effects", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // name and label come from the same resource; name is defaulted to "" after the lookup,
      // while label starts as "" and only takes non-null text.
      String name = null;
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         Fragment fragment = holder.fragment;
         if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
               name = context.getString(2131846791);
            }
         }
      }

      if (name == null) {
         name = "";
      }

      String label = "";
      FragmentHolder labelHolder = this.host.fragmentHolder;
      if (labelHolder != null) {
         Fragment labelFragment = labelHolder.fragment;
         if (labelFragment != null) {
            Context labelContext = labelFragment.getContext();
            if (labelContext != null) {
               String text = labelContext.getString(2131846791);
               if (text != null) {
                  label = text;
               }
            }
         }
      }

      // Unlike the AI generate tab, no current effect object id is looked up here, so create
      // always receives null.
      Bundle bundle = PrefabBundleFactory.create(new PrefabData("effecttoolprefabeffect", name, label, "", "", "", 9, "", 256), null);
      FragmentHolder senderHolder = this.host.fragmentHolder;
      if (senderHolder != null) {
         EventSender sender = senderHolder.sender;
         if (sender != null) {
            EventDispatcher.send(sender, 1678114821, bundle);
         }
      }

      return Unit.INSTANCE;
   }

   public EffectsTabClick(EffectsTab host) {
      super(1);
      this.host = host;
   }
}
