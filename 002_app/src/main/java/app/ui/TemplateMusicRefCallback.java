/*
 * Follows the same flow as TemplateMusicCallback, except the music is read through
 * musicRef.element when each outcome arrives rather than fixed at construction. Whatever value the
 * reference holds at that moment is the one reported and stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import X._02y2;
import X._03X3;
import X._0CFw;

public final class TemplateMusicRefCallback implements MusicDownloadCallback {

    public final String musicId;
    public final _02y2<AVMusic> musicRef;
    public final TemplateMusicServiceImpl service;
    public final _03X3<MusicResult> continuation;

    public TemplateMusicRefCallback(String str, _02y2 musicModel, TemplateMusicServiceImpl service, _0CFw continuation) {
        this.musicId = str;
        this.musicRef = musicModel;
        this.service = service;
        this.continuation = continuation;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoadingChanged(boolean z) {

    }

    @Override
    public final void onProgress(int i) {

    }

    @Override
    public final void onDownloadSuccess(String localPath, MusicWaveBean musicWaveBean) {
        // The reference is read at callback time, so its current element, possibly null, goes into
        // the result.
        AVMusic musicModel = this.musicRef.element;
        MusicResult musicResult = new MusicResult(Integer.valueOf(0), null, musicModel, localPath);
        TemplateMusicServiceImpl service = this.service;
        String str = this.musicId;
        // Successful results are stored under musicId before resuming. Failures are not stored.
        service.musicResults.put(str, musicResult);
        _03X3<MusicResult> continuation = this.continuation;
        MusicResult result = musicResult;
        ResultHelper.constructor_impl(result);
        continuation.resumeWith(result);
    }

    @Override
    public final void onDownloadFailed(Integer num, String str) {
        // Mask 16 clears only the path. The code, an Exception built from the message, and the
        // referenced music are kept.
        MusicResult musicResult = new MusicResult(num, new Exception(str), this.musicRef.element, null, 16);
        _03X3<MusicResult> continuation = this.continuation;
        MusicResult result = musicResult;
        ResultHelper.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
