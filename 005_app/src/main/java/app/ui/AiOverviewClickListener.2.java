/*
 * Opens an about page for the smart search AI overview when the bound view is clicked. It reads
 * the entry source and entry method from the owner's root view model into a Bundle, and asks
 * SchemeUtils to build a schema from the one given by AboutSchemaProvider, a fixed key and that
 * bundle. SmartRouter then opens the result from the item view's context.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

public final class AiOverviewClickListener extends DebouncedClickListener3 {
    public final AiOverviewAssem owner;

    public AiOverviewClickListener(AiOverviewAssem xa) {
        // The value 700 is handed to the base click listener.
        super(700L);
        owner = xa;
    }

    public void onClick(View view) {
        if (view != null) {

            Bundle bundle = new Bundle();

            SmartSearchRootVMNew vm = (SmartSearchRootVMNew) owner.rootViewModel.getValue();
            // enterFrom stays null when the view model or its panel info is missing, and it is
            // still passed to putString.
            String enterFrom = null;
            SearchPanelInfo panelInfo;
            if (vm != null && (panelInfo = vm.panelInfo) != null) {
                enterFrom = panelInfo.enterFrom;
            }

            ScrollUtilsBridge.putString("enter_from", enterFrom, bundle);

            SmartSearchRootVMNew vm2 = (SmartSearchRootVMNew) owner.rootViewModel.getValue();
            // enterMethod is null only when the view model itself is missing; a model with no
            // entry info or no method gives an empty string.
            String enterMethod = null;
            if (vm2 != null) {
                SearchEntryInfo entryInfo = vm2.entryInfo;
                enterMethod = entryInfo != null ? entryInfo.getEnterMethod() : null;
                if (enterMethod == null) {
                    enterMethod = "";
                }
            }

            ScrollUtilsBridge.putString("enter_method", enterMethod, bundle);

            String aboutSchema = AboutSchemaProvider.getSchema();

            // Nothing opens when either the base schema or the built schema is null.
            if (aboutSchema != null) {
                String schemaWithParams = SchemeUtils.buildSchema(aboutSchema, "about_smart_search_ai_overview", bundle);

                if (schemaWithParams != null) {
                    // The owner is cast to a RecyclerView.ViewHolder to reach its item view, so an
                    // owner of any other type throws ClassCastException here.
                    SmartRouter.buildRoute(((RecyclerView.ViewHolder) owner).itemView.getContext(), schemaWithParams).open();
                }
            }
        }
    }
}
