// Stand-in for the voice server's API: each folder under users/ in the working directory is a user.
package com.cisco.user;

import java.io.File;
import java.util.Arrays;

public class User {
  static final File ROOT = new File("users");
  private final String id;

  User(String id) {
    this.id = id;
  }

  public static UserIterator getUsers() throws UserException {
    String[] ids = ROOT.list((dir, name) -> new File(dir, name).isDirectory());
    if(ids == null) {
      throw new UserException("No user directory: " + ROOT.getAbsolutePath());
    }
    Arrays.sort(ids);
    return new UserIterator(Arrays.asList(ids).iterator());
  }

  public static User getUserById(String id) throws UserNotFoundException {
    if(!new File(ROOT, id).isDirectory()) {
      throw new UserNotFoundException("Unknown user: " + id);
    }
    return new User(id);
  }

  public String getId() {
    return id;
  }

  public Object getCapability(Class<?> type) throws CapabilityNotFoundException {
    return new SpokenNameCapability(new File(ROOT, id));
  }
}
