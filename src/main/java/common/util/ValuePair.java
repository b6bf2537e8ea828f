/*
 * Holds two objects of any kind, either of which may be null, and compares pairs by value, part by
 * part.
 */
package common.util;

import java.io.Serializable;

import lang.Checks;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), with a null part shown as null.
        return "(" + this.first + ", " + this.second + ')';
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // Combines as first hash times 31 plus second hash, with null counting as 0; for hashes 2
        // and 5 that gives 2 * 31 + 5 = 67.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair valuePair = (ValuePair) obj;
        // Each part is compared with Checks.areEqual, which is also applied when parts are null.
        if (!Checks.areEqual(this.first, valuePair.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, valuePair.second)) {
            return false;
        }
        return true;
    }
}
