/*
 * Declares the caption panel API as an ApiComponent. Observable state is exposed through LiveData,
 * MutableLiveData and LiveEvent getters for selection, tab, duration, volume, loading, state,
 * visibility, messages, completion, seek, stickers, dismiss, cancel and retry. Command methods
 * drive playback (seek, play, mute, volume, zoom), sticker and utterance display, and panel
 * lifecycle (refresh, reset, resume, hide, dismiss).
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface CaptionApiComponent extends ApiComponent {

	void setSelectedIndex(int index);

	CaptionUtterancesLiveData<List<CaptionUtterance>> getCaptionUtterances();

	void setStickers(ArrayList<TextStickerData> stickerList);

	void clearSelection();

	MutableLiveData<Integer> getTabLive();

	void showState(CaptionPanelData status);

	LiveEvent<Long> getSeekEvent();

	MutableLiveData<Integer> getDurationLive();

	CaptionController2 getSubtitleSource();

	void refresh();

	LiveEvent<Unit> getDismissEvent();

	MutableLiveData<Integer> getVolumeLive();

	void setMuted(boolean muted);

	void seekTo(long posMs);

	void setTitle(String title);

	LiveEvent<Unit> getCancelEvent();

	void setVolume(int volume);

	void setPlaying(boolean playing);

	void applyModel(NLEModel nleModel);

	LiveEvent<List<TextStickerData>> getStickerEvent();

	void updateStickers(ArrayList<TextStickerData> stickerList);

	void reset();

	void hide();

	void dismiss();

	void setZoom(int zoom);

	/**
	 * Takes both the publish edit model and an EditPreviewApi2, linking the panel to an edit
	 * session.
	 */
	void bindEditModel(VideoPublishEditModel editModel, EditPreviewApi2 editPreviewApi);

	/**
	 * Selection is a Pair of String and Integer, the same type setSelection accepts.
	 */
	MutableLiveData<Pair<String, Integer>> getSelectionLive();

	LiveEvent<Unit> getRetryEvent();

	boolean isReady();

	LiveData<Unit> getLoadingLive();

	LiveData<CaptionPanelData> getStateLive();

	void resume();

	void setSelection(Pair<String, Integer> pair);

	LiveData<Boolean> getVisibleLive();

	/**
	 * Receives a list of CaptionUtterance values together with a boolean flag.
	 */
	void showUtterances(List<CaptionUtterance> list, boolean flag);

	LiveData<Pair<String, Boolean>> getMessageLive();

	void clearCaptions();

	LiveData<Unit> getCompleteLive();
}
