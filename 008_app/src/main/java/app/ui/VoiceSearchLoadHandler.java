/*
 * Runs when a load result arrives. A nonzero second argument refreshes the language label, resets
 * the view-model state and records the listen start time. It then starts or stops recognition
 * depending on whether the fragment is resumed.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.ui.VoiceSearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceSearchLoadHandler extends Lambda implements Function2 {
    public final VoiceSearchFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A zero status does nothing, and the first argument is never read.
        if (((Number) obj2).intValue() != 0) {
            VoiceSearchFragment voiceSearchFragment = this.fragment;
            voiceSearchFragment.getClass();
            // The language model is resolved again from the host context on every nonzero load.
            // The label is set only if the language view exists.
            LanguageModel languageModel = LanguageModelResolver.resolve(voiceSearchFragment.getHostContext());
            TextView textView = voiceSearchFragment.languageText;
            if (textView != null) {
                textView.setText(languageModel.label);
            }
            ((AssemViewModel) voiceSearchFragment.viewModelLazy.getValue()).setState(new ZeroStateReducer());
            // The start time is recorded before the resume check, so it is set even on the path
            // that stops recognition.
            voiceSearchFragment.listenStartTime = System.currentTimeMillis();
            // Only a resumed fragment starts listening and sets listenState to 1. Otherwise the
            // recognizer is stopped with 3 and both flags true, and listenState is left unchanged.
            if (((Fragment) voiceSearchFragment).isResumed()) {
                voiceSearchFragment.getRecognizer().start(voiceSearchFragment.getRecognizeParams());
                voiceSearchFragment.listenState = 1;
            } else {
                voiceSearchFragment.getRecognizer().stop(3, true, true);
            }
        }
        return Unit.INSTANCE;
    }

    public VoiceSearchLoadHandler(VoiceSearchFragment voiceSearchFragment) {
        super(2);
        this.fragment = voiceSearchFragment;
    }
}
