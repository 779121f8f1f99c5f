/*
 * Suggestion bubble item built from a TakoSug and an image: the superclass receives a SugItem2
 * wrapping the sug together with the size of its sugList, while floating content and emojis are
 * taken from the sug. getFloatingContent returns that copied floating content.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SugBubbleItem extends BaseSugItem {

    @NotNull
    public final BaseImage image;

    @Nullable
    public final String floatingContent;

    @Nullable
    public final String emojis;

    @Override
    public final String getFloatingContent() {
        return this.floatingContent;
    }

    public SugBubbleItem(@NotNull TakoSug sug, @NotNull BaseImage image) {
        super(new SugItem2(null, sug, null, 5), sug.sugList.size());
        this.image = image;
        this.floatingContent = sug.sugFloatingContent;
        List<String> emojiList = sug.emojiList;
        // emojis is null when the sug has no emoji list; otherwise it holds what
        // ListUtils3.toImmutableList returns for that list.
        this.emojis = emojiList != null? ListUtils3.toImmutableList(emojiList) : null;
    }
}
