package com.ss.android.ugc.aweme.story.ai.remix.consumption.panel;

import app.ui.SceneParamReader;
import app.ui.StoryResultCache;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasResultSentObserver;

import kotlin.text.b0;

/**
 * Records the story id, the sent text and the time of an AI canvas result sent from the story scene
 * in {@link StoryResultCache}.
 */
public final class StoryRemixResultSentObserver implements IAiCanvasResultSentObserver {

	public final String scene = "story";

	@Override
	public final void onResultSent(HostSceneRef hostSceneRef, String text) {
		// Results without a story id are ignored; each recorded send replaces the previous id,
		// text and time.
		String storyId = SceneParamReader.readParam(hostSceneRef, "canvas_story_id");
		if (storyId == null) return;
		if (b0.LJJJJIZL(text)) return;
		StoryResultCache.storyId = storyId;
		StoryResultCache.resultText = text;
		// elapsedRealtime keeps counting through deep sleep and does not change with the wall
		// clock.
		StoryResultCache.sentAt = SystemClock.elapsedRealtime();
	}

	@Override
	public final String getScene() {
		return scene;
	}
}
