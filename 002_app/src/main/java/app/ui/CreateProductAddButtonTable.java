/*
 * No-argument function that, when invoked, creates the ec_product_add_button_show table. The table
 * is keyed by video_id and holds show and click times and an is_click flag, all defaulting to 0.
 * IF NOT EXISTS makes repeated calls harmless once the table exists.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateProductAddButtonTable
        extends LambdaBase
        implements Function0<Unit> {

    public final DatabaseSchemaHolder holder;
    public final SQLiteDatabase database;

    public CreateProductAddButtonTable(DatabaseSchemaHolder holder, SQLiteDatabase database) {
        super(0);
        this.holder = holder;
        this.database = database;
    }

    @Override
    public final Unit invoke() {
        SQLiteDatabase sqliteObject = database;
        String sql = "CREATE TABLE IF NOT EXISTS `ec_product_add_button_show` (\n\t`video_id`\tTEXT NOT NULL PRIMARY KEY UNIQUE,\n\t`show_time`\tLONG DEFAULT 0,\n\t`click_time`\tLONG DEFAULT 0,\n\t`is_click`\tINT DEFAULT 0\n);";
        // A null database turns the call into a no-op that still returns Unit.
        if (StringUtils.isNotEmpty(sql) && sqliteObject != null) {
            try {
                sqliteObject.execSQL(sql);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
