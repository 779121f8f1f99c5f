/*
 * Member-message variant with a theme accent color, a fixed text color and no badge. For action 1
 * it chooses between default text and styled text; other actions fall back to the base model.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.MemberMessage;

import online.lihon.tiktok.R;

public final class MemberEnterMessageModel extends MemberMessageModel {

	public MemberEnterMessageModel(MemberMessage memberMessage) {
		super(memberMessage);
	}

	@Override
	public final int getAccentColor() {
		return ColorUtils3.getAttrColor(R.attr.cbd,
			getHost().context);
	}

	@Override
	public final int getTextColor() {
		return ResourceUtils.getColor(R.color.a35);
	}

	@Override
	public final BadgeStruct getBadge(User user) {
		// Returns null for every user, whatever the argument.
		return null;
	}

	@Override
	public final CharSequence getMessageText() {
		if (((MemberMessage) message).action == 1) {
			// Ordinary members get the default text. Highlighted messages and top users get text
			// built from the user, the action text and both colors.
			if (!isHighlighted() && !((MemberMessage) message).isTopUser) {
				return getDefaultMessageText();
			} else {
				return MessageTextBuilder.build(((MemberMessage) message).user,
					getActionText(), getTextColor(), getAccentColor(),
					this);
			}
		} else {
			return super.getMessageText();
		}
	}
}
