/*
 * Defines a lazily resolved configuration flag whose value is looked up on first read and cached
 * until a global version counter moves. init stores one process-wide GlobalConfig built from the
 * application context, resets the shared provider and support caches, and bumps globalVersion.
 * When a flag's cachedVersion falls behind that counter, getValue resolves the value again. It
 * tries a content provider, then stored flags, then the default, and a present provider snapshot
 * takes precedence over all of them. Subclasses supply parseValue to turn raw values into typed
 * ones.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.ContextValueSupplier;

import collection.KeyedMap;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag {
    /**
     * Volatile, so the unlocked null check in init and the read in getValue see a config published
     * under globalLock.
     */
    public static volatile GlobalConfig globalConfig;
    public static final Object globalLock = new Object();
    /**
     * Starts at 0 and only rises, in init; each rise makes every flag's cached value stale.
     */
    public static final AtomicInteger globalVersion;
    public volatile Object cachedValue;
    /**
     * -1 is below the counter's starting 0, so the first getValue always resolves; before init,
     * that resolve throws IllegalStateException.
     */
    public volatile int cachedVersion = -1;
    public final FlagSource source;
    public final String name;
    public final Object defaultValue;

    static {
        new AtomicReference<>();
        globalVersion = new AtomicInteger();
    }

    public PhenotypeFlag(FlagSource flagSource, String name, Object defaultValue) {
        // A null uri throws, so every constructed flag carries a non-null source uri.
        if (flagSource.uri != null) {
            this.source = flagSource;
            this.name = name;
            this.defaultValue = defaultValue;
            return;
        }
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }

    public static void init(Context context) {
        // Double-checked locking: the unlocked test skips locking once a config exists, and the
        // test under the lock stops two threads from both building a config. The inner
        // synchronized on the same lock is reentrant and adds no wait.
        if (globalConfig == null) {
            Object object = globalLock;
            synchronized (object) {
                if (globalConfig == null) {
                    synchronized (object) {
                        GlobalConfig currentConfig = globalConfig;
                        // Uses the application context when one exists, so the identity check
                        // below compares against one process-wide context; otherwise the given
                        // context is kept.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        if (currentConfig == null || currentConfig.context != context) {
                            // Caches tied to an earlier context are dropped before the new config
                            // is published.
                            FlagUtil.clearPrevented();
                            ProviderFlagSource.clearInstances();
                            FlagSupport.clearInstance();
                            ValueSupplier supplier = new ContextValueSupplier(context, 1);
                            // A supplier that is already one of the two wrapper types is kept
                            // as-is; any other is wrapped in SerializableSupplier when it is
                            // Serializable, otherwise in PlainSupplier.
                            ValueSupplier wrapped = supplier instanceof PlainSupplier || supplier instanceof SerializableSupplier ? supplier : (supplier instanceof Serializable ? new SerializableSupplier(supplier) : new PlainSupplier(supplier));
                            globalConfig = new GlobalConfig(context, wrapped);
                            // The counter is incremented after globalConfig is written, so a flag
                            // that sees the new version also sees the new config.
                            globalVersion.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    public final Object getValue() {
        // The version is read once; the resolved value is stamped with it, so an init that runs
        // concurrently forces another resolve on the next call.
        int version = globalVersion.get();
        if (this.cachedVersion < version) {
            // Per-flag lock; the recheck stops two threads from resolving the same flag twice.
            synchronized (this) {
                if (this.cachedVersion < version) {
                    GlobalConfig config = globalConfig;
                    if (config == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    FlagProvider flagProvider;
                    if (this.source.uri != null) {
                        // The content provider is queried only when FlagAccess.canRead allows it;
                        // otherwise this step yields null and the lookup falls through.
                        if (FlagAccess.canRead(config.context, this.source.uri)) {
                            flagProvider = FlagUtil.forContentResolver(config.context.getContentResolver(), this.source.uri);
                        } else {
                            flagProvider = null;
                        }
                    } else {
                        flagProvider = ProviderFlagSource.getInstance();
                    }
                    Object value;
                    if (flagProvider != null) {
                        Object raw = flagProvider.getFlag(this.name);
                        // A null raw value and a null parse result both fall through to the
                        // stored-flag lookup.
                        value = raw != null ? this.parseValue(raw) : null;
                    } else {
                        value = null;
                    }
                    if (value == null) {
                        String stored;
                        // With ignoreName set, the stored-flag lookup is skipped and the flag goes
                        // straight to defaultValue.
                        if (!this.source.ignoreName && (stored = FlagSupport.forContext(config.context).getFlag(this.source.ignoreName ? null : this.name)) != null) {
                            value = this.parseValue(stored);
                        } else {
                            value = null;
                        }
                        if (value == null) {
                            value = this.defaultValue;
                        }
                    }
                    // a present provider snapshot overrides every other source
                    Optional snapshotOptional = (Optional) config.providerSnapshotOptional.get();
                    // When a snapshot is present, the earlier result is discarded: a flag with no
                    // entry for its uri and name gets defaultValue even if the provider had a
                    // value.
                    if (snapshotOptional.isPresent()) {
                        ProviderSnapshot snapshot = (ProviderSnapshot) snapshotOptional.get();
                        Uri uri = this.source.uri;
                        String flagName = this.name;
                        String override = null;
                        if (uri != null) {
                            KeyedMap byName = (KeyedMap) snapshot.valuesByUri.getOrDefault(uri.toString(), null);
                            if (byName != null) {
                                override = (String) byName.getOrDefault("".concat(String.valueOf(flagName)), null);
                            }
                        }
                        if (override == null) {
                            value = this.defaultValue;
                        } else {
                            value = this.parseValue(override);
                        }
                    }
                    // The value is written before the version, so a reader that sees the new
                    // cachedVersion without taking the lock also sees the matching cachedValue.
                    this.cachedValue = value;
                    this.cachedVersion = version;
                }
            }
        }
        return this.cachedValue;
    }

    /**
     * Returning null makes the provider and stored lookups fall through to the next source.
     */
    public abstract Object parseValue(Object value);
}
