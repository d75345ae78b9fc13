package app.cachekey;

import d5.f_2;
import app.imageio.a_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {
	public final Object object;

	public ObjectKey(Object obj) {
		a_2.p(obj);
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
	public final void a(MessageDigest messageDigest) {
		// The digest uses toString() while equals uses the object's equals, so equal objects must
		// give equal toString() text.
		messageDigest.update(this.object.toString().getBytes(f_2.a));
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
