/*
 * Exact string checks on playbook scene names, so a null scene matches none of them, plus a Gson
 * parse with a fallback.
 */
package app.ui

object PlaybookUtils {

    fun isPlaybookScene(scene: String?): Boolean {
        return scene == "playbook_entity"
                || scene == "scheme"
                || scene == "playbook_edit"
                || scene == "setting_playbook"
    }

    fun isPlaybookEdit(scene: String?): Boolean {
        return scene == "playbook_edit"
    }

    /**
     * Returns default when Gson throws or yields null.
     */
    fun <T> readSetting(clazz: Class<T>, key: String, default: T): T {
        return runCatching {
            GsonHolder.instance.fromJson(key, clazz)
        }.getOrNull() ?: default
    }
}
