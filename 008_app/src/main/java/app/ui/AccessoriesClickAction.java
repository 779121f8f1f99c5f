package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.ss.android.ies.ugc.cam.creator.utils.ViewExtKt;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessoriesClickAction extends _02pH implements Function1 {
   public final AccessoriesPanel panel;

   public AccessoriesClickAction(AccessoriesPanel panel) {
      super(1);
      this.panel = panel;
   }

   @Override
   public final Object invoke(Object view) {
      // Both prefab caches are cleared and the click is tracked before any null check, so this
      // happens even when no event is sent.
      PrefabCache.primaryCache().clear();
      PrefabCache.secondaryCache().clear();
      AnalyticsTracker8.track("ame_3d_accessories", EffectParamHelper.buildParams(this.panel.featureConfig));
      TabFragmentHolder tab = this.panel.tabHolder;
      String title;
      String subtitle;
      // Title and subtitle come from the same string resource through the tab fragment's context.
      // A missing holder, fragment or context, or a null string, gives an empty string.
      resolveSubtitle: {
         Fragment fragment;
         Context context;
         if (tab == null) {
            title = "";
         } else {
            fragment = tab.fragment;
            if (fragment == null) {
               title = "";
            } else {
               context = fragment.getContext();
               if (context == null) {
                  title = "";
               } else {
                  title = context.getString(2131821007);
               }
            }
         }

         if (title == null) {
            title = "";
         }

         TabFragmentHolder holder = this.panel.tabHolder;
         if (holder != null) {
            fragment = holder.fragment;
            if (fragment != null) {
               context = fragment.getContext();
               if (context != null) {
                  subtitle = context.getString(2131821007);
                  break resolveSubtitle;
               }
            }
         }

         subtitle = "";
      }

      if (subtitle == null) {
         subtitle = "";
      }

      // The bundle is always built but is sent only when tabHolder and its eventSender exist.
      // tabHolder is read again here.
      Bundle bundle = PrefabBundleFactory.create(new PrefabData("ame_3d_accessory", title, subtitle, "", "", "", 12, "", 256), null);
      TabFragmentHolder senderHolder = this.panel.tabHolder;
      if (senderHolder != null) {
         EventSender sender = senderHolder.eventSender;
         if (sender != null) {
            ViewExtKt.sendEvent(sender, 1678114821, bundle);
         }
      }

      return Unit.INSTANCE;
   }
}
