/*
 * Handles a filter tab click. It resets the clock and timer, reports the click, and builds a
 * PrefabData for effecttoolfilterprefab named after a localized string. It records the filter tip
 * as shown for the current user and calls host.setVisible(false). Instead of a bundle factory it
 * fills the Bundle itself with page = prefab_panel, the PrefabData under prefab_data and its
 * effect id, then sends it through the host's sender when one exists.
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

public final class FilterTabClick extends Lambda implements Function1<View, Unit> {
   public final FilterTab host;

   @Override
   public final Object invoke(Object view) {
      ClockFactory.getClock().reset();
      ClockFactory.getTimer().reset();
      TabEventReporter.reportTabClick("Filter", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // fallbackId stays "" and is the value written as effect_id whenever data.effectId is null.
      String fallbackId = "";
      String name = null;
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         Fragment fragment = holder.fragment;
         if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
               name = context.getString(2131821137);
            }
         }
      }

      if (name == null) {
         name = "";
      }

      // label starts as null here and is defaulted to "" afterwards, so a missing holder, fragment
      // or context yields two empty strings.
      String label = null;
      FragmentHolder labelHolder = this.host.fragmentHolder;
      if (labelHolder != null) {
         Fragment labelFragment = labelHolder.fragment;
         if (labelFragment != null) {
            Context labelContext = labelFragment.getContext();
            if (labelContext != null) {
               label = labelContext.getString(2131821137);
            }
         }
      }

      if (label == null) {
         label = "";
      }

      PrefabData data = new PrefabData("effecttoolfilterprefab", name, label, "", "", "", 7, "", 256);
      // The tip key includes the user id, so each account keeps its own shown flag.
      PrefsStore.putBoolean(CommonUtils.format("cke_has_filter_adjust_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountUtils.getUserId()}, 1)), true);
      this.host.setVisible(false);
      Bundle bundle = new Bundle();
      // putString takes the key and value before the bundle, while putParcelable takes the bundle
      // first.
      CommonUtils.putString("page", "prefab_panel", bundle);
      CommonUtils.putParcelable(bundle, "prefab_data", data);
      String effectId = data.effectId;
      CommonUtils.putString("effect_id", effectId != null ? effectId : fallbackId, bundle);
      FragmentHolder senderHolder = this.host.fragmentHolder;
      if (senderHolder != null) {
         EventSender sender = senderHolder.sender;
         if (sender != null) {
            EventDispatcher.send(sender, 1678114868, bundle);
         }
      }

      return Unit.INSTANCE;
   }

   public FilterTabClick(FilterTab host) {
      super(1);
      this.host = host;
   }
}
