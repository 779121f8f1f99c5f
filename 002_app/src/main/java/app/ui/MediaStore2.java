/*
 * Media store API that combines synchronous selection and metadata calls with suspend refresh and
 * persist of media models, plus read-only checks on which media are disabled, allowed or
 * unsupported.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public interface MediaStore2 extends ApiComponent {
    void clearSelection(List<? extends TikTokMediaModel> list);

    void recordSelection(List<? extends TikTokMediaModel> list, HostActivity lifecycleOwner);

    Object refreshMedia(List<? extends MediaModel> list, Continuation<? super Unit> continuation);

    void updateMediaMetadata(List<? extends TikTokMediaModel> list, String str, Boolean bool, Boolean bool2, String str2, String str3);

    Object persistMedia(List<? extends MediaModel> list, Continuation<? super Unit> continuation);

    /**
     * DisabledMediaFilter treats a null result as empty and compares the entries with each asset's
     * getAssetId.
     */
    Set<String> getDisabledMediaIds();

    boolean hasUnsupportedMedia(List<? extends TikTokMediaModel> list);

    boolean isMediaAllowed(Object obj);
}
