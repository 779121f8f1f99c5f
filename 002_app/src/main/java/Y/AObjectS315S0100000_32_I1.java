/*
 * Supplies descriptor-building callbacks for serialization. One code turns an enum element index
 * into a "name: serial name" string, and the others fill a DescriptorBuilder with annotations and
 * element descriptors. The constructor fixes the code and target, invoke casts its argument by
 * that code, and an unknown code returns null.
 */
package Y;

import app.ui.ContextualKinds;
import app.ui.DescriptorBuilder;
import app.ui.DescriptorFactory;
import app.ui.EnumDescriptor;
import app.ui.PolymorphicHolder;
import app.ui.SourceHolder4;
import app.ui.StringBuilderUtils;
import app.ui.TripleSerializers;
import app.ui.TypeKinds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* One-argument callback whose body is selected by type. */
public class AObjectS315S0100000_32_I1 implements Function1 {
    public final int type;
    public Object target;

    public AObjectS315S0100000_32_I1(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.target;
                // The argument is an element index; e.g. index 0 yields the first element's name,
                // then ": ", then that element descriptor's serial name, and the pooled builder is
                // released to produce the returned string.
                int intValue = ((Integer) obj).intValue();
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append(enumDescriptor.getElementName(intValue));
                sb.append(": ");
                sb.append(enumDescriptor.getElementDescriptor(intValue).getSerialName());
                return StringBuilderUtils.release(sb);
            case 1:
                SourceHolder4 sourceHolder4 = (SourceHolder4) this.target;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // Assigns the holder's annotations to the builder; no element is added.
                builder.annotations = sourceHolder4.annotations;
                return Unit.INSTANCE;
            case 2:
                TripleSerializers tripleSerializers = (TripleSerializers) this.target;
                DescriptorBuilder builder2 = (DescriptorBuilder) obj;
                // Adds three elements in the order first, second, third, each taking the
                // descriptor of the matching serializer.
                DescriptorBuilder.element(builder2, "first", tripleSerializers.firstSerializer.getDescriptor());
                DescriptorBuilder.element(builder2, "second", tripleSerializers.secondSerializer.getDescriptor());
                DescriptorBuilder.element(builder2, "third", tripleSerializers.thirdSerializer.getDescriptor());
                return Unit.INSTANCE;
            case 3:
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) this.target;
                DescriptorBuilder builder3 = (DescriptorBuilder) obj;
                // Describes two elements: a string element named type, and a contextual value
                // whose serial name wraps the base class's simple name, e.g.
                // kotlinx.serialization.Polymorphic<Shape> for a base class Shape.
                DescriptorBuilder.element(builder3, "type", TypeKinds.stringDescriptor);
                DescriptorBuilder.element(builder3, "value",
                        DescriptorFactory.buildDescriptor(StringBuilderUtils.release(StringBuilderUtils.obtain().append("kotlinx.serialization.Polymorphic<").append(polymorphicHolder.baseClass.getSimpleName())
                        .append('>')), ContextualKinds.INSTANCE, new EnumDescriptor[0]));
                // The holder's annotations are set after both elements are added.
                builder3.annotations = polymorphicHolder.annotations;
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
