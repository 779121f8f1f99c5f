package fake.com.bytedance.ttc2pa;

public final class BuildConfig {
}
