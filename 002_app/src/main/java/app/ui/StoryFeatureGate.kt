/*
 * Resolves UserTypeAB through ServiceGetter on the first isEnabled read and reuses that value
 * afterwards.
 */
package app.ui

internal object StoryFeatureGate {

    val enabledFlag: Lazy<Boolean> = lazy {
        ServiceGetter.get(
            UserTypeAB::class.java
        ).isEnabled
    }
    val isEnabled: Boolean
        get(){
            val lazy = enabledFlag
            return lazy.value
        }
}
