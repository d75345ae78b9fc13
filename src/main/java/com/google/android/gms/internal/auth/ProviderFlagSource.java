/*
 * Keeps a class-wide map of flag provider instances and acts as the FlagProvider that
 * PhenotypeFlag uses when a flag has no URI. getInstance looks up the cached instance while
 * holding the class lock, briefly allowing disk reads under StrictMode for creation.
 * clearInstances, called from PhenotypeFlag.init, empties the map.
 */
package com.google.android.gms.internal.auth;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import collection.ArrayBackedMap;

import java.util.Iterator;

public final class ProviderFlagSource
implements FlagProvider {
    /**
     * Touched by getInstance and clearInstances, both of which hold the class lock, so access is
     * serialized.
     */
    public static final ArrayBackedMap instances = new ArrayBackedMap<>();

    public static ProviderFlagSource getInstance() {
        UserManager userManager = UserSupport.userManager;
        if (Build.VERSION.SDK_INT >= 24) {
            throw new NullPointerException();
        }
        synchronized (ProviderFlagSource.class) {
            ProviderFlagSource providerFlagSource = (ProviderFlagSource)instances.getOrDefault(null, null);
            if (providerFlagSource != null) {
                return providerFlagSource;
            }
            // The saved thread policy is restored in finally, so the relaxed disk-read policy
            // never outlives this block, even when creation throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw new NullPointerException();
            }
            finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
    }

    public static synchronized void clearInstances() {
        Iterator iterator = instances.values().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw new NullPointerException();
        }
        instances.clear();
    }

    @Override
    public final Object getFlag(String key) {
        throw new NullPointerException();
    }
}
