/*
 * Module contract that exposes the shared SourceResolverFactory instance as a constant.
 */
package app.ui;

public interface MusicDetailModule {
    public static final SourceResolverFactory FACTORY = SourceResolverFactory.INSTANCE;
}
