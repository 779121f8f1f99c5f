/*
 * Records a component key, its schema strings and the trigger mode it was registered with.
 */
package app.ui

internal data class RegistrationRecord(
    val componentKey: String,
    val schemas: List<String>,
    val triggerMode: TriggerMode
)
