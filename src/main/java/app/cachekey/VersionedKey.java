/*
 * Glide key that adds an integer version to another key, so raising the version makes both memory
 * and disk lookups miss entries stored under the old one.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class VersionedKey implements Key {
	public final int version;
	public final Key wrappedKey;

	public VersionedKey(int version, Key wrappedKey) {
		this.version = version;
		this.wrappedKey = wrappedKey;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		this.wrappedKey.updateDiskCacheKey(messageDigest);
		// The version is appended after the wrapped key's bytes as 4 big-endian bytes, so version
		// 2 adds 00 00 00 02.
		messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (!(obj instanceof VersionedKey)) {
			return false;
		}
		VersionedKey versionedKey = (VersionedKey) obj;
		return this.version == versionedKey.version && this.wrappedKey.equals(versionedKey.wrappedKey);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return Util.hashCode(this.wrappedKey, this.version);
	}
}
