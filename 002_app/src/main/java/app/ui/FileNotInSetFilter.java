/*
 * Predicate that accepts a File only when its exact getPath string is not in the excluded set, so
 * another spelling of the same path is not matched.
 */
package app.ui;

import java.io.File;
import java.util.Set;

public final class FileNotInSetFilter<I, O> implements Function {
    public final Set<String> $excludedPaths;

    public FileNotInSetFilter(Set<String> set) {
        this.$excludedPaths = set;
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        return Boolean.valueOf(!this.$excludedPaths.contains(file.getPath()));
    }
}
