/*
 * Reports a WORD event for the POV card under the held log id. The fold text view's short answer
 * config is attached when that view is still reachable and has one.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShortAnswerReporter extends LambdaBase implements Function0<Unit> {

    public final WeakReference<FoldTextView> configHolderRef;

    public final String logId;

    public final SearchPovCardAssem povCardAssem;

    public ShortAnswerReporter(SearchPovCardAssem searchPovCardAssem, String str, WeakReference<FoldTextView> weakReference) {
        super(0);
        this.povCardAssem = searchPovCardAssem;
        this.logId = str;
        this.configHolderRef = weakReference;
    }

    @Override
    public final Object invoke() {
        SearchPovCardAssem searchPovCardAssem = this.povCardAssem;
        EventType5 eventType = EventType5.WORD;
        String str = this.logId;
        HashMap linkedHashMap = new LinkedHashMap();
        // The view is held weakly. If it has been collected, or it returns no config, the event is
        // sent with an empty parameter map.
        FoldTextView foldTextView = this.configHolderRef.get();
        if (foldTextView != null) {
            ShortAnswerConfig shortAnswerConfig = foldTextView.getShortAnswerConfig();
            if (shortAnswerConfig != null) {
                linkedHashMap.put("short_answer_config", shortAnswerConfig);
            }
        }
        // The map is a LinkedHashMap, so entries keep insertion order; here it holds at most one
        // entry.
        searchPovCardAssem.reportEvent(eventType, str, linkedHashMap);
        return Unit.INSTANCE;
    }
}
