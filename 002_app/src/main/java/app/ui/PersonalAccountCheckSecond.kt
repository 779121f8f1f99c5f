/*
 * Gives the same result as PersonalAccountCheck: true only for a Boolean false value, while a null
 * result or any other type gives false.
 */
package app.ui

class PersonalAccountCheckSecond : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean {
        val result = ABQueryManager.instance.query("is_personal_account")
        val value = result?.`value`()
        val flag = if (value is Boolean) value else null
        return flag == false
    }
}
