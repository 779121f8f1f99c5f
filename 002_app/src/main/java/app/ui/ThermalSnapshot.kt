/*
 * Pairs a thermal level number with an optional text value.
 */
package app.ui

data class ThermalSnapshot(val level: Int, val value: String?)
