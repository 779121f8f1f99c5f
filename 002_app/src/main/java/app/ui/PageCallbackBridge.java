/*
 * Component contract for show and hide listeners that receive JSON, and for requesting data by key
 * with start and result callbacks and a force flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface PageCallbackBridge extends MixComponent {
   void addHideListener(Function1<? super JSONObject, Unit> listener);

   void addShowListener(Function1<? super JSONObject, Unit> listener);

   void requestData(String key, Function0 onStart, Function1 onResult, boolean force);
}
