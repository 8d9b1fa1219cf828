package com.paytm.pgsdk;

/**
 * Callers create the instance while holding this class's lock.
 */
public final class InstanceHolder {
    // Lazily created shared instance
    public static InstanceHolder instance;
}
