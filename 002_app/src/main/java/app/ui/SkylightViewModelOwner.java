/*
 * Marker interface that adds nothing beyond SkylightViewModelStoreOwner.
 */
package app.ui;

public interface SkylightViewModelOwner extends SkylightViewModelStoreOwner {}
