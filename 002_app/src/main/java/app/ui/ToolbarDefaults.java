package app.ui;

// Singleton exposed as EditToolbarView.DEFAULT_HOLDER.
public final class ToolbarDefaults {
    /**
     * The sole instance. It has no fields, so every reference shares this stateless object.
     */
    public static final ToolbarDefaults INSTANCE = new ToolbarDefaults();
}
