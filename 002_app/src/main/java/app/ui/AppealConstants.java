/*
 * Holds the shared string keys: the session-ban type value, the ban_type and error_reason keys
 * used in reports and parameter maps, and the popup type passed when showing the compliance popup.
 */
package app.ui;

/**
 * ═══════════════════════════════════════════════════════════════════════
 *                         常量定义
 * ═══════════════════════════════════════════════════════════════════════
 */
final class AppealConstants {
    private AppealConstants() {}

    public static final String BAN_TYPE_SESSION_BAN = "ban_type_session_ban";
    public static final String PARAM_BAN_TYPE = "ban_type";
    public static final String PARAM_ERROR_REASON = "error_reason";
    public static final String COMPLIANCE_POPUP_TYPE = "compliance_appeal_popup";
}
