/*
 * Produces a descriptor on demand, chosen by kind. Kind 0 returns an enum holder's descriptor or
 * builds one from its constants. Kind 1 asks DescriptorFactory for a descriptor named after name.
 * The constructor used must match kind, because each body casts source to the type that only its
 * own constructor stores.
 */
package lambdas;

import app.ui.DescriptorFactory;
import app.ui.DescriptorSettings;
import app.ui.EnumDescriptor;
import app.ui.EnumDescriptorBuilder;
import app.ui.EnumHolder;
import app.ui.SourceHolder4;

import kotlin.jvm.functions.Function0;

public class DescriptorProvider implements Function0 {
    public final int kind;
    public Object source;
    public String name;

    public DescriptorProvider(EnumHolder enumHolder, String str, int i) {
        this.kind = i;
        this.source = enumHolder;
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds other than 0 and 1 return null.
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(DescriptorProvider descriptorProvider) {
        EnumHolder enumHolder = (EnumHolder) descriptorProvider.source;
        String str = descriptorProvider.name;
        EnumDescriptor enumDescriptor = enumHolder.descriptor;
        // If the holder already has a descriptor, it is returned as is. Otherwise one is built and
        // returned, and the holder's field is left unchanged. With constants RED and GREEN, the
        // builder is sized 2 and receives "RED" then "GREEN", each with false.
        if (enumDescriptor == null) {
            // Build a descriptor listing every enum constant by name
            EnumDescriptorBuilder builder = new EnumDescriptorBuilder(str, enumHolder.values.length);
            enumDescriptor = builder;
            for (Enum value : enumHolder.values) {
                builder.addElement(value.name(), false);
            }
        }
        return enumDescriptor;
    }

    public DescriptorProvider(SourceHolder4 sourceHolder4, int i) {
        this.kind = i;
        // This constructor fixes name to "kotlin.Unit", which is the name kind 1 passes to the
        // factory.
        this.name = "kotlin.Unit";
        this.source = sourceHolder4;
    }

    public static final Object invoke$1(DescriptorProvider descriptorProvider) {
        // The descriptor gets default settings, an empty array of element descriptors and a
        // SourceHolderAction of kind 1 that wraps the holder.
        return DescriptorFactory.build(descriptorProvider.name, DescriptorSettings.DEFAULT, new EnumDescriptor[0], new SourceHolderAction((SourceHolder4) descriptorProvider.source, 1));
    }
}
