/*
 * Runs the SpokenNameBulkUpload main class in a separate JVM inside a temporary folder, then
 * checks its console output and the wav files it leaves under users/. Before each run, run()
 * writes the codec property file, gives bob an existing 4.wav holding "old", creates empty folders
 * for alice and carol, and puts alice.wav and bob.wav in wavs/. The test's own arguments are
 * passed straight through.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpokenNameBulkUploadTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private void write(String file, String text) throws Exception {
    Path path = tmp.getRoot().toPath().resolve(file);
    Files.createDirectories(path.getParent());
    Files.write(path, text.getBytes());
  }

  private String read(String file) throws Exception {
    return new String(Files.readAllBytes(tmp.getRoot().toPath().resolve(file)));
  }

  private String run(String codec, String... args) throws Exception {
    write("application.MIVR.properties", "com.cisco.dialog.codec=" + codec);
    write("users/bob/4.wav", "old");
    new File(tmp.getRoot(), "users/alice").mkdir();
    new File(tmp.getRoot(), "users/carol").mkdir();
    write("wavs/alice.wav", "A");
    write("wavs/bob.wav", "B");
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        new File("target/classes").getAbsolutePath(), "SpokenNameBulkUpload");
    pb.command().addAll(java.util.Arrays.asList(args));
    File out = new File(tmp.getRoot(), "out");
    // The working directory is the temporary root, so relative paths such as users/ and the
    // properties file resolve there. Stderr is merged into the same file, and waitFor makes sure
    // the output is complete before it is read.
    pb.directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(out).start().waitFor();
    return read("out");
  }

  @Test
  public void addOnlyKeepsExistingNames() throws Exception {
    assertEquals("alice : Upload Successful\nbob : Spoken name already exists.\ncarol : wav File does not exist.\n",
        run("G711", "wavs", "false"));
    assertEquals("A", read("users/alice/4.wav"));
    assertEquals("old", read("users/bob/4.wav"));
  }

  @Test
  public void updateReplacesNamesWithCodecPayload() throws Exception {
    run("G711", "wavs/", "TRUE");
    assertEquals("B", read("users/bob/4.wav"));
    // This second run reuses the same folder, and with G729 alice's name is written to 11.wav
    // instead of 4.wav.
    run("G729", "wavs", "true");
    assertEquals("A", read("users/alice/11.wav"));
  }

  @Test
  public void refusesBadArgumentsAndCodec() throws Exception {
    // A missing third argument or a word other than true or false prints the usage text, while
    // TRUE is accepted case-insensitively.
    assertTrue(run("G711", "wavs").startsWith("up <directory"));
    assertTrue(run("G711", "wavs", "yes").startsWith("up <directory"));
    assertEquals("Unsupported codec: GSM\n", run("GSM", "wavs", "true"));
    // The unsupported codec is refused before any user is touched, so alice's folder stays empty.
    assertFalse(new File(tmp.getRoot(), "users/alice/4.wav").exists());
  }
}
