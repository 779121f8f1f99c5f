/*
 * Filename filter used for its side effect: while a directory is listed, it sorts entries into a
 * list of .zip files and a list of all others, held by the caller.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public final class ZipSplittingFilter implements FilenameFilter {
    public final ArrayList otherFiles;
    public final ArrayList zipFiles;

    public ZipSplittingFilter(ArrayList zipFiles2, ArrayList otherFiles2) {
        this.zipFiles = zipFiles2;
        this.otherFiles = otherFiles2;
    }

    // Sorts every entry into one of the two lists; no entry is accepted.
    @Override
    public final boolean accept(File file, String str) {
        // The match is case-sensitive, so "A.ZIP" goes to otherFiles; each entry is wrapped as a
        // LocalFile under the listed directory.
        if (str.endsWith(".zip")) {
            this.zipFiles.add(new LocalFile(file, str));
            return false;
        }
        this.otherFiles.add(new LocalFile(file, str));
        return false;
    }
}
