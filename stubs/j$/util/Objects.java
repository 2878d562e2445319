// Stand-in for the desugared library's Objects: hands on to java.util.Objects.
package j$.util;

public class Objects {
	public static <T> T requireNonNull(T value) {
		return java.util.Objects.requireNonNull(value);
	}
}
