/*
 * Message source singleton passed as the resource lookup when message lists are resolved.
 */
package app.ui;

public final class ResourceMessageSource extends MessageSource {
    public static final ResourceMessageSource INSTANCE = new ResourceMessageSource();
}
