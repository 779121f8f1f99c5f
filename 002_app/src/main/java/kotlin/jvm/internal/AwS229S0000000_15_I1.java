/*
 * A two-argument function chosen by $t at construction. Bodies 0 to 6 share one shape: they look
 * up a Uri query parameter by name through UriQueryFilters.getQueryParameterOrNull and return null
 * when it is missing. Otherwise they convert the text to a Float, a Double, the result of
 * b0.LJJLIIIJL with a comma delimiter, a Uri, a Boolean, an Integer or a Long. Bodies 7 to 9 take
 * a User and a list of users and return a new list in which entries with the same uid are replaced
 * by that user. Any other $t returns null.
 */
package kotlin.jvm.internal;

import common.CollectionUtils;
import common.FloatParser;
import common.LambdaBase;
import app.ui.LongParser;
import app.ui.UriQueryFilters;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

public class AwS229S0000000_15_I1 extends LambdaBase implements Function2 {
   /**
    * Selects the body; only 0 to 9 are handled.
    */
   public final int $t;

   public AwS229S0000000_15_I1(int type) {
      super(2);
      this.$t = type;
   }

   public static Object invoke$0(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      // A missing parameter short-circuits to null, so the converter is never called.
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = FloatParser.parseFloatOrNull(value);
      }

      return arg1;
   }

   public static Object invoke$1(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = FloatParser.parseDoubleOrNull(value);
      }

      return arg1;
   }

   public static Object invoke$2(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = b0.LJJLIIIJL(value, new String[]{","}, 0, 6);
      }

      return arg1;
   }

   public static Object invoke$3(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = UriProtector.parse(value);
      }

      return arg1;
   }

   public static Object invoke$4(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         // Only the exact text "1" maps to true, and "true" or "0" map to false; an absent
         // parameter still gives null, so callers see three states.
         arg1 = Intrinsics.areEqual(value, "1");
      }

      return arg1;
   }

   public static Object invoke$5(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = LongParser.parseIntOrNull(value);
      }

      return arg1;
   }

   public static Object invoke$6(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      String value = UriQueryFilters.getQueryParameterOrNull((Uri)arg1, (String)arg2);
      if (value == null) {
         arg1 = null;
      } else {
         arg1 = LongParser.parseLongOrNull(value);
      }

      return arg1;
   }

   // Replaces the list entry with the same uid by the given user
   public static Object invoke$7(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      arg2 = (List)arg2;
      // sizeOrDefault with 10 as the fallback only presizes the list; the result always has as
      // many entries as the input.
      Collection result = new ArrayList(CollectionUtils.sizeOrDefault((List)arg2, 10));

      Object item;
      // result.add sits in the loop update, so it runs after each pass and adds exactly one entry
      // per input item in input order; an empty list gives an empty list.
      for(Iterator iterator = ((List)arg2).iterator(); iterator.hasNext(); result.add(item)) {
         item = iterator.next();
         User user = (User)arg1;
         // Intrinsics.areEqual treats two null uids as equal. Every match is replaced, not only
         // the first: for [A uid "1", B uid "2", C uid "1"] and user X uid "1", the result is [X,
         // B, X].
         if (Intrinsics.areEqual(((User)item).getUid(), user.getUid()) && arg1 != null) {
            item = arg1;
         }
      }

      return result;
   }

   public static Object invoke$8(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      arg2 = (List)arg2;
      Collection result = new ArrayList(CollectionUtils.sizeOrDefault((List)arg2, 10));

      Object item;
      // Same replacement pass as body 7: one output entry per input entry, in order.
      for(Iterator iterator = ((List)arg2).iterator(); iterator.hasNext(); result.add(item)) {
         item = iterator.next();
         User user = (User)arg1;
         if (Intrinsics.areEqual(((User)item).getUid(), user.getUid()) && arg1 != null) {
            item = arg1;
         }
      }

      return result;
   }

   public static Object invoke$9(AwS229S0000000_15_I1 lambda, Object arg1, Object arg2) {
      arg2 = (List)arg2;
      Collection result = new ArrayList(CollectionUtils.sizeOrDefault((List)arg2, 10));

      Object item;
      // As in body 7, the input list is only iterated and a new list is returned.
      for(Iterator iterator = ((List)arg2).iterator(); iterator.hasNext(); result.add(item)) {
         item = iterator.next();
         User user = (User)arg1;
         if (Intrinsics.areEqual(((User)item).getUid(), user.getUid()) && arg1 != null) {
            item = arg1;
         }
      }

      return result;
   }

   // Dispatches to the lambda body selected by $t
   @Override
   public Object invoke(Object arg1, Object arg2) {
      switch(this.$t) {
      case 0:
         return invoke$0(this, arg1, arg2);
      case 1:
         return invoke$1(this, arg1, arg2);
      case 2:
         return invoke$2(this, arg1, arg2);
      case 3:
         return invoke$3(this, arg1, arg2);
      case 4:
         return invoke$4(this, arg1, arg2);
      case 5:
         return invoke$5(this, arg1, arg2);
      case 6:
         return invoke$6(this, arg1, arg2);
      case 7:
         return invoke$7(this, arg1, arg2);
      case 8:
         return invoke$8(this, arg1, arg2);
      case 9:
         return invoke$9(this, arg1, arg2);
      default:
         return null;
      }
   }
}
