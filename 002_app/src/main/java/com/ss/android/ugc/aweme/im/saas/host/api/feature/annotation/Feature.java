/*
 * Tags feature interfaces with an id, a name, a dependency mode defaulting to ALL, and parent
 * types.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation;

import app.ui.DependencyMode;

public @interface Feature {

    String id();

    String name();

    DependencyMode dependencyMode() default DependencyMode.ALL;

    Class<?>[] parents() default { };
}
