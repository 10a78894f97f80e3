/*
 * Adds nothing to WriteCmd and builds the same class, id and value frame.
 */
package com.veldetra.sdk.protocol.data;

public class PhoneOffCmd extends WriteCmd {
  public PhoneOffCmd(byte cmd, byte key, byte[] value) {
    super(cmd, key, value);
  }
}
