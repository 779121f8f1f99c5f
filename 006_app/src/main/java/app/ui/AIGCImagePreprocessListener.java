/*
 * Reacts to an activity result delivered as a triple of request code, result code and Intent, and
 * turns a successful media pick into one media item posted through the owning
 * MediaChooseComponent. Only the first chosen item is used. When the preprocessing experiment is
 * enabled, the component's own preprocessMedia runs first. FileService.processMedia is the
 * fallback both when that returns null and when the experiment is off.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.aikit.api.common.FileService;
import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public final class AIGCImagePreprocessListener<T> implements ValueObserver {
    public final MediaChooseComponent target;

    @Override
    public final void onChanged(Object t) {
        ValueTriple triple = (ValueTriple) t;
        int intValue = ((Number) triple.getFirst()).intValue();
        int intValue2 = ((Number) triple.getSecond()).intValue();
        Intent intent = (Intent) triple.getThird();
        // Requires request code 10300 with Activity.RESULT_OK (-1) and a non-null Intent; any
        // other result is ignored without posting anything.
        if (intValue == 10300 && intValue2 == -1 && intent != null) {
            MediaChooseComponent mediaChooseComponent = this.target;
            List<MediaModel> list = mediaChooseComponent.extractChosenMedia(intent);
            // A null or empty extraction ends here, so postMedia is not called for an empty pick.
            if (list != null && !list.isEmpty()) {
                FileResourceType fileResourceType = mediaChooseComponent.host.getFileResourceType$tools_ai_uikit_df_release();
                // Without a file resource type from the host, the pick is dropped as well.
                if (fileResourceType != null) {
                    MediaModel media = (MediaModel) ListProtector.get(list, 0);
                    AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig config = AIGCImagePreprocessConfigExp.getConfig();
                    MediaModel preprocessMedia;
                    if (config.enable) {
                        preprocessMedia = mediaChooseComponent.preprocessMedia(media, config);
                        if (preprocessMedia == null) {
                            FileService fileService = mediaChooseComponent.getFileService();
                            if (fileService != null) {
                                // The fallback passes the host's maximum edge size and then posts
                                // the original media object; with no FileService, null is posted
                                // instead.
                                fileService.processMedia(fileResourceType, media,
                                        mediaChooseComponent.host.getTargetMaxEdgeSize$tools_ai_uikit_df_release());
                                preprocessMedia = media;
                            } else {
                                preprocessMedia = null;
                            }
                        }
                    } else {
                        FileService fileService = mediaChooseComponent.getFileService();
                        if (fileService != null) {
                            fileService.processMedia(fileResourceType, media,
                                    mediaChooseComponent.host.getTargetMaxEdgeSize$tools_ai_uikit_df_release());
                            preprocessMedia = media;
                        } else {
                            preprocessMedia = null;
                        }
                    }
                    mediaChooseComponent.postMedia(preprocessMedia);
                }
            }
        }
    }

    public AIGCImagePreprocessListener(MediaChooseComponent mediaChooseComponent) {
        this.target = mediaChooseComponent;
    }
}
