/*
 * Applies a recorded text header to its entity through the play-entity helpers. onStart opens
 * editing in mode 2. onRecordResult stores the recorded text under its media node id, applies a
 * config naming that node and sets hasPlayed. onStop finishes editing only if no result was
 * applied, and onFinished does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

import java.util.HashMap;

import webcast.data.multi_guest_play.TextHeaderMaterialInfo;
import webcast.data.multi_guest_play.TextHeaderRecordInfo;

public final class TextHeaderPlayCallback implements TextHeaderRecordContract {
    public final TextHeaderEntity entity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;
    /**
     * Set once a record result is applied and never cleared, so onStop skips finishEditing for the
     * rest of this object's life.
     */
    public boolean hasPlayed;

    public TextHeaderPlayCallback(TextHeaderEntity entity, CoHostSession coHostSession, PlayElement playElement) {
        this.entity = entity;
        this.coHostSession = coHostSession;
        this.playElement = playElement;
    }

    @Override
    public final void onRecordResult(TextHeaderRecordInfo result) {
        // Text is cached only when a node id is present, and missing text becomes empty. For
        // example, a node n1 with no material info maps n1 to an empty string.
        if (!(result == null || result.mediaNodeId == null)) {
            HashMap<String, String> hashMap = this.entity.nodeTextMap;
            String mediaNodeId = result.mediaNodeId;
            TextHeaderMaterialInfo textHeaderMaterialInfo = result.textHeaderMaterialInfo;
            String text = textHeaderMaterialInfo == null ? null : textHeaderMaterialInfo.text;
            if (text == null) {
                text = "";
            }
            hashMap.put(mediaNodeId, text);
        }
        TextHeaderEntity textHeaderEntity = this.entity;
        TextHeaderConfig textHeaderConfig = new TextHeaderConfig();
        // The config is applied even for a null result, with an empty node id.
        textHeaderConfig.nodeId = result == null ? null : result.mediaNodeId;
        if (textHeaderConfig.nodeId == null) {
            textHeaderConfig.nodeId = "";
        }
        PlayEntityUtilKt.applyConfig(textHeaderEntity, textHeaderConfig, this.coHostSession, this.playElement, true);
        this.hasPlayed = true;
    }

    @Override
    public final void onStop() {
        // Editing already ends through the applied record result.
        if (!this.hasPlayed) {
            PlayEntityUtilKt.finishEditing(this.entity, 2, this.coHostSession, this.playElement);
        }
    }

    @Override
    public final void onStart() {
        PlayEntityUtilKt.startEditing(this.entity, 2, this.coHostSession, this.playElement, true);
    }

    @Override
    public final void onFinished() {
    }
}
