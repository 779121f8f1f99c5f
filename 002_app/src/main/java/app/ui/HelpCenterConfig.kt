/*
 * Title, subtitle and three callbacks; HelpCenterView reads only the title and subtitle.
 */
package app.ui

class HelpCenterConfig(
  val title: String,
  val subtitle: String,
  val primaryAction: () -> Unit,
  val secondaryAction: () -> Unit,
  val tertiaryAction: () -> Unit
)
