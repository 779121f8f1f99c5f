package app.ui

 /**
  * 面板回调
 */
class PanelCallbacks6(
        val onCollapse: () -> Unit,
      val onDismiss: () -> Unit,
      val onIndexChanged: (Int) -> Unit
)
