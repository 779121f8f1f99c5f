/*
 * Maps an integer to the first BulletinReddotStyle entry, in entry order, whose getValue equals
 * it.
 */
package app.ui;

import java.util.Iterator;

public final class BulletinReddotStyleResolver {
    public static BulletinReddotStyle fromValue(Integer num) {
        Object obj;
        Iterator<BulletinReddotStyle> it = BulletinReddotStyle.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            int value = ((BulletinReddotStyle) obj).getValue();
            // A null num matches no entry, so the loop runs out and leaves obj null.
            if (num != null && value == num.intValue()) {
                break;
            }
        }
        BulletinReddotStyle bulletinReddotStyle = (BulletinReddotStyle) obj;
        // No match, including null input, gives BULLETIN_REDDOT_STYLE_NONE, so callers never get
        // null.
        return bulletinReddotStyle == null ? BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE : bulletinReddotStyle;
    }
}
