/*
 * Gson type token that captures a List of TemplateBlock for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.theater.creation.carousel.TemplateBlock;

import java.util.List;

public final class TemplateBlockListType extends TypeToken<List<? extends TemplateBlock>> {}
