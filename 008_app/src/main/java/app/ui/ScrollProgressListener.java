/*
 * Turns scroll callbacks into trim progress on MusicTrimProgressSource, using its isScrolling flag
 * to bracket each gesture with onStart and onStop around the onProgress updates.
 */
package app.ui;

public final class ScrollProgressListener implements ScrollProgressCallback {
  public final MusicTrimProgressSource source;

  public ScrollProgressListener(MusicTrimProgressSource musicTrimProgressSource) {
    this.source = musicTrimProgressSource;
  }

  @Override
  public final void onScrolling(float f) {
    MusicTrimProgressSource musicTrimProgressSource = this.source;
    // onStart fires only on the first scrolling call after a stop, and before that call's
    // onProgress.
    if (!musicTrimProgressSource.isScrolling) {
        TrimProgressListener progressListener = musicTrimProgressSource.progressListener;
        if (progressListener != null) {
            progressListener.onStart();
        }
    }
    // The flag is set even with no listener, so a listener attached mid-gesture gets no onStart.
    musicTrimProgressSource.isScrolling = true;
    musicTrimProgressSource.progress = f;
    TrimProgressListener progressListener = musicTrimProgressSource.progressListener;
    if (progressListener != null) {
        progressListener.onProgress(f);
    }
}

  @Override
  public final void onScrollEnd(float f) {
    MusicTrimProgressSource musicTrimProgressSource = this.source;
    musicTrimProgressSource.progress = f;
    // Clearing the flag lets the next onScrolling report onStart again.
    musicTrimProgressSource.isScrolling = false;
    TrimProgressListener progressListener = musicTrimProgressSource.progressListener;
    if (progressListener != null) {
        progressListener.onStop(f);
    }
}
}
