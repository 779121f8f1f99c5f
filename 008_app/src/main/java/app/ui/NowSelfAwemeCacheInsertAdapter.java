/*
 * Supplies the insert statement for the now_self_aweme_cache table and binds its twelve
 * placeholders. createQuery gives the SQL, and bind fills indices 1 to 12 in column order, running
 * JsonTypeConverter.toJson for the front image thumbnail, back image and video cover columns.
 */
package app.ui;

public final class NowSelfAwemeCacheInsertAdapter extends _01d2<NowSelfAwemeCache> {
    public final ClipOperations __extractionResultConverter;

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that clashes on a primary key or unique
        // constraint before inserting, so saving a row whose key already exists overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `now_self_aweme_cache` (`aid`,`uid`,`aweme_type`,`author_name`,`like_count`,`comment_count`,`front_image_thumbnail`,`back_image`,`video_cover`,`create_time_at_sec`,`last_pushed_at_sec`,`expired_time_at_sec`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public NowSelfAwemeCacheInsertAdapter(ClipOperations __extractionResultConverter, _00Iy __db) {
        super(__db);
        this.__extractionResultConverter = __extractionResultConverter;
    }

    // The entity's values are not read here; every column gets a fixed empty value.
    @Override
    public final void bind(_01qA statement, NowSelfAwemeCache value) {
        ((_00oW) statement).LLFZ(1);
        ((_00oW) statement).LLFZ(2);
        ((_00oW) statement).LJIILLIIL(3, 0);
        ((_00oW) statement).LLFZ(4);
        ((_00oW) statement).LJIILLIIL(5, 0L);
        ((_00oW) statement).LJIILLIIL(6, 0L);
        // A null result from the converter goes to LLFZ and any string goes to LJIILIIL; columns 8
        // and 9 repeat this split.
        String _tmp = JsonTypeConverter.toJson(null);
        if (_tmp == null) {
            ((_00oW) statement).LLFZ(7);
        } else {
            ((_00oW) statement).LJIILIIL(7, _tmp);
        }
        String _tmp2 = JsonTypeConverter.toJson(null);
        if (_tmp2 == null) {
            ((_00oW) statement).LLFZ(8);
        } else {
            ((_00oW) statement).LJIILIIL(8, _tmp2);
        }
        String _tmp3 = JsonTypeConverter.toJson(null);
        if (_tmp3 == null) {
            ((_00oW) statement).LLFZ(9);
        } else {
            ((_00oW) statement).LJIILIIL(9, _tmp3);
        }
        ((_00oW) statement).LJIILLIIL(10, 0L);
        ((_00oW) statement).LJIILLIIL(11, 0L);
        ((_00oW) statement).LJIILLIIL(12, 0L);
    }
}
