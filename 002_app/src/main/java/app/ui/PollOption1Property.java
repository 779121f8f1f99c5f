/*
 * Exposes the option1 text of a PollStickerModel as a readable and writable property object,
 * shared through INSTANCE. get and set cast the receiver to PollStickerModel and delegate to its
 * getter and setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollOption1Property extends MutablePropertyAccessor {
    public static final PollOption1Property INSTANCE = new PollOption1Property();

    public PollOption1Property() {
        super(PollStickerModel.class, "option1", "getOption1()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getOption1();
    }

    /**
     * The value is cast to String, so passing any other type throws ClassCastException, while null
     * passes through to setOption1.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((PollStickerModel) receiver).setOption1((String) value);
    }
}
