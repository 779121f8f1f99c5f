/*
 * Callback that shows a size guide from a fragment, given a SizeGuide that may be null and a
 * schema.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

public interface SizeGuideCallback {

	void showSizeGuide(ECBaseFragment fragment, SizeGuide sizeGuide, String schema);
}
