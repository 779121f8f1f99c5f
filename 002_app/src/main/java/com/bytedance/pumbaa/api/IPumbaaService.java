/*
 * Binds ICommonService to PumbaaInput, PumbaaOutput and PumbaaState, giving the Pumbaa service
 * contract its concrete types.
 */
package com.bytedance.pumbaa.api;

import app.ui.PumbaaInput;
import app.ui.PumbaaOutput;
import app.ui.PumbaaState;

import com.bytedance.pumbaa.base.ICommonService;

public interface IPumbaaService extends ICommonService<PumbaaInput, PumbaaOutput, PumbaaState> {
}
