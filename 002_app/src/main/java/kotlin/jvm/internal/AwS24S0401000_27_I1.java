/*
 * Bundles three zero-argument lambdas under one Function0, with the variant choosing the body. Two
 * bodies only build log text and return it instead of Unit. One reports a stream operation's
 * outcome from int and object references; the other summarizes a merge of component trees with a
 * capped list of layouts and a timestamp. The third turns the current regex match into an icon
 * image span on a SpannableString. Each constructor fills the same generic fields with different
 * types, so the constructor must match the variant.
 */
package kotlin.jvm.internal;

import app.ui.ClassHolder;
import app.ui.ComponentTree;
import app.ui.IconSpan;
import app.IntRef;
import app.LambdaBase;
import app.LayoutItem;
import kotlin.jvm.internal.ListUtils;
import app.ObjectRef;
import app.ServiceLocator;
import app.StringBuilderUtils;
import app.ui.TuxIconParams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.bytedance.hybrid.spark.raven.data.RavenVm;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS24S0401000_27_I1 extends LambdaBase implements Function0 {
    public final int variant;
    /**
     * Holds the insert start index, the final status, or the square icon size, depending on the
     * constructor.
     */
    public int index;
    /**
     * holder is the RavenVm, send status ref or matcher; context is the existing tree, receive
     * status ref or Android context; logId is the insert body, log id ref or tint color; payload
     * is the merged tree, message ref or text.
     */
    public Object holder;
    public Object context;
    public Object logId;
    public Object payload;

    public AwS24S0401000_27_I1(int index, RavenVm vm, ComponentTree existing, List insertBody, ComponentTree merged,
            int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.holder = vm;
        this.context = existing;
        this.logId = insertBody;
        this.payload = merged;
    }

    public AwS24S0401000_27_I1(IntRef sendStatus, IntRef recvStatus, int finalStatus, ObjectRef logId,
            ObjectRef receivedMessage, int variant) {
        super(0);
        this.variant = variant;
        this.holder = sendStatus;
        this.context = recvStatus;
        this.index = finalStatus;
        this.logId = logId;
        this.payload = receivedMessage;
    }

    public AwS24S0401000_27_I1(Matcher matcher, Context context, int size, Integer tintColor, SpannableString text,
            int variant) {
        super(0);
        this.variant = variant;
        this.holder = matcher;
        this.context = context;
        this.index = size;
        this.logId = tintColor;
        this.payload = text;
    }

    /**
     * Builds an icon URI from the first capture group and asks the provider from ServiceLocator to
     * resolve it. If there is no provider, or it resolves null or 0, the text is left unchanged.
     * Otherwise a drawable sized index by index is spanned over the whole match.
     */
    public static Object invokeIconBubble(kotlin.jvm.internal.AwS24S0401000_27_I1 self) {
        // The matcher must already be on a successful match, since group, start and end throw
        // otherwise.
        String matchedString = ((Matcher)self.holder).group(1);
        String str = StringBuilderUtils.release(StringBuilderUtils.obtain().append("tux://icon?token=").append(matchedString).append("&from=ug_incentive_bubble"));
        ClassHolder iconProvider = (ClassHolder)ServiceLocator.INSTANCE.get(0);
        if (iconProvider != null) {
            Integer num = iconProvider.resolveIcon((Context)self.context, str);
            if (num != null && num.intValue() != 0) {
                TuxIconParams p = new TuxIconParams();
                p.iconRes = num;
                p.width = self.index;
                p.height = self.index;
                p.tintColor = (Integer)self.logId;
                Drawable drawable = p.build((Context)self.context);
                int iconVisibleWidth = self.index;
                int imageSize = self.index;
                IconSpan span = new IconSpan(drawable, 2);
                // Bounds are set explicitly so the span draws the icon at exactly index by index,
                // whatever size build produced.
                drawable.setBounds(0, 0, iconVisibleWidth, imageSize);
                int start = ((Matcher)self.holder).start();
                int end = ((Matcher)self.holder).end();
                try {
                    ((SpannableString)self.payload).setSpan(span, start, end, 33);
                } catch (Throwable ignored) {
                    // A span that cannot be placed is skipped.
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The refs are read when invoked, not when constructed, so the text shows the latest statuses;
     * receiveUuid prints null when no message was received.
     */
    public static final Object invokeStreamOk(kotlin.jvm.internal.AwS24S0401000_27_I1 self) {
        StringBuilder builder = StringBuilderUtils.obtain().append("← op/stream ok sendStatus=").append(((IntRef)self.holder).element).append(" recvStatus=").append(((IntRef)self.context).element).append(" finalStatus=").append(self.index).append(" logId=").append((String)((ObjectRef)self.logId).element).append(" receiveUuid=");
        Message message = (Message)((ObjectRef)self.payload).element;
        String str = StringBuilderUtils.release(builder.append(message != null ? message.uuid : null));
        return str;
    }

    /**
     * Describes the existing, inserted and merged bodies through RavenVm.describe and ends with
     * the current wall-clock time, so two calls never need to produce the same text.
     */
    public static final Object invokeInsertMergeSummary(kotlin.jvm.internal.AwS24S0401000_27_I1 self) {
        RavenVm vm = (RavenVm)self.holder;
        StringBuilder builder = StringBuilderUtils.obtain().append("insert merge summary insertStartIndex=").append(self.index).append(" existingBody=").append(RavenVm.describe(vm, ((ComponentTree)self.context).getBody())).append(" insertBody=").append(RavenVm.describe(vm, (List)self.logId)).append(" mergedBody=").append(RavenVm.describe(vm, ((ComponentTree)self.payload).getBody())).append(" mergedLayouts=");
        List<LayoutItem> layouts = ((ComponentTree)self.payload).layouts;
        // At most 16 layouts are listed; a longer list notes its total size.
        String str3 = StringBuilderUtils.release(builder.append(layouts != null && !layouts.isEmpty()
                ? ListUtils.joinToString(ListUtils.take(layouts, 16), null, "[",
                layouts.size() > 16 ? StringBuilderUtils.release(StringBuilderUtils.obtain().append(", ... total=").append(layouts.size()).append(']')) : "]",
                0, null, AFwS198S0000000_27_I1.get$arr$(293), 25) : "[]").append(" ts=").append(System.currentTimeMillis()));
        return str3;
    }

    // Runs the lambda body selected by variant.
    @Override
    public final Object invoke() {
        // Unknown variants return null.
        switch (variant) {
            case 0:
                return invokeInsertMergeSummary(this);
            case 1:
                return invokeStreamOk(this);
            case 2:
                return invokeIconBubble(this);
            default:
                return null;
        }
    }
}
