/*
 * Callback contract that fills the IconLabelGroupLayout it is given with data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelGroupLayout;

public interface IconLabelGroupBinder {
    void setData(IconLabelGroupLayout iconLabelGroupLayout);
}
