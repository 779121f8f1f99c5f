/*
 * Routes four single-argument callbacks through one Function1 by kind. Kind 0 refreshes a drawer
 * entrance widget, and kinds 1 and 2 both pass a JSONObject argument to a replay-download method
 * and return its result. Kind 3 writes a Boolean argument into a MutableState.
 */
package lambdas;

import core.MutableState;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.DownloadLiveReplayMethod;
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveDrawerEntranceWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class LiveWidgetActions implements Function1 {
   // Selects which body invoke runs.
   public final int kind;
   /**
    * Widget, method object or state holder, matching kind; each body casts it without a check.
    */
   public Object target;

   public LiveWidgetActions(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final Object refreshEntrance(LiveWidgetActions actions, Object arg) {
      LiveDrawerEntranceWidget widget = (LiveDrawerEntranceWidget)actions.target;
      // Refresh runs only once both views exist; if either is null the call does nothing and still
      // returns Unit. The refreshes run in the order icon, title, badge.
      if (widget.iconView != null && widget.titleView != null) {
         widget.refreshIcon();
         widget.refreshTitle();
         widget.refreshBadge();
      }

      return Unit.INSTANCE;
   }

   public static final Object downloadReplay(LiveWidgetActions actions, Object arg) {
      // Returns whatever execute returns instead of Unit, so callers of kinds 1 and 2 receive the
      // method's own result.
      return ((DownloadLiveReplayMethod)actions.target).execute((JSONObject)arg);
   }

   public static final Object downloadReplayAlt(LiveWidgetActions actions, Object arg) {
      return ((DownloadLiveReplayMethod)actions.target).execute((JSONObject)arg);
   }

   public static final Object updateState(LiveWidgetActions actions, Object arg) {
      ((MutableState)actions.target).setValue(((Boolean)arg).booleanValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Kinds other than 0 to 3 return null.
      switch (this.kind) {
         case 0:
            result = refreshEntrance(this, arg);
            break;
         case 1:
            result = downloadReplay(this, arg);
            break;
         case 2:
            result = downloadReplayAlt(this, arg);
            break;
         case 3:
            result = updateState(this, arg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
