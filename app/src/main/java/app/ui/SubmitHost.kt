package app.ui

/** A host that takes the colour definitions of its items. */
interface SubmitHost {
    fun addColorDefinition(definition: Function0<AvatarView>)
}
