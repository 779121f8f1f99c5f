package app.ui;

/**
 * Reports the outcome of a music title change: success, or an error with a message.
 */
public interface AlterMusicTitleCallback {
    void onSuccess();

    void onError(String error_msg);
}
