/*
 * Turns a music download outcome into a MusicResult for a continuation waiting inside
 * TemplateMusicServiceImpl. A success builds a result with code 0 and the local path, stores it in
 * the service's musicResults under musicId and resumes with it. A failure resumes without storing
 * anything. Start, loading and progress events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import X._03X3;
import X._0CFw;

public final class TemplateMusicCallback implements MusicDownloadCallback {

    public final String musicId;
    public final AVMusic music;
    public final TemplateMusicServiceImpl service;
    public final _03X3<MusicResult> continuation;

    public TemplateMusicCallback(String str, AVMusic musicModel, TemplateMusicServiceImpl service, _0CFw continuation) {
        this.musicId = str;
        this.music = musicModel;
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
        MusicResult musicResult = new MusicResult(Integer.valueOf(0), null, this.music, localPath);
        TemplateMusicServiceImpl service = this.service;
        String str = this.musicId;
        // Only successes are stored in musicResults. The failure path below skips this step.
        service.musicResults.put(str, musicResult);
        _03X3<MusicResult> continuation = this.continuation;
        MusicResult result = musicResult;
        ResultHelper.constructor_impl(result);
        continuation.resumeWith(result);
    }

    @Override
    public final void onDownloadFailed(Integer num, String str) {
        // Mask 16 clears only the path. The downloader's code, an Exception carrying its message,
        // and the music are kept.
        MusicResult musicResult = new MusicResult(num, new Exception(str), this.music, null, 16);
        _03X3<MusicResult> continuation = this.continuation;
        MusicResult result = musicResult;
        ResultHelper.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
