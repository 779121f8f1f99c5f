/*
 * Maps a nullable ordinal to BindType2. TOKO's ordinal gives TOKO, while null or any other value
 * gives DEFAULT.
 */
package app.ui;

public final class PaymentTypeParser {
    public static final BindType2 fromOrdinal(Integer ordinal) {
        BindType2 type = BindType2.TOKO;
        int ord = type.ordinal();
        if (ordinal != null && ordinal.intValue() == ord) {
            return type;
        }
        return BindType2.DEFAULT;
    }
}
