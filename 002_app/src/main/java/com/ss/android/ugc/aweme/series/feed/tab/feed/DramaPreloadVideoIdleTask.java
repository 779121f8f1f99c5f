/*
 * Idle-time launch task that preloads media for a list of feed items on an IO thread and always
 * meets its trigger. When the preload config is on, it preloads each item's video first, then
 * starts a callback-driven AudioPreloader pass for each item that has an id. When the config is
 * off, it only calls preloadLimited with 819200 for each item. The metadata overrides give a fixed
 * key, priority 2, level 1, idle type and non-serial execution.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed;

import app.ui.LaunchTask;
import app.ui.TaskExecutable;
import app.ui.TriggerType;
import app.ui.TaskType2;
import app.ui.TaskDefaults;
import app.ui.CpuThreadType;
import app.ui.AudioPreloader;
import app.ui.PreloadCallback;
import app.ui.MiniDramaTabPreloadConfig;
import app.ui.VideoPreloadHelper;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DramaPreloadVideoIdleTask implements LaunchTask, TaskExecutable {
    public final List<Aweme> awemes;
    public final String source;

    public DramaPreloadVideoIdleTask(List<? extends Aweme> awemes, String source) {
        // The unchecked cast only widens the wildcard type; the caller's list reference is stored
        // as is, so later changes to it show up when run iterates.
        this.awemes = (List<Aweme>) awemes;
        this.source = source;
    }

    @Override
    public final String key() {
        return "DramaPreloadVideoIdleTask";
    }

    @Override
    public final CpuThreadType threadType() {
        return CpuThreadType.IO;
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final TaskType2 type() {
        return TaskType2.IDLE;
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    @Override
    public final int level() {
        return 1;
    }

    @Override
    public final List finalizedBy() {
        return null;
    }

    @Override
    public final int targetProcess() {
        return TaskDefaults.defaultProcess();
    }

    @Override
    public final TriggerType triggerType() {
        return TaskDefaults.defaultTriggerType(this);
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final void run(Context context) {
        if (MiniDramaTabPreloadConfig.isPreloadEnabled()) {
            List<? extends Aweme> list = this.awemes;
            // Two separate passes: all video preloads are issued before any audio preload, and an
            // item without a video is skipped here but still reaches the second pass.
            for (Aweme aweme : list) {
                Video video = aweme.getVideo();
                if (video != null) {
                    VideoPreloadHelper.preload(aweme, video);
                }
            }
            for (Aweme aweme2 : list) {
                String aid = aweme2.getAid();
                // Items with a null aid get no audio preload in this branch.
                if (aid != null) {
                    // Each item gets its own fresh AtomicReference and AtomicBoolean, so callbacks
                    // share no state with one another.
                    PreloadCallback preloadCallback = new PreloadCallback(new AtomicReference(null), aid, this, aweme2, new AtomicBoolean(false));
                    AudioPreloader.preload(aweme2, Integer.MAX_VALUE, this.source, preloadCallback, null, null);
                }
            }
            // Returning here keeps the fallback loop from also running when preloading is enabled.
            return;
        }
        // Fallback: preload a fixed-size chunk of each item
        List<? extends Aweme> list2 = this.awemes;
        for (Aweme aweme3 : list2) {
            AudioPreloader.preloadLimited(819200, aweme3);
        }
    }
}
