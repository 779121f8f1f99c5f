/*
 * Answers keyed lookups from a CreativeInfo. Only a CreationIdKey gets an answer, the creation id.
 * Any other key, or a null creation id, returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CreativeModelDataSource implements CreationRequest {
    public final CreativeInfo creativeInfo;

    public CreativeModelDataSource(CreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }

    @Override
    public final <T> T getValue(NamedItem<T> key) {
        if((Object)key instanceof CreationIdKey) {
            String creationId = this.creativeInfo.getCreationId();
            if(creationId != null) {
                return (T)creationId;
            }
        }

        return null;
    }

    /**
     * Returns a fixed label that identifies this source.
     */
    public final String getName() {
        return "AIPortraitCreativeModelDataSource";
    }
}
