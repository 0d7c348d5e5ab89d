// Stand-in for the voice server's API: a user's spoken name is <payload>.wav in the user's folder.
package com.cisco.user;

import com.cisco.doc.util.FileDocumentImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SpokenNameCapability {
  private final File dir;
  private int payload;
  private FileDocumentImpl name;

  SpokenNameCapability(File dir) {
    this.dir = dir;
  }

  public FileDocumentImpl getName() {
    File[] wavs = dir.listFiles((d, n) -> n.endsWith(".wav"));
    return wavs == null || wavs.length == 0 ? null : new FileDocumentImpl(wavs[0].getPath());
  }

  public void setName(int payload, FileDocumentImpl name) {
    this.payload = payload;
    this.name = name;
  }

  public void commit() throws UserIOException {
    try(InputStream in = name.getInputStream()) {
      Files.copy(in, new File(dir, payload + ".wav").toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch(IOException e) {
      throw new UserIOException(e.toString());
    }
  }
}
