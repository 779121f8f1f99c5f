/*
 * Adds one list item per received language to the settings fragment's language list, wrapping each
 * LanguageModel in a VoiceSearchLanguageItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceSearchLanguageHandler extends LambdaBase implements Function2<ActualReceiver, List<? extends LanguageModel>, Unit> {
    public final VoiceSearchLanguageSettingFragment fragment;

    public VoiceSearchLanguageHandler(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(2);
        this.fragment = voiceSearchLanguageSettingFragment;
    }

    @Override
    public Unit invoke(Object a, Object b) {
        // Only the second argument is used; the first is ignored.
        List<LanguageModel> list = (List) b;
        VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment = this.fragment;
        // Items are appended in the order of the incoming list; a null list throws
        // NullPointerException, an empty one adds nothing. The list view and its state are looked
        // up again for each element, and when either is null that element is dropped.
        for (LanguageModel languageModel : list) {
            PowerListView powerListView = voiceSearchLanguageSettingFragment.languageList;
            if (powerListView != null) {
                ListState2 state = powerListView.getState();
                if (state != null) {
                    ListState2.add(state, new VoiceSearchLanguageItem(languageModel));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
