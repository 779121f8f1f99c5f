package com.ss.android.ugc.tools.chat.message;

import app.ui.Ability2;

/** AI Chat 高亮能力。 */
public interface AIChatHighlightableAbility extends Ability2 {}
