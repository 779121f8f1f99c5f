/*
 * Handles a template tab click. It reports the click, then tracks bottomtab_template_click with
 * object_num plus the basic params. It then resets the clock, stores an empty Bundle as the jump
 * state, and sends an event with a null bundle through the host's sender when one exists.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateTabClick extends Lambda implements Function1<View, Unit> {
   public final TemplateTab host;

   @Override
   public final Object invoke(Object view) {
      TabEventReporter.reportTabClick("Template", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      Map<String, String> params = BasicParams.buildBasicParamsMap(this.host.enterFromInfo);
      Map<String, String> eventParams = new LinkedHashMap<>();
      EffectListHolder listHolder = CKEffectEditorContext.effectListHolder;
      // object_num is the number of items in the editor context's effect list, or 0 when no list
      // holder exists; three items give "3".
      eventParams.put("object_num", String.valueOf(listHolder != null ? ((ArrayList) listHolder.getItems()).size() : 0));
      // The basic params are added after object_num, so a basic param with that same key would
      // replace the count.
      eventParams.putAll(params);
      EventTracker tracker = AnalyticsHolder.get();
      if (tracker != null) {
         tracker.track("bottomtab_template_click", eventParams);
      }

      ClockFactory.getClock().reset();
      JumpStateHolder.setState(new Bundle());
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         EventSender sender = holder.sender;
         if (sender != null) {
            EventDispatcher.send(sender, 1678114822, null);
         }
      }

      return Unit.INSTANCE;
   }

   public TemplateTabClick(TemplateTab host) {
      super(1);
      this.host = host;
   }
}
