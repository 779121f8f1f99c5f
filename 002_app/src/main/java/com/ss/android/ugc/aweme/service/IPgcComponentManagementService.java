/*
 * Single method that binds a BriefInfoHolder, together with an _008Z value, to an int container
 * id.
 */
package com.ss.android.ugc.aweme.service;

import X._008Z;
import app.ui.BriefInfoHolder;

public interface IPgcComponentManagementService {
    void bindComponent(BriefInfoHolder holder, _008Z composer, int containerId);
}
