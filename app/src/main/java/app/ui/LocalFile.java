/*
 * A File for child resolved under the parent directory.
 */
package app.ui;

import java.io.File;

public class LocalFile extends File {
    public LocalFile(File parent, String child) {
        super(parent, child);
    }
}
