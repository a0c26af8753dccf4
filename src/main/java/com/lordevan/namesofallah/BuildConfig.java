package com.lordevan.namesofallah;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
