/*
 * Holds an optional template string and lazily creates its renderer through one shared factory,
 * giving null when the template is null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ugc.android.clientai.lang.component.template.PromptTemplateFactory

internal class PromptTemplateHolder(val template: String?) {
   val renderer: Lazy<TemplateRenderer?> = lazy { template?.let { FACTORY.create(it) } }

   companion object {
      val FACTORY: PromptTemplateFactory = pluggableSpi(PromptTemplateFactory::class.java)
   }
}
