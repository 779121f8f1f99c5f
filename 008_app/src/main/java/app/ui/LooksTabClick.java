/*
 * Handles a looks click on the makeup tab. It resets the clock and timer, reports the click as
 * Looks, and builds a PrefabData for effecttoolmakeupstyle named after a localized string. When
 * the makeup tip setting is on, it records the tip as shown for the user and calls
 * host.setVisible(false). The bundle is then built by PrefabBundleFactoryAlt and sent through the
 * host's sender when one exists.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LooksTabClick extends Lambda implements Function1<View, Unit> {
   public final MakeupTab host;

   @Override
   public final Object invoke(Object view) {
      ClockFactory.getClock().reset();
      ClockFactory.getTimer().reset();
      TabEventReporter.reportTabClick("Looks", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // name falls back to "" after the lookup; label starts as "" and only takes non-null text,
      // so both hold the same resource string whenever a context exists.
      String name = null;
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         Fragment fragment = holder.fragment;
         if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
               name = context.getString(2131821138);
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
               String text = labelContext.getString(2131821138);
               if (text != null) {
                  label = text;
               }
            }
         }
      }

      PrefabData data = new PrefabData("effecttoolmakeupstyle", name, label, "", "", "", 8, "", 256);
      // With the makeup tip setting off, the tip flag is never written and the host's visibility
      // is left unchanged.
      if (CreatorSettings.get().isMakeupTipEnabled()) {
         PrefsStore.putBoolean(CommonUtils.format("cke_has_makeup_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountUtils.getUserId()}, 1)), true);
         this.host.setVisible(false);
      }

      // The false and 6 arguments are passed to PrefabBundleFactoryAlt exactly as given.
      Bundle bundle = PrefabBundleFactoryAlt.create(data, false, 6);
      FragmentHolder senderHolder = this.host.fragmentHolder;
      if (senderHolder != null) {
         EventSender sender = senderHolder.sender;
         if (sender != null) {
            EventDispatcher.send(sender, 1678114862, bundle);
         }
      }

      return Unit.INSTANCE;
   }

   public LooksTabClick(MakeupTab host) {
      super(1);
      this.host = host;
   }
}
