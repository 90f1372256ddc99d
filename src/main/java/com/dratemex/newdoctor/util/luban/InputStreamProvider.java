/*
 * Supplies an input stream on demand, with a close hook and the source path.
 */
package com.dratemex.newdoctor.util.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {

    InputStream open() throws IOException;

    void close();

    String getPath();
}
