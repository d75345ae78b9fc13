/*
 * Wraps a non-null object as a Glide cache key: memory equality and hash come from that object,
 * and the disk key comes from its string form.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
	public final Object object;

	public ObjectKey(Object obj) {
		Preconditions.checkNotNull(obj);
		this.object = obj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof ObjectKey) {
			return this.object.equals(((ObjectKey) obj).object);
		}
		return false;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// Objects whose toString() output matches share one disk entry even when equals() tells
		// them apart.
		messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
	}

	@Override
	public final int hashCode() {
		return this.object.hashCode();
	}

	@Override
	public final String toString() {
		return "ObjectKey{object=" + this.object + "}";
	}
}
