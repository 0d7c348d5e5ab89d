/*
 * Uploads a spoken-name recording for every user from a directory of WAV files, each named after
 * the user's ID. main checks the two arguments and reads the configured codec once through
 * getPayload to pick a payload code. It then walks all users and calls updateSpokenName for each
 * one whose file exists, printing one result line per user. The boolean argument decides whether
 * an existing spoken name is replaced or left alone.
 */
import com.cisco.config.Config;
import com.cisco.doc.util.FileDocumentImpl;
import com.cisco.user.CapabilityNotFoundException;
import com.cisco.user.SpokenNameCapability;
import com.cisco.user.User;
import com.cisco.user.UserException;
import com.cisco.user.UserIOException;
import com.cisco.user.UserIterator;
import com.cisco.user.UserNotFoundException;
import com.cisco.util.Properties;

import java.io.File;

//attends only toupload option right now.
public class SpokenNameBulkUpload {
  /**
   * Exits the JVM after printing, so main never continues past a bad argument.
   */
  public static void usage() {
    System.out.println("up <directory where wav files are present> <true/false : want to update/want to add new ones only>");
    System.exit(0);
  }

  public static void main(String args[]) {
    boolean doUpdate = false;
    if(args.length != 2) {
      usage();
    }
    String dir = args[0];
    // The trailing separator lets file paths be built by plain concatenation below, e.g. "/wavs"
    // becomes "/wavs/" and user "u1" maps to "/wavs/u1.wav".
    if(!dir.endsWith(File.separator)) {
      dir += File.separator;
    }
    String update = args[1];
    if(update.equalsIgnoreCase("TRUE")) {
      doUpdate = true;
    } else if(update.equalsIgnoreCase("FALSE")) {
      doUpdate = false;
    } else {
      usage();
    }

    int payload = getPayload();
    if(payload == -1) {
      System.exit(0);
    }

    try {
      UserIterator users = User.getUsers();
      while(users.hasNext()) {
        User user = (User)users.next();
        String userId = user.getId();
        String wavefile = dir + userId + ".wav";
        File f = new File(wavefile);
        String result;
        if(f.exists()) {
          result = updateSpokenName(user.getId(), wavefile, payload, doUpdate);
          System.out.println(userId + " : " + result);
        } else {
          System.out.println(userId + " : wav File does not exist.");
        }
      }
    } catch(UserException ue) {
      System.out.println("Some UserException");
      System.out.println(ue.getMessage());
      System.exit(0);
    }
    System.exit(0);
  }


  /**
   * A codec starting with G711 gives 4 and G729 gives 11; anything else prints a message and
   * yields -1. Any exception, including a null codec failing on startsWith, also yields -1.
   */
  private static int getPayload() {
    try {
      Properties prop = Config.getProperties("application.MIVR.properties");
      String codec = prop.getProperty("com.cisco.dialog.codec");
      if(codec.startsWith("G711")) {
        return 4;
      } else if(codec.startsWith("G729")) {
        return 11;
      } else {
        System.out.println("Unsupported codec: " +codec);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Returns a message for main to print; each failure is logged and turned into a message instead
   * of being thrown.
   */
  private static String updateSpokenName(String userId, String wavefile, int payload, boolean doUpdate) {
    String errString = "Upload Successful";
    if(!wavefile.toUpperCase().endsWith(".WAV")) {
      errString = "Please choose a .wav file";
      return errString;
    }
    SpokenNameCapability snc = null;
    try {
      User user = User.getUserById(userId);
      snc = (SpokenNameCapability)user.getCapability(SpokenNameCapability.class);
      boolean hasSpokenName = snc.getName() != null;
      // Refuses only when a name exists and no update was requested; with no name, the upload goes
      // ahead whatever doUpdate is.
      if(!(!hasSpokenName || (hasSpokenName && doUpdate))) {
        return "Spoken name already exists."; // a spoken name already exists and updating was not requested
      }
      snc.setName(payload, new FileDocumentImpl(wavefile));
      snc.commit();
    } catch (CapabilityNotFoundException cnfe) {
      errString = "Unable to upload spoken name.";
      System.out.println(cnfe.getMessage());
    } catch (UserIOException uie) {
      errString = "Unable to upload spoken name.";
      System.out.println(uie.getMessage());
    } catch (UserNotFoundException unfe) {
      errString = "Invalid user ID.";
      System.out.println(unfe.getMessage());
    } catch (UserException ue) {
      errString = "Unable to upload spoken name.";
      System.out.println(ue.getMessage());
    }
    return errString;
  }
}
