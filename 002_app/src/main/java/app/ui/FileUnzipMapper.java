/*
 * Mapper that unzips an archive into a folder under the store's base directory and returns the
 * store's file for that name; the mapped input is ignored.
 */
package app.ui;

import java.io.File;

public final class FileUnzipMapper<T, R> implements Mapper {
    public final File dir;
    public final FeedFileStore loader;
    public final String name;

    @Override
    public final Object apply(Object obj) {
        // The target path is baseDir with name appended directly, with no separator inserted.
        String path = StringBuilderUtils.release(StringBuilderUtils.acquire().append(this.loader.getBaseDir()).append(this.name));
        ZipUtils.unzip(this.dir, new LocalFile(path));
        return this.loader.getFile(this.name);
    }

    public FileUnzipMapper(FeedFileStore loader, String name2, LocalFile dir2) {
        this.loader = loader;
        this.name = name2;
        this.dir = dir2;
    }
}
