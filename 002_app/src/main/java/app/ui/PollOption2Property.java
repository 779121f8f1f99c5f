/*
 * Exposes the option2 text of a PollStickerModel as a readable and writable property object,
 * shared through INSTANCE. get and set cast the receiver to PollStickerModel and delegate to its
 * getter and setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollOption2Property extends MutablePropertyAccessor {
    public static final PollOption2Property INSTANCE = new PollOption2Property();

    public PollOption2Property() {
        super(PollStickerModel.class, "option2", "getOption2()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getOption2();
    }

    /**
     * The value is cast to String, so passing any other type throws ClassCastException, while null
     * passes through to setOption2.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((PollStickerModel) receiver).setOption2((String) value);
    }
}
