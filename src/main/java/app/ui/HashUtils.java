/*
 * Combines a string's hash with a seed, then multiplies; int overflow wraps silently.
 */
package app.ui;

public abstract class HashUtils {
    public static int combineHash(String value, int seed, int multiplier) {
        // For example, seed 1, hash 2 and multiplier 31 give 93. A null value throws.
        return (seed + value.hashCode()) * multiplier;
    }
}
