/*
 * Reads an int from a Bundle, keyed by the field number written in base 36; an absent key reads as
 * 0.
 */
package app.store;

import android.os.Bundle;

public final class BundleInts {
    public static Integer getIntAt(int field, Bundle bundle) {
        return bundle.getInt(Integer.toString(field, Character.MAX_RADIX));
    }
}
