/*
 * Stores an item position with a StickerConfig2-to-StickerConfig2 function; the constructor
 * accepts a function over any supertype and casts it to the field's narrower declared type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import app.legacy.StickerConfig2;

// Item position paired with a StickerConfig2 transform.
public final class PositionedAction {
    public final int position;
    public final Function1<StickerConfig2, StickerConfig2> action;

    public PositionedAction(int position, Function1<? super StickerConfig2, StickerConfig2> action) {
        super();
        this.position = position;
        this.action = (Function1<StickerConfig2, StickerConfig2>)action;
    }
}
