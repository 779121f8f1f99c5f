/*
 * Click handler for the AI generate tab. It resets the shared clock and reports the tab click,
 * then builds a PrefabData for the ame_ai_generate_effects key, named after a localized string
 * read through the host fragment's Context. PrefabBundleFactory wraps that data with the current
 * effect's object id into a Bundle. It then writes per-user tip flags to PrefsStore, calls
 * host.setVisible(false), and sends the bundle through the host's EventSender. A CreatorSettings
 * switch picks which of two event codes is used. Missing holder, fragment or context only empties
 * the strings, while a missing holder or sender skips the send.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 over the clicked View; invoke ignores the view argument and works only from host.
 */
public final class AiGenerateTabClick extends Lambda implements Function1<View, Unit> {
   public final FusionTab host;

   /**
    * Returns Unit.INSTANCE as Function1 requires; everything it does is a side effect on prefs,
    * analytics, the host and its event sender.
    */
   @Override
   public final Object invoke(Object view) {
      ClockFactory.getClock().reset();
      BasicParams.buildBasicParamsMap(this.host.enterFromInfo);
      TabEventReporter.reportTabClick("ame_gan", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // name becomes the localized string resource read through the fragment's Context, or "" when
      // the holder, fragment or context is null.
      String name = null;
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         Fragment fragment = holder.fragment;
         if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
               name = context.getString(2131820896);
            }
         }
      }

      if (name == null) {
         name = "";
      }

      // label reads the same resource again but starts as "" and only takes non-null text, so name
      // and label hold the same string whenever a context is available.
      String label = "";
      FragmentHolder labelHolder = this.host.fragmentHolder;
      if (labelHolder != null) {
         Fragment labelFragment = labelHolder.fragment;
         if (labelFragment != null) {
            Context labelContext = labelFragment.getContext();
            if (labelContext != null) {
               String text = labelContext.getString(2131820896);
               if (text != null) {
                  label = text;
               }
            }
         }
      }

      // Besides the key, name and label, every PrefabData argument here is a fixed constant,
      // including the Point(0, 0).
      PrefabData data = new PrefabData("ame_ai_generate_effects", name, label, "", "", "", 20, "", new Point(0, 0));
      EffectHandleProvider provider = CKEffectEditorContext.effectHandleProvider;
      AdjustEffectHandle handle;
      Long objectId;
      // objectId is the current effect handle's object id only when both the editor context's
      // provider and its handle exist, otherwise null; PrefabBundleFactory.create receives it in
      // either case.
      if (provider != null && (handle = provider.getEffectHandle()) != null) {
         objectId = handle.effect.objectId();
      } else {
         objectId = null;
      }

      Bundle bundle = PrefabBundleFactory.create(data, objectId);
      // Marks the AI effect tab tip as shown for this user; the key is the format filled with the
      // user id, so user 42 gives cke_has_ai_effect_tab_tip_show_42.
      PrefsStore.putBoolean(CommonUtils.format("cke_has_ai_effect_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountUtils.getUserId()}, 1)), true);
      // The non-real-time fusion tip flag is set only while that feature switch is on, and its key
      // uses UserManager's current user id.
      if (FeatureSwitches.isNonRealTimeFusionEnabled()) {
         Object[] args = new Object[1];
         args[0] = UserManager.getCurrentUserId();
         PrefsStore.putBoolean(CommonUtils.format("cke_has_click_non_real_time_fusion_tip_%s", Arrays.copyOf(args, 1)), true);
      }

      // host.setVisible(false) runs before the event is sent, whichever event code is chosen
      // below.
      this.host.setVisible(false);
      // The settings switch only chooses the event code; both branches send the same bundle and
      // skip sending when the holder or sender is null.
      if (CreatorSettings.get().isAiGeneratePanelEnabled()) {
         FragmentHolder senderHolder = this.host.fragmentHolder;
         if (senderHolder != null) {
            EventSender sender = senderHolder.sender;
            if (sender != null) {
               EventDispatcher.send(sender, 1678114820, bundle);
            }
         }
      } else {
         FragmentHolder senderHolder = this.host.fragmentHolder;
         if (senderHolder != null) {
            EventSender sender = senderHolder.sender;
            if (sender != null) {
               EventDispatcher.send(sender, 1678114821, bundle);
            }
         }
      }

      return Unit.INSTANCE;
   }

   public AiGenerateTabClick(FusionTab host) {
      super(1);
      this.host = host;
   }
}
