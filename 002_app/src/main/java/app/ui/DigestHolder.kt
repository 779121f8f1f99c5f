/*
 * Holds a one-entry array of hex strings, also readable through a lazy value.
 */
package app.ui

object DigestHolder {
    val digests = arrayOf("E97CA0C8835C5A9E4F7702A0382B103EDE9C5D51E5194C8DB54F4C8833F54E18")
    val lazyDigests: LazyValue<Array<String>> = LazyFactory.create { digests }
}
