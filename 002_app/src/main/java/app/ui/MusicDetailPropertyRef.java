/*
 * Shared property reference to the musicDetail field of MusicDetailState. get reads the field from
 * a receiver that must be a MusicDetailState.
 */
package app.ui;

public final class MusicDetailPropertyRef extends PropertyReference {

    public static final MusicDetailPropertyRef INSTANCE = new MusicDetailPropertyRef();

    public MusicDetailPropertyRef() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MusicDetailState) receiver).musicDetail;
    }
}
