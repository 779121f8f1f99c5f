/*
 * Holds the inputs for loading a card; the secondary constructor takes schema before roleType and
 * leaves globalProps empty.
 */
package app.ui

data class LynxCardLoadParams(
    val cardType: Int,
    val roleType: Int,
    val schema: String,
    val globalProps: Map<String, Any?>
) {
    constructor(cardType: Int, schema: String, roleType: Int) : this(cardType, roleType, schema, emptyMap())

    override fun toString(): String =
        "SeaLiveLynxCardLoadParams(cardType=$cardType, roleType=$roleType, schema=$schema, globalProps=$globalProps)"
}
