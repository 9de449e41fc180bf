/*
 * Shifts each character by an amount derived from a password, using one shift at even positions
 * and another at odd positions, and wraps values above 126 back to 32 onward. decryptText derives
 * the same adder and undoes both the shift and the wrap.
 */
package com.calnevio.insight.utils;

public class BatEncryptor {

  public String encryptText(String password, String unencryptedString) {

    int keySum = 0;
    for (int i = 0; i < password.length(); i++) {
      keySum += password.charAt(i) * 128;
    }

    //calculating adder from keysum and small key average
    int adder = (int) Math.ceil(keySum / getKeyAverage(password)) / 128;

    String encryptedString = "";
    for (int i = 0; i < unencryptedString.length(); i++) {

      int value = unencryptedString.charAt(i);
      if (i % 2 == 0) {
        value += 8 + adder;
      }
      else {
        value += -8 + adder;
      }

      // With adder 2, a } (125) at an even position becomes 135 and wraps to 40; only the upper
      // bound is wrapped here.
      if (value > 126) {
        value = 31 + (value - 126);
      }
      encryptedString += (char) value;
    }

    return encryptedString;
  }

  public String decryptText(String password, String encryptedString) {

    int keySum = 0;
    for (int i = 0; i < password.length(); i++) {
      keySum += password.charAt(i) * 128;
    }

    //calculating adder from keysum and small key average
    int adder = (int) Math.ceil(keySum / getKeyAverage(password)) / 128;

    String unencryptedRecoveredBodyFromLocal = "";
    for (int i = 0; i < encryptedString.length(); i++) {

      int value = encryptedString.charAt(i);
      if (i % 2 == 0) {
        value -= (8 + adder);
      }
      else {
        value -= (-8 + adder);
      }

      // Reverses the wrap: 40 at an even position with adder 2 drops to 30 and maps back to 126 -
      // 1 = 125.
      if (value < 32) {
        value = 126 - (31 - value);
      }
      else if (value > 126) {
        value = 31 + (value - 126);
      }
      unencryptedRecoveredBodyFromLocal += (char) value;
    }

    return unencryptedRecoveredBodyFromLocal;
  }

  /**
   * Returns (-1 + sum of char codes) / length by integer division; an empty key divides by zero,
   * the exception is caught and -1 comes back, which makes the adder 0.
   */
  private int getKeyAverage(String key) {
    int avg = -1;

    try {
      int sumOfAscii = -1;
      for (int i = 0; i < key.length(); i++) {
        sumOfAscii += key.charAt(i);
      }
      avg = sumOfAscii / key.length();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return avg;
  }
}
