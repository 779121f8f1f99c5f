/*
 * Abstract base for logic-only assems; adds nothing to AssemHost.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem;

import helpers.AssemHost;

public abstract class LogicAssem extends AssemHost {
}
