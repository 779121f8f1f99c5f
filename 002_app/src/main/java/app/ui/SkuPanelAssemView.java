/*
 * SkuAssemBase bound to the SkuPanelAssemVM view model type. It adds no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;

public interface SkuPanelAssemView extends SkuAssemBase<SkuPanelAssemVM> {
}
