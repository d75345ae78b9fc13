package app.cachekey;

import d5.f_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import z5.l_2;

public final class VersionedKey implements f_2 {
	public final int version;
	public final f_2 wrappedKey;

	public VersionedKey(int version, f_2 wrappedKey) {
		this.version = version;
		this.wrappedKey = wrappedKey;
	}

	@Override
	public final void a(MessageDigest messageDigest) {
		this.wrappedKey.a(messageDigest);
		// Digest is the wrapped key's bytes then version as 4 big-endian bytes; version 2 adds 00
		// 00 00 02, so bumping version changes the key.
		messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (!(obj instanceof VersionedKey)) {
			return false;
		}
		VersionedKey versionedKey = (VersionedKey) obj;
		// equals and hashCode use the same two inputs as the digest.
		return this.version == versionedKey.version && this.wrappedKey.equals(versionedKey.wrappedKey);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return l_2.f(this.version, this.wrappedKey);
	}
}
