/*
 * Maps one board item to its id followed by a comma and a space.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.jvm.functions.Function1;

public final class BoardItemIdJoiner extends LambdaBase implements Function1 {
    public BoardItemIdJoiner() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BoardItem it = (BoardItem) obj;
        // An item with id 42 yields the text 42 followed by a comma and a space.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(it.id).append(", "));
    }
}
