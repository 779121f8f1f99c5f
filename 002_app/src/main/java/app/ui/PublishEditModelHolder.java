/*
 * Static slot holding one shared video publish edit model, initially null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditModelHolder {
    public static VideoPublishEditModel model;
}
