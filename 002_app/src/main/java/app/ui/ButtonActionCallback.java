/*
 * Callback that a button action uses to send report parameters and to navigate to a schema with
 * parameters from a fragment and context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.Map;

public interface ButtonActionCallback {

	void reportParams(Map<String, String> params);

	void navigateWithParams(ECBaseFragment fragment, Context context, String schema, Map<String, String> params);
}
