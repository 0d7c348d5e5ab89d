// Stand-in for the voice server's API: reads a properties file from the working directory.
package com.cisco.config;

import com.cisco.util.Properties;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class Config {
  public static Properties getProperties(String name) throws IOException {
    Properties prop = new Properties();
    try(Reader in = new FileReader(name)) {
      prop.load(in);
    }
    return prop;
  }
}
