/*
 * Singleton tool key whose string, and toString result, is "ai_create".
 */
package app.ui;

public final class AiCreateTab extends ToolKey {
    public static final AiCreateTab INSTANCE = new AiCreateTab();

    public AiCreateTab() {
        super("ai_create");
    }
}
