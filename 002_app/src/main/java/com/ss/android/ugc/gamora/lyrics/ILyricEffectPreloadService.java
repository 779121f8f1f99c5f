/*
 * Declares lyric-effect preparation keyed by a string: state queries, directory lookup, fetch and
 * preload starts, a suspending data request and release.
 */
package com.ss.android.ugc.gamora.lyrics;

import X.LyricConfig;
import X.LyricDependencies;
import X.LyricEffectPreloadImpl;
import X.LyricRequest;
import X.SuspendContinuation;

import java.util.List;

import kotlin.Pair;

public interface ILyricEffectPreloadService {
    /**
     * Gives callers a shared implementation reachable through the interface itself.
     */
    LyricEffectPreloadImpl INSTANCE = LyricEffectPreloadImpl.INSTANCE;

    boolean isLoading(String str);

    boolean isPreloaded(String str);

    String getLyricEffectDir(String str);

    void fetchLyricEffect(String str, LyricRequest lyricRequest);

    /**
     * Kotlin suspend form: the continuation receives a pair of the lyric configs list and their
     * dependencies.
     */
    Object requestLyricEffectData(String str, LyricRequest lyricRequest, SuspendContinuation<? super Pair<? extends List<LyricConfig>, LyricDependencies>> continuation);

    void startPreload(String str, LyricRequest lyricRequest);

    void preloadEffect(String str, String str2, String str3, String str4, String str5);

    void releasePreload();
}
