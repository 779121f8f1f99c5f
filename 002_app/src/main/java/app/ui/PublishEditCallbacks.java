/*
 * Callbacks for the edit model, the publishing status, a reset and setting float values.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public interface PublishEditCallbacks {

    VideoPublishEditModel getEditModel();

    boolean isPublishing();

    void reset();

    void setValues(List<Float> list);
}
