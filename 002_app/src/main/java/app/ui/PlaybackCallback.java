/*
 * Events a player reports: progress, completion, first rendered frame and resume.
 */
package app.ui;

public interface PlaybackCallback {
    void onProgress(long j, long j2);

    void onPlayCompleted(String str);

    void onRenderFirstFrame(String str);

    void onResumePlay(String str);
}
