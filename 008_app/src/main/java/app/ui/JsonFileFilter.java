/*
 * Predicate that accepts a path only when it is a regular file and its name passes the suffix
 * check, so a directory named x.json is rejected.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.text.v;

public final class JsonFileFilter extends Lambda implements Function1<File, Boolean> {
    public JsonFileFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File file) {
        // Case-insensitive ".json" suffix check
        return Boolean.valueOf(file.isFile() && v.LJIJI(file.getName(), ".json", true));
    }
}
