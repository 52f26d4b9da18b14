package compat;

import java.util.Objects;

public final class PackageNameMatcher {

	/** Equality of two package names; two nulls match. */
	public static boolean matches(String a, String b) {
		return Objects.equals(a, b);
	}
}
