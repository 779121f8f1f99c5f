/*
 * Pairs a set of classes with another ClassMatcher; the shown code only stores both and adds no
 * matching of its own.
 */
package app.ui;

import java.util.Set;

public final class ClassSetDelegate implements ClassMatcher {
    public final Set<Class<?>> classes;

    public final ClassMatcher delegate;

    public ClassSetDelegate(Set<Class<?>> set, ClassMatcher classMatcher) {
        this.classes = set;
        this.delegate = classMatcher;
    }
}
