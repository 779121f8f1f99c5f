/*
 * Ability that supplies model, template-parameter and render maps, and takes a new data map
 * through updateData, which reports a Boolean result.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.api;

import common.Ability2;

import java.util.Map;

public interface INimbleModelAbility extends Ability2 {
   Map<String, Object> getModelData();

   Map<String, String> getTemplateParams();

   Map<String, Object> getRenderData();

   Boolean updateData(Map<String, ? extends Object> data);
}
