// Stand-in for the voice server's API.
package com.cisco.user;

public class UserIOException extends UserException {
  public UserIOException(String message) {
    super(message);
  }
}
