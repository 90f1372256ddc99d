/*
 * Single-method test that gives a boolean answer for a file path.
 */
package com.dratemex.newdoctor.util.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
