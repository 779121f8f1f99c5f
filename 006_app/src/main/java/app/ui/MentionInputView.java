/*
 * Contract for a mention-capable text input. Callers push content in as text, input blocks,
 * mentions and candidates, set config, editability and focus, and register input, input-event and
 * input-state callbacks. Results come back as LiveData streams for the selected candidate,
 * inserted mentions, mention list, loading, panel state and clear events, and as ObservableData
 * for text and input blocks.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface MentionInputView extends ApiComponent {
    void clearInput();

    void setCandidates(List<MentionCandidate> candidates);

    void setInputCallback(InputCallback callback);

    LiveData<MentionCandidate> getSelectedCandidate();

    List<InputBlock> getInputBlocks();

    void setText(String text);

    LiveData<Pair<Integer, MentionDataItem>> getInsertedMention();

    ObservableData<String> getTextData();

    LiveData<Pair<Boolean, List<MentionDataItem>>> getMentionList();

    void setConfig(MentionInputConfig config);

    void dismissPanel();

    void setInputEventCallback(InputEventCallback callback);

    void setMentions(List<MentionDataItem> mentions);

    LiveData<Boolean> getLoading();

    boolean hasInput();

    ObservableData<List<InputBlock>> getInputBlocksData();

    LiveData<MentionPanelState> getPanelState();

    void setEditable(boolean editable);

    LiveData<Unit> getClearEvent();

    void setInputStateCallback(InputStateCallback callback);

    void setInputBlocks(List<InputBlock> inputBlocks);

    void insertMention(MentionSource source, MentionDataItem mention);

    void insertText(String text);

    void setFocused(boolean focused);
}
