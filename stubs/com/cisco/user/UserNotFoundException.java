// Stand-in for the voice server's API.
package com.cisco.user;

public class UserNotFoundException extends UserException {
  public UserNotFoundException(String message) {
    super(message);
  }
}
