/*
 * Maps one chat content item to a sequence of its user-uploaded media, for flatMap chains that
 * gather every uploaded item across contents.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatContentModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class UserUploadedMediaSelector extends Lambda implements Function1<AIGEChatContentModel, Sequence<? extends AigeMedia>> {
    public UserUploadedMediaSelector() {
        super(1);
    }

    @Override
    public final Sequence<AigeMedia> invoke(AIGEChatContentModel content) {
        List userUploadedMedia = content.userUploadedMedia;
        // A null media list yields an empty sequence, so content without uploads contributes
        // nothing instead of failing the chain.
        if (userUploadedMedia != null) {
            return new IterableSequence(userUploadedMedia);
        }
        return SequencesKt.emptySequence();
    }
}
