/*
 * Shared logging scene named EditorAgent, used as the first argument to Logger11.info.
 */
package app.ui;

final public class EditorAgentLogger extends BaseScene2 {
    public static final EditorAgentLogger INSTANCE = new EditorAgentLogger();

    public EditorAgentLogger() {
        super("EditorAgent", LogTags4.EDITOR_AGENT);
    }
}
