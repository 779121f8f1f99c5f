package com.ss.bytertc.sdkPlugin;

public final class BuildConfig {
}
