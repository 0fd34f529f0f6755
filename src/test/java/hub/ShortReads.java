package hub;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A class loader whose resource streams give at most 7 bytes a read or skip, as a jar's may. Its
 * owner() is an object of a class it defines, so that obj.getClass().getResourceAsStream reads
 * through it.
 */
public class ShortReads extends ClassLoader {
	public static class Owner {
	}

	public ShortReads() {
		super(ShortReads.class.getClassLoader());
	}

	public static Object owner() throws Exception {
		return new ShortReads().loadClass("Owner").newInstance();
	}

	public InputStream getResourceAsStream(String name) {
		return new FilterInputStream(super.getResourceAsStream(name)) {
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 7));
			}

			public long skip(long n) throws IOException {
				return super.skip(Math.min(n, 7));
			}
		};
	}

	protected Class<?> findClass(String name) throws ClassNotFoundException {
		byte[] code = new byte[4096];
		try {
			return defineClass(null, code, 0, Owner.class.getResourceAsStream("ShortReads$Owner.class").read(code));
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
