/*
 * Supplies the reusable statement that deletes every im_sticker row whose set_id equals its single
 * bound parameter.
 */
package app.ui;

public final class DeleteImStickerBySetStatement extends SharedStatement {
    public DeleteImStickerBySetStatement(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM im_sticker where set_id=? ";
    }
}
