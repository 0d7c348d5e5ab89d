// Stand-in for the voice server's API.
package com.cisco.user;

public class CapabilityNotFoundException extends UserException {
  public CapabilityNotFoundException(String message) {
    super(message);
  }
}
