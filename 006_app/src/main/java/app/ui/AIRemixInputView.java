/*
 * Input-side contract of a chat feature: LiveData of HintState, MentionState2, CameoSheetState,
 * TooltipState2, CameoBinding, MediaModel, Float and a Boolean recording flag, plus input blocks
 * readable as an Observable2 or a Subject2. Writers set input blocks, mentions, volume and cast
 * type, apply change requests, clear and submit. checkLength takes a string and a maximum length.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface AIRemixInputView extends MessageFeatureBase {

    boolean checkLength(String str, int maxLength);

    void clear3();

    void applyChange(ChangeRequest request);

    LiveData<HintState> getAttachments();

    Observable2<List<InputBlock>> getInputBlocks();

    Subject2<List<InputBlock>> getInputBlocksAsync();

    LiveData<Boolean> isRecording();

    LiveData<MentionState2> getDraftState();

    LiveData<CameoSheetState> getMentionState();

    LiveData<TooltipState2> getUploadState();

    void setInputBlocks(List<InputBlock> list);

    boolean isInputEnabled();

    void setMentions(
        List<MentionDataItem> list,
        boolean message
    );

    LiveData<MediaModel> getSelectedMedia();

    LiveData<CameoBinding> getStatus();

    void setVolume(float volume);

    void submit();

    LiveData<Float> getVolume();

    void setCastType(CastType request);

}
