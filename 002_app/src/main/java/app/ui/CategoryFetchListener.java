/*
 * Fixes FetchListener's type parameters to the template category, MixAsset and fetch types.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

public interface CategoryFetchListener extends FetchListener<TemplateCategoryData, MixAsset, FetchErrorData, FetchRequest2, FetchDataExtra>{

}
