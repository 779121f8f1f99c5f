package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Returns a copy of the state whose tag set holds the given tag followed by the
 * previous tags.
 */
public final class TagUpdate extends LambdaBase implements Function1<AssemState2, AssemState2> {
    public final String tag;

    public TagUpdate(final String tag) {
        super(1);
        this.tag = tag;
    }

    public AssemState2 invoke(AssemState2 prev) {
        // A Set, so a tag already present in prev still appears once.
        Set tags = MutableSets.mutableSetOf(new String[]{this.tag});
        tags.addAll(prev.tagSet);
        // 1019 clears only the third mask bit, so only the tag set is replaced; every other field
        // comes from prev.
        return AssemState2.copy$default(prev, null, null, tags, null, 0L, null, null, null, null, null, 1019);
    }
}
