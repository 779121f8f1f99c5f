/*
 * Ability that supplies initial data, Lynx parameters and common string parameters; getLynxParams
 * may throw IllegalAccessException.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.api;

import common.Ability2;

import java.util.Map;

public interface INimbleLynxDependAbility extends Ability2 {
   Map<String, Object> getInitData();

   Map<String, Object> getLynxParams() throws IllegalAccessException;

   Map<String, String> getCommonParams();
}
