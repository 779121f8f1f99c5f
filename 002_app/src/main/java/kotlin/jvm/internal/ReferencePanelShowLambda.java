/*
 * Six two-argument callbacks serve an answer card, chosen by type. Types 0 and 1 report a panel
 * show event through EventReporter33, passing text and the stored map, or an empty map when it is
 * null, and they ignore both invoke arguments. Types 2 to 5 cast target to TakoAnswerBaseAssem and
 * pass the position, the item and text to its item or item-type click logging.
 */
package kotlin.jvm.internal;

import app.ui.AnswerItem;
import app.ui.EventReporter33;
import app.ui.LambdaBase;
import app.ui.MapUtils2;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ReferencePanelShowLambda extends LambdaBase implements Function2 {
   public String text;
   public Object target;
   public final int type;

   /**
    * Sets text to "reply" for click types whose target is the assem.
    */
   public ReferencePanelShowLambda(TakoAnswerBaseAssem assem, int type) {
      super(2);
      this.type = type;
      this.target = assem;
      this.text = "reply";
   }

   public ReferencePanelShowLambda(TakoAnswerBaseAssem assem, String value, int type) {
      super(2);
      this.type = type;
      this.target = assem;
      this.text = value;
   }

   /**
    * Map form for types 0 and 1; params may be null.
    */
   public ReferencePanelShowLambda(Map params, String value, int type) {
      super(2);
      this.type = type;
      this.target = params;
      this.text = value;
   }

   public static final Object reportSourceShow(ReferencePanelShowLambda lambda, Object first, Object second) {
      Set events = EventReporter33.knownEvents;
      Map params = (Map)lambda.target;
      Map reported;
      // Replacing null with MapUtils2.emptyMap() means report is never given null params.
      if (params != null) {
         reported = params;
      } else {
         reported = MapUtils2.emptyMap();
      }

      // The event name is fixed for each type, text fills the second argument, and the two middle
      // arguments are null.
      EventReporter33.report("tikbot_reference_panel_source_show", lambda.text, null, null, reported);
      return Unit.INSTANCE;
   }

   /**
    * Runs the same steps as reportSourceShow under the video show event name.
    */
   public static final Object reportVideoShow(ReferencePanelShowLambda lambda, Object first, Object second) {
      Set events = EventReporter33.knownEvents;
      Map params = (Map)lambda.target;
      Map reported;
      if (params != null) {
         reported = params;
      } else {
         reported = MapUtils2.emptyMap();
      }

      EventReporter33.report("tikbot_reference_panel_video_show", lambda.text, null, null, reported);
      return Unit.INSTANCE;
   }

   public static final Object handleItemClick(ReferencePanelShowLambda lambda, Object position, Object item) {
      // position must be a Number, and intValue narrows it, so a Long beyond the int range wraps:
      // 4294967297L becomes 1.
      int index = ((Number)position).intValue();
      ((TakoAnswerBaseAssem)lambda.target).logItemClick(index, (AnswerItem)item, lambda.text);
      return Unit.INSTANCE;
   }

   /**
    * Follows the same steps as handleItemClick but calls logItemTypeClick.
    */
   public static final Object handleItemTypeClick(ReferencePanelShowLambda lambda, Object position, Object item) {
      int index = ((Number)position).intValue();
      ((TakoAnswerBaseAssem)lambda.target).logItemTypeClick(index, (AnswerItem)item, lambda.text);
      return Unit.INSTANCE;
   }

   /**
    * Makes the same call as handleItemClick, reached through its own type.
    */
   public static final Object handleItemClickAlt(ReferencePanelShowLambda lambda, Object position, Object item) {
      int index = ((Number)position).intValue();
      ((TakoAnswerBaseAssem)lambda.target).logItemClick(index, (AnswerItem)item, lambda.text);
      return Unit.INSTANCE;
   }

   /**
    * Makes the same call as handleItemTypeClick, reached through its own type.
    */
   public static final Object handleItemTypeClickAlt(ReferencePanelShowLambda lambda, Object position, Object item) {
      int index = ((Number)position).intValue();
      ((TakoAnswerBaseAssem)lambda.target).logItemTypeClick(index, (AnswerItem)item, lambda.text);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Types 0 and 1 expect a Map or null target, and types 2 to 5 expect a TakoAnswerBaseAssem
      // target; any other value returns null.
      switch(this.type) {
      case 0:
         return reportSourceShow(this, first, second);
      case 1:
         return reportVideoShow(this, first, second);
      case 2:
         return handleItemClick(this, first, second);
      case 3:
         return handleItemTypeClick(this, first, second);
      case 4:
         return handleItemClickAlt(this, first, second);
      case 5:
         return handleItemTypeClickAlt(this, first, second);
      default:
         return null;
      }
   }
}
