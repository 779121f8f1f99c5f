/*
 * Holds the Shop and Video label suppliers for TabLabelResolver, evaluated on each call.
 */
package app.ui

internal class TabLabelSource(
  internal val shopLabel: () -> String,
  internal val videoLabel: () -> String,
)
