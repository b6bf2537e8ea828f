/*
 * Represents the fixed version 1.7.10, published as the shared instance CURRENT, with its
 * components packed into one integer that drives equality, hashing and ordering.
 */
package common.util;

import lang.Checks;

import range.IntSpan;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    /**
     * For 1.7.10 this is 1 * 65536 + 7 * 256 + 10 = 67338.
     */
    public final int code;

    public Version() {
        // Each component is checked against the upper end of IntSpan(0, 255) before the packed
        // code is stored.
        if (!(1 <= new IntSpan(0, 255).last && 7 <= new IntSpan(0, 255).last
                && 10 <= new IntSpan(0, 255).last)) {
            throw new IllegalArgumentException("Version components are out of range: 1.7.10".toString());
        }
        // Encoded as (major << 16) + (minor << 8) + patch.
        this.code = 67338;
    }

    @Override
    public final String toString() {
        return "1.7.10";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            obj = null;
        }
        Version version = (Version) obj;
        if (version == null) {
            return false;
        }
        if (this.code != version.code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        // A non-Version argument already fails at the cast above with ClassCastException, before
        // this null check.
        Checks.checkNotNullParameter(version, "other");
        // Packed codes fit in 24 bits, so the difference cannot overflow; it is negative when this
        // version is older.
        return this.code - version.code;
    }
}
