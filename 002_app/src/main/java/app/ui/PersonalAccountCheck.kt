/*
 * Returns true only when the is_personal_account query yields Boolean false, and ignores its
 * input.
 */
package app.ui

class PersonalAccountCheck : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean {
        val result = ABQueryManager.instance.query("is_personal_account")
        val value = result?.`value`() as? Boolean
        return value == false
    }
}
