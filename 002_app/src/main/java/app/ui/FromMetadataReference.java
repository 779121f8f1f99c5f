/*
 * Callable reference to MetadataFormatter.fromMetadata taking three longs. It clamps each negative
 * value to zero and joins the three with colons, so (5, -2, 7) yields "5:0:7".
 */
package app.ui;

public final class FromMetadataReference extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        long longValue3 = ((Number) obj3).longValue();
        // This only touches the receiver and throws if it is null. The returned text depends on
        // the three arguments alone.
        this.receiver.getClass();
        if (longValue < 0) {
            longValue = 0;
        }
        if (longValue2 < 0) {
            longValue2 = 0;
        }
        if (longValue3 < 0) {
            longValue3 = 0;
        }
        StringBuilder append = StringBuilderUtils.create().append(longValue);
        append.append(':');
        append.append(longValue2);
        append.append(':');
        append.append(longValue3);
        return StringBuilderUtils.build(append);
    }

    public FromMetadataReference(MetadataFormatter metadataFormatter) {
        super(3, metadataFormatter, MetadataFormatter.class, "fromMetadata", "fromMetadata(JJJ)Ljava/lang/String;", 0);
    }
}
