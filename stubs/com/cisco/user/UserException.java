// Stand-in for the voice server's API.
package com.cisco.user;

public class UserException extends Exception {
  public UserException(String message) {
    super(message);
  }
}
