/*
 * Sets a received Bitmap on the holder's avatar image view inside a named trace section.
 */
package app.ui;

import android.graphics.Bitmap;

public final class AvatarBindConsumer<T> implements Consumer2 {
    public final RelationAreaIndicator holder;

    public final void accept(Object obj) {
        TraceLogger.beginSection("NowMutualRelationView@6b4b.bindAvatar$1");
        // The value must be a Bitmap, or the cast fails before the view is touched.
        Bitmap it = (Bitmap) obj;
        this.holder.getIvAvatar().setImageBitmap(it);
        TraceLogger.endSection("NowMutualRelationView@6b4b.bindAvatar$1");
    }

    public AvatarBindConsumer(RelationAreaIndicator relationAreaIndicator) {
        this.holder = relationAreaIndicator;
    }
}
