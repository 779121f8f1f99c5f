/*
 * Fixed list of seven tool identifier strings kept in a public static array.
 */
package app.ui;

public final class EcommerceToolWhitelist {
    public static final String[] ENABLED_TOOLS = new String[]{"ecommerce_auto_link", "ec_flatfee", "ec_copilot", "AI_workflow_teleprompter", "ec_video_ai_editor_tool", "AI_workflow_remix", "ec_video_ai_editor_tool_dubbing"};
}
