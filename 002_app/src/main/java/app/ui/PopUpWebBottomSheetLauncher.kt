/*
 * Opens a pop-up web sheet for a schema on the activity behind the given context. It does nothing
 * when there is no activity or container, or when a sheet is already in state 3 or 4. It defers
 * the open when the padding layout is not yet present.
 */
package app.ui

import android.content.Context
import java.util.HashMap

class PopUpWebBottomSheetLauncher(val extras: HashMap<String, String>) : WebSchemaOpener {

    override fun open(context: Context, schema: String) {
        val builder = PopUpWebParamsBuilder()
        builder.context = context
        builder.schema = schema
        // Constructor extras overwrite any builder extras with the same key.
        builder.extras.putAll(extras)

        val builderContext = builder.context
        val params = PopUpWebParams(builderContext, builder.schema, builder.extras)
        if (builderContext == null) {
            return
        }

        val activity = ContextUtils.getActivity(builderContext) ?: return
        val container = PopUpWebContainerFinder.find(activity) ?: return

        val existingSheet = container.getPopUpWebBottomSheetFromXml()
        if (existingSheet != null) {
            val existingSheetState = existingSheet.behavior.currentState
            if (existingSheetState == 3 || existingSheetState == 4) {
                return
            }
        }

        val action = { container.showPopUpWeb(params) }
        // A later deferred open replaces the stored action instead of queuing a second one.
        if (container.getPaddingLayoutFromXml() == null) {
            // Run once the padding layout is available
            container.pendingShowAction = action
            return
        }
        action()
    }
}
