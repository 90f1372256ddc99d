/*
 * Callback that maps a file path to a returned name string.
 */
package com.dratemex.newdoctor.util.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
