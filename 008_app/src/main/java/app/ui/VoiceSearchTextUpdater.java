/*
 * Shows a recognition result. The pair carries the text and a flag that chooses its alignment; the
 * text goes into the fragment's result view, and a VoiceSearchRunnable is then posted to the
 * result container.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.ui.VoiceSearchFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceSearchTextUpdater extends Lambda implements Function2 {
    public final VoiceSearchFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is unused. The second must be a Pair of String and Boolean, or the
        // casts fail.
        Pair pair = (Pair) obj2;
        VoiceSearchFragment voiceSearchFragment = this.fragment;
        String str = (String) pair.getFirst();
        // 4 = View.TEXT_ALIGNMENT_CENTER, 5 = View.TEXT_ALIGNMENT_VIEW_START
        if (((Boolean) pair.getSecond()).booleanValue()) {
            // A true flag gives the centred alignment and false gives view-start alignment. A
            // missing result view simply skips this step.
            View view = voiceSearchFragment.resultText;
            if (view != null) {
                view.setTextAlignment(4);
            }
        } else {
            View view = voiceSearchFragment.resultText;
            if (view != null) {
                view.setTextAlignment(5);
            }
        }
        // The text is set after the alignment. Each view is null-checked on its own, so a missing
        // result view does not stop the container post.
        TextView textView = voiceSearchFragment.resultText;
        if (textView != null) {
            textView.setText(str);
        }
        // The runnable is handed to HandlerHook.viewPost with the container instead of running
        // inline, so it runs after this update completes.
        ResultContainer resultContainer = voiceSearchFragment.resultContainer;
        if (resultContainer != null) {
            HandlerHook.viewPost(resultContainer, new VoiceSearchRunnable(voiceSearchFragment));
        }
        return Unit.INSTANCE;
    }

    public VoiceSearchTextUpdater(VoiceSearchFragment voiceSearchFragment) {
        super(2);
        this.fragment = voiceSearchFragment;
    }
}
