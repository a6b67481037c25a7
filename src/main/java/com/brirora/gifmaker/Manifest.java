/*
 * Holds an empty nested permission class, with no other members.
 */
package com.brirora.gifmaker;

public final class Manifest {
    public static final class permission {
    }
}
