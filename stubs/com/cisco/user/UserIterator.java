// Stand-in for the voice server's API: walks the users in sorted order.
package com.cisco.user;

import java.util.Iterator;

public class UserIterator {
  private final Iterator<String> ids;

  UserIterator(Iterator<String> ids) {
    this.ids = ids;
  }

  public boolean hasNext() {
    return ids.hasNext();
  }

  public Object next() {
    return new User(ids.next());
  }
}
