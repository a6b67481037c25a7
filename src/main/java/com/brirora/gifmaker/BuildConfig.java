package com.brirora.gifmaker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
