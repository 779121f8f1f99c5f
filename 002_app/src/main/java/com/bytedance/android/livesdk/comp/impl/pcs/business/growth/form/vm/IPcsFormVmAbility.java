/*
 * Interface extending Ability2 that declares no members of its own.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm;

import app.ui.Ability2;

public interface IPcsFormVmAbility extends Ability2 {

}
