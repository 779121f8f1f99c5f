/*
 * Maps a file to its path relative to the base directory given at construction, rebuilt through
 * new File(...).getPath() before it is returned.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class RelativePathMapper extends Lambda implements Function1<File, String> {
    public final File baseDir;

    public RelativePathMapper(LocalFile localFile) {
        super(1);
        this.baseDir = localFile;
    }

    @Override
    public final String invoke(File file) {
        return new File(LFile.relativePath(file, this.baseDir)).getPath();
    }
}
