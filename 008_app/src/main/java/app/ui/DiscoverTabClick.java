/*
 * Handles a discover tab click. It first sends an event whose bundle holds key_launch_type = 1
 * through the host's sender, then reports the tab click. Finally it tracks
 * bottomtab_discover_click with ame_enter_from and enter_from taken from host.enterFromInfo; each
 * value defaults to "" when the info or that field is null.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverTabClick extends Lambda implements Function1<View, Unit> {
   public final DiscoverTab host;

   @Override
   public final Object invoke(Object view) {
      // The event goes out before any analytics, and only when both holder and sender are
      // non-null.
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         EventSender sender = holder.sender;
         if (sender != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_launch_type", 1);
            EventDispatcher.send(sender, 1678114863, bundle);
         }
      }

      TabEventReporter.reportTabClick("Discover", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      EnterFromInfo info = this.host.enterFromInfo;
      String ameEnterFrom = "";
      String enterFrom = null;
      if (info != null) {
         enterFrom = info.enterFrom;
      }

      if (enterFrom == null) {
         enterFrom = "";
      }

      if (info != null) {
         String value = info.ameEnterFrom;
         if (value != null) {
            ameEnterFrom = value;
         }
      }

      // AnalyticsHolder can return null, in which case the bottomtab_discover_click event is
      // dropped without error.
      EventTracker tracker = AnalyticsHolder.get();
      if (tracker != null) {
         tracker.track("bottomtab_discover_click",
               MapUtils.mapOf(new Pair[]{new Pair("ame_enter_from", ameEnterFrom), new Pair("enter_from", enterFrom)}));
      }

      return Unit.INSTANCE;
   }

   public DiscoverTabClick(DiscoverTab host) {
      super(1);
      this.host = host;
   }
}
