/*
 * Opens a Keva repository named "ai_moji_" followed by the owner's id, so each owner id maps to
 * its own repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AiMojiKevaRepoGetter extends Lambda implements Function0<Keva> {
    public final AiMojiOwner $owner;

    public AiMojiKevaRepoGetter(AiMojiOwner aiMojiOwner) {
        super(0);
        this.$owner = aiMojiOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Keva invoke() {
        // The id is read when invoke runs, not when the getter is constructed.
        return Keva.getRepo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ai_moji_").append(this.$owner.id)));
    }
}
