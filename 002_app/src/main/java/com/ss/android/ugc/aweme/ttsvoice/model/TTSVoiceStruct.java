/*
 * Holds one text-to-speech voice as decoded from JSON. SerializedName binds each field to a
 * snake_case key. The fields cover its id, description, icon and preview audio, and the creator's
 * details. They also hold one page of videos, with the offset and has-more value for the next
 * page.
 */
package com.ss.android.ugc.aweme.ttsvoice.model;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class TTSVoiceStruct {

	@SerializedName("description")
	public final String description;

	@SerializedName("preview_audio_url")
	public final UrlStruct previewAudioUrl;

	/**
	 * Like videoList, this field is not final, so both can be replaced after construction.
	 */
	@SerializedName("video_list_has_more")
	public Integer hasMore;

	@SerializedName("creator_user_id")
	public final String creatorUserId;

	@SerializedName("should_show_creator_profile_entrance")
	public final boolean showCreatorProfile;

	@SerializedName("video_list")
	public List<Aweme> videoList;

	@SerializedName("creator_user_name")
	public final String creatorUserName;

	@SerializedName("icon_url")
	public final UrlStruct iconUrl;

	@SerializedName("total_video_count")
	public final Integer videoCount;

	@SerializedName("video_list_next_offset")
	public final Integer cursor;

	@SerializedName("tts_voice_id")
	public final String voiceId;

	/**
	 * The defaults are empty strings for the id, description and creator fields, and null URLs and
	 * video list. Both counts and the has-more value start at zero, and the creator profile
	 * entrance is hidden.
	 */
	public TTSVoiceStruct() {
		this("", "", null, null, 0, null, 0, 0, "", "", false);
	}

	public TTSVoiceStruct(String voiceId, String description, UrlStruct iconUrl, UrlStruct previewAudioUrl,
			Integer videoCount, List<Aweme> videoList, Integer hasMore, Integer cursor, String creatorUserId,
			String creatorUserName, boolean showCreatorProfile) {
		this.voiceId = voiceId;
		this.description = description;
		this.iconUrl = iconUrl;
		this.previewAudioUrl = previewAudioUrl;
		this.videoCount = videoCount;
		this.videoList = videoList;
		this.hasMore = hasMore;
		this.cursor = cursor;
		this.creatorUserId = creatorUserId;
		this.creatorUserName = creatorUserName;
		this.showCreatorProfile = showCreatorProfile;
	}
}
