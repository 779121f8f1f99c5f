/*
 * Contract for playing the next item in a playlist: it finds an aweme by id and type, loads the
 * next item, reports it and sets the playlist id.
 */
package com.ss.android.ugc.aweme.service;

import X._03X3;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

public interface IPlaylistPlayNextService {
    Aweme findPlaylistAweme(String id, String type);

    /**
     * Returns Object and takes a second argument of type _03X3 bounded by Unit.
     */
    Object loadPlayNext(Aweme currAweme, _03X3<? super Unit> activityId);

    void reportPlayNext(Aweme originalMixId, String content);

    void setPlaylistId(String distance);
}
