/*
 * Singleton property reference that reads the toShowToast toast data from a BoardEditState, given
 * its name and getter signature; get casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class ToShowToastPropertyRef extends PropertyRefBase {

    public static final ToShowToastPropertyRef INSTANCE = new ToShowToastPropertyRef();

    public ToShowToastPropertyRef() {
        super(BoardEditState.class, "toShowToast", "getToShowToast()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/title/CustomizedBoardToastData;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((BoardEditState) o).toShowToast;
    }
}
