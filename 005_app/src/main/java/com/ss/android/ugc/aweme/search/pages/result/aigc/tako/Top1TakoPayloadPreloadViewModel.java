/*
 * Keeps a deque of preloaded payloads with initial capacity eight, alongside a lock object and a
 * version constant of zero.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.PreloadPayload;

import androidx.lifecycle.ViewModel;

import java.util.ArrayDeque;

/**
 * 预加载 ViewModel，用于缓存预加载的 payload。
 */
public final class Top1TakoPayloadPreloadViewModel extends ViewModel {
    public final Object lock = new Object();
    public final ArrayDeque<PreloadPayload> payloads = new ArrayDeque<>(8);
    public static final int VERSION = 0;

}
