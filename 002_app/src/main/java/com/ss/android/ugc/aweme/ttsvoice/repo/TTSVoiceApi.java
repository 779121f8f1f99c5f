/*
 * Declares two calls to one voice-info endpoint. Each takes a list of voice ids and flags that
 * choose whether details, the total video count and a video list come back. Each also takes the
 * video page size and offset.
 */
package com.ss.android.ugc.aweme.ttsvoice.repo;

import app.ui.Continuation;
import app.ui.HttpGet;
import app.ui.QueryParam;
import app.ui.ResponseWrapper;
import app.ui.ServiceCreator;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceDetailsResponse;

import java.util.List;

public interface TTSVoiceApi {

	/**
	 * Returns the response as a ListenableFuture that completes when the request finishes.
	 */
	@HttpGet("/tiktok/sami/multi/ttsvoice/info/v1/")
	public abstract ListenableFuture<TTSVoiceDetailsResponse> getVoiceDetailsFuture(@QueryParam("tts_voice_ids") List<String> voiceIds, @QueryParam("need_tts_voice_details") Boolean needVoiceDetails, @QueryParam("need_total_video_count") Boolean needTotalVideoCount, @QueryParam("need_video_list") Boolean needVideoList, @QueryParam("video_list_count") Long videoListCount, @QueryParam("video_list_offset") Long videoListOffset);

	/**
	 * Makes the same request as a suspending call: the caller passes a Continuation and gets a
	 * ResponseWrapper around the same response type.
	 */
	@HttpGet("/tiktok/sami/multi/ttsvoice/info/v1/")
	public abstract java.lang.Object getVoiceDetails(@QueryParam("tts_voice_ids") List<String> voiceIds, @QueryParam("need_tts_voice_details") Boolean needVoiceDetails, @QueryParam("need_total_video_count") Boolean needTotalVideoCount, @QueryParam("need_video_list") Boolean needVideoList, @QueryParam("video_list_count") Long videoListCount, @QueryParam("video_list_offset") Long videoListOffset, Continuation<? super ResponseWrapper<TTSVoiceDetailsResponse>> continuation);
	public static final ServiceCreator serviceInstance = ServiceCreator.INSTANCE;
}
