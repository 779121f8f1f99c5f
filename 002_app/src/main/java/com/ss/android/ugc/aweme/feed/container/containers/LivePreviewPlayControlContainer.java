/*
 * A live preview container for playback that binds the player, highlight, cover image, long press,
 * pause, live and game billboard, decoration, guess board, commerce billboard and stream mask
 * components. On load it attaches a long press listener, built around this container, to the long
 * press layout. On unload it clears the active flag on the aweme context.
 */
package com.ss.android.ugc.aweme.feed.container.containers;

import app.ui.AwemeContext2;
import common.ComponentType;
import common.LongPressListener;
import common.WidgetBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.container.LiveWatchPreviewContainerWidget;

import java.util.HashMap;

import online.lihon.tiktok.R;

import u4.AppConfig;

public final class LivePreviewPlayControlContainer extends LiveWatchPreviewContainerWidget {
	public final HashMap<Integer, String> idToName = new HashMap<>();

	@Override
	public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
		super.onStateChanged(lifecycleOwner, event);
	}

	@Override
	public final void onLoad(
			final Object[] objArr) {
		super.onLoad(objArr);
		// Attached after the parent's load; the listener is given this container rather than the
		// view.
		AppConfig.setListener(findViewById(R.id.long_press_layout), new LongPressListener(this));
	}

	@Override
	public final void setupWidgets() {
		WidgetBinder.bind(this, ComponentType.PLAYER_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.HIGHLIGHT_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.COVER_VIDEO_IMAGE_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LONG_PRESS_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.PAUSE_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_BILLBOARD_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_GAME_BILLBOARD_COMPONENT);
		WidgetBinder.bind(this, ComponentType.PCS_AUDIENCE_DECORATION_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.GAME_GUESS_BOARD_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.EC_LIVE_FEED_BILLBOARD_WIDGET_COMPONENT);
		WidgetBinder.bind(this, ComponentType.LIVE_PREVIEW_STREAM_MASK_COMPONENT);
	}

	@Override
	public final void onUnload() {
		AwemeContext2 awemeContext = getAwemeContext();
		// A null context is ignored; otherwise only the active flag is reset, and the rest of the
		// context is left as is.
		if (awemeContext != null) {
			awemeContext.active = false;
		}
	}

	@Override
	public final String getContainerName() {
		return "play_control_container";
	}
}
