/*
 * Ability that resolves a KClassRef for a Fragment, with separate onEnter and onExit hooks taking
 * the same Fragment.
 */
package com.ss.android.ugc.aweme.slash.component;

import app.ui.Ability2;
import app.ui.KClassRef;

import androidx.fragment.app.Fragment;

public interface ISlashBodyEmptyResolver extends Ability2 {
    void onEnter(Fragment fragment);

    KClassRef resolve(Fragment fragment);

    void onExit(Fragment fragment);
}
