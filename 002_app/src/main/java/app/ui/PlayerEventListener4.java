/*
 * Forwards recorder events to the owning FileCacheHelper page. It stamps the init and start times
 * and reapplies the page's stored ratio around start and completion. Sticker events are pushed
 * into the page's eventSubject, directly on the main thread and through postValue from other
 * threads.
 */
package app.ui;

import android.os.Looper;

import java.util.List;

public final class PlayerEventListener4 implements RecorderListener {

    public PlayerEventListener4(FileCacheHelper page) {
        this.page = page;
    }

    @Override
    public final void onInfo(int playerType, int playOrderId) {
        this.page.handleInfo(playerType, playOrderId);
    }

    @Override
    public final void onError(int access, int format, String key) {
        this.page.handleError(access, format, key);
    }

    @Override
    public final void onStateChanged(
            int playerType,
            boolean isPlayerProvided,
            boolean needReloadResource,
            float portraitRatio,
            List<Integer> playList) {
        this.page.handleStateChanged(playerType, isPlayerProvided, needReloadResource, portraitRatio, playList);
    }

    @Override
    public final void onInit(int access) {
        // The init time is stored before handleInit runs, so it is already set during that call.
        this.page.initTime = System.currentTimeMillis();
        this.page.handleInit(access);
    }

    @Override
    public final void onEvent(long histId, String description, String origin, String resolved) {
        // get current looper
        Looper looper = Looper.myLooper();
        // Only a call on the main looper uses setValue; any other thread, including one with no
        // looper where myLooper returns null, goes through postValue.
        if (Looper.getMainLooper() == looper) {
            this.page.eventSubject.setValue(new StickerEvent3(histId, description, origin, resolved));
        }
        else {
            this.page.eventSubject.postValue(new StickerEvent3(histId, description, origin, resolved));
        }
    }

    @Override
    public final void onRatioChanged(float ratio, int numerator, boolean flag) {
        // Ratio changes use applyRatio, the same path onStart and onComplete use with the stored
        // page ratio.
        this.page.applyRatio(ratio);
    }

    @Override
    public final void onStop() {
        FileCacheHelper page = this.page;
        page.handleStop();
    }

    @Override
    public final void onWarning(int playerType, int playOrderId, String url) {
        this.page.handleWarning(playerType, playOrderId, url);
    }

    @Override
    public final void onListChanged(List itemList, boolean hasItems, float ratio) {
    }

    @Override
    public final void onStart() {
        // startTime is stamped before the stored ratio is applied and handleStart runs.
        this.page.startTime = System.currentTimeMillis();
        this.page.applyRatio(this.page.ratio);
        this.page.handleStart();
    }

    @Override
    public final void onComplete(int videoId) {
        // Progress is forced to 1 before the ratio is reapplied and the completion handler
        // receives the video id.
        this.page.setProgress(1F);
        this.page.applyRatio(this.page.ratio);
        this.page.handleComplete(videoId);
    }

    public final FileCacheHelper page;

}
