/*
 * Clears search debug output. When the fragment's debug text view exists, it asks
 * ISearchDebugService to clear its info and then empties the view.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.ui.VoiceSearchFragment;
import com.ss.android.ugc.aweme.service.ISearchDebugService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchDebugClearAction extends Lambda implements Function2 {
    public final VoiceSearchFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextView textView = this.fragment.debugText;
        // If there is no debug view, the service is not touched and its stored info is kept. Both
        // arguments are ignored.
        if (textView != null) {
            ((ISearchDebugService) ServiceManager.get().getService(ISearchDebugService.class)).clearDebugInfo();
            textView.setText("");
        }
        return Unit.INSTANCE;
    }

    public SearchDebugClearAction(VoiceSearchFragment voiceSearchFragment) {
        super(2);
        this.fragment = voiceSearchFragment;
    }
}
