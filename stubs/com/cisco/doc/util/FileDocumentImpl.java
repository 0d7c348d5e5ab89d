// Stand-in for the voice server's API: a document held in a file.
package com.cisco.doc.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDocumentImpl {
  private final String path;

  public FileDocumentImpl(String path) {
    this.path = path;
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(path);
  }
}
