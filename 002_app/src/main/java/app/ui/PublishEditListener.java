/*
 * Callback interface notified when publishing starts and when the video publish edit model
 * changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditListener extends ApiComponent {

    void onPublishStart();

    void onEditModelChanged(VideoPublishEditModel model);
}
