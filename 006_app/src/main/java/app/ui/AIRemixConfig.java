/*
 * Declares the contract for an input-box tool component that is also an AigcToolComponent
 * configured by InputBoxConfig. Callers watch its state through LiveData getters and ValueStream
 * flows: text, input blocks, loading, progress, submit, errors, drafts, focus, title and counts.
 * They drive it through setters and actions for media, mentions, topics, hashtags, send and
 * at-enablement, placeholder, status and panel visibility. Callers can also register callbacks for
 * topic selection, focus changes and the moment before sending.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AIRemixConfig extends AigcToolComponent<InputBoxConfig, AIRemixConfig> {

   void addMedia(MediaModel media);

   void attachMention(CameoState cameoState, MentionDataItem mention);

   void clearInput();

   MutableLiveData getActionLiveData();

   MutableLiveData getCountLiveData();

   /**
    * A stream view of the input blocks; getInputBlocks below gives a one-off read of the same kind
    * of list.
    */
   ValueStream<List<InputBlock>> getInputBlocksFlow();

   MutableLiveData getLoadingLiveData();

   MutableLiveData getProgressLiveData();

   MutableLiveData getSubmitLiveData();

   MutableLiveData getTextLiveData();

   ValueStream<String> getTextFlow();

   MutableLiveData getTitleLiveData();

   boolean hasPendingInput();

   void onBeforeSend(Function0<Unit> callback);

   void setAtEnabled(boolean enabled);

   void setHashtagEnabled(boolean enabled);

   void setMentionItems(List<MentionDataItem> mentions);

   void setMentions(List mentions);

   void setSendEnabled(boolean enabled);

   void setTopics(List<UiEvent2> topics);

   void setStatus(DynamicHintState state);

   void setPlaceholder(String placeholder);

   void setInputBlocks(List<InputBlock> blocks);

   List<InputBlock> getInputBlocks();

   void setOnTopicSelected(Function1<? super UiEvent2, Unit> callback);

   void reset();

   void setPanelVisible(boolean visible);

   void setOnFocusChange(Function1<? super Boolean, Unit> callback);

   MutableLiveData getErrorLiveData();

   MutableLiveData getDraftLiveData();

   MutableLiveData getFocusLiveData();

   void setState(InputState state);

   void setSelection(UploadState selection);

   void dispatchAction(ClickOnEmptyAction action);

   AIRemixSession getSession();
}
