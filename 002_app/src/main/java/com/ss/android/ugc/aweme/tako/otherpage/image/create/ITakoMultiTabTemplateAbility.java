/*
 * Ability that says whether more template tabs exist and returns the current TemplateTabData.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabData;

public interface ITakoMultiTabTemplateAbility extends Ability2 {

    boolean hasMoreTabs();
    
    TemplateTabData getTabData();
}
