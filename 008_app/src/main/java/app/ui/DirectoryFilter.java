/*
 * File predicate that is true only when the path exists and is a directory. It is meant for use as
 * a filter.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class DirectoryFilter extends LambdaBase implements Function1<File, Boolean> {
    public DirectoryFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((File) obj).isDirectory());
    }
}
