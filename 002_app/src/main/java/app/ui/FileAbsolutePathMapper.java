package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;

// Function to map file to absolute path
public final class FileAbsolutePathMapper extends Lambda implements Function1<File, String> {

    public FileAbsolutePathMapper() {
        super(1);
    }

    @Override
    public String invoke(File file) {
        // Relative files resolve against the working directory; file must be non-null.
        return file.getAbsolutePath();
    }
}
