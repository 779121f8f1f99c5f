/*
 * Holds the state a photo-mode template step works from: the editor collection model, the editor
 * config, the full and selected media lists, the short-video context and an Android context. Its
 * only behaviour is a static helper that logs a missing ep model id as an error through Logger11.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLECollectionModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;

public final class PhotoModeTemplateConsumer {

    // Core dependencies injected at construction -- never reassigned after init
    public final Context context;
    public final EditorConfig editorConfig;
    public final NLECollectionModel editorModel;
    public final ArrayList<MediaModel> mediaList;
    public final ArrayList<MediaModel> selectedMedia;
    public final ShortVideoContext shortVideoContext;

    /**
     * The last parameter is a HostActivity stored in the Context field; both lists keep the
     * references the caller passed, so later changes made by the caller show here.
     */
    public PhotoModeTemplateConsumer(
            NLECollectionModel editorModel,
            EditorConfig editorConfig,
            ArrayList<MediaModel> mediaList,
            ArrayList<MediaModel> selectedMedia,
            ShortVideoContext shortVideoContext,
            HostActivity context) {
        this.editorModel = editorModel;
        this.editorConfig = editorConfig;
        this.mediaList = mediaList;
        this.selectedMedia = selectedMedia;
        this.shortVideoContext = shortVideoContext;
        this.context = context;
    }

    /**
     * The id follows a fixed prefix that ends in two spaces.
     */
    public static void logMissingEpModel(String epModelId) {
        String message = StringBuilderUtils.build(
                StringBuilderUtils.create()
                        .append("PhotoModeTemplateConsumer not found ep model in cache:  ")
                        .append(epModelId)
        );
        Logger11.error(message);
    }
}
