// Stand-in for the voice server's API: plain properties.
package com.cisco.util;

public class Properties extends java.util.Properties {
}
