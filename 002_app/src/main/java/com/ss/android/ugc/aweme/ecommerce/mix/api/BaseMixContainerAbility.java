/*
 * Declares an ability for a mix container that accepts a container callback and can be asked to
 * reload.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.api;

import app.ui.Ability2;
import app.ui.ContainerCallback;

public interface BaseMixContainerAbility extends Ability2 {

    void setContainerCallback(ContainerCallback containerCallback);

    void reload();
}
