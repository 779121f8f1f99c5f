package app.ui;

/**
 * Seek callbacks, one on seek and one when it is done.
 */
public interface SkylightSeekListener {
    void onSeek(PlayerSeekInfo seekInfo);

    void onSeekDone(PlayerSeekInfo seekInfo);
}
