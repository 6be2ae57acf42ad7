/*
 * Implements two script functions, chosen by mode. Mode 0 picks one of two candidate lists by a
 * boolean condition and resolves that list in the scope. Any other mode percent-encodes text.
 * encode walks the string one code point at a time, copies characters found in the unreserved set,
 * and writes every other character as uppercase %XX UTF-8 bytes. A high surrogate with no low
 * surrogate after it makes encode throw, and invoke turns that into undefined.
 */
package app.util;

import util.Assert;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

public final class UrlEncodeFunction extends ExtFunction {
  public final int mode;

  public UrlEncodeFunction(int mode) {
    this.mode = mode;
  }

  /**
   * Characters listed in unreserved are copied unchanged; any other character becomes its UTF-8
   * bytes, so "é" becomes %C3%A9 and a space becomes %20.
   */
  public static String encode(String string, String unreserved)
      throws UnsupportedEncodingException {

    StringBuilder encoded = new StringBuilder();
    Charset utf = Charset.forName("UTF-8");

    int i = 0;
    while (i < string.length()) {
      char charAt = string.charAt(i);

      if (unreserved.indexOf(charAt) != -1) {
        encoded.append(charAt);
        i++;
        continue;
      }

      int charCount = 1;

      // A high surrogate must be followed by a low surrogate, and the pair is encoded as one
      // four-byte sequence; for example, U+1F600 gives %F0%9F%98%80.
      if (Character.isHighSurrogate(charAt)) {
        if (i + 1 >= string.length()) {
          throw new UnsupportedEncodingException();
        } else if (Character.isLowSurrogate(string.charAt(i + 1))) {
          charCount = 2;
        } else {
          throw new UnsupportedEncodingException();
        }
      }

      byte[] bytes = string.substring(i, (charCount + i)).getBytes(utf);

      for (int j = 0; j < bytes.length; j++) {
        encoded.append("%");
        // The shift and mask take the high nibble, then the low nibble; & 0xF drops the sign
        // extension of negative bytes, so byte 0xC3 gives C, then 3.
        encoded.append(Character.toUpperCase(Character.forDigit((bytes[j] >> 4) & 0xF, 16)));
        encoded.append(Character.toUpperCase(Character.forDigit((bytes[j] & 0xF), 16)));
      }
      i += charCount;
    }

    String normalizedString = encoded.toString();
    normalizedString = normalizedString.replaceAll(" ", "%20");

    return normalizedString;
  }

  @Override
  public final Value invoke(Scope scope, Value... params) {
    switch (mode) {
      case 0: {
        boolean invalidMode = false;

        int preferIndex;
        // Two arguments give a condition and a list used when it is true; a third argument adds a
        // list used when it is false.
        switch (params.length) {
          case 2: {
            preferIndex = 2;
            break;
          }
          case 3: {
            preferIndex = 3;
            break;
          }
          default: {
            invalidMode = true;
            preferIndex = params.length;
            break;
          }
        }

        Assert.check(!invalidMode);
        Assert.check(params[1] instanceof ArrayValue);
        if (preferIndex == 3) {
          Assert.check(params[2] instanceof ArrayValue);
        }

        ArrayList<Value> candidates = new ArrayList<>();
        // When the condition is false and there is no third list, the empty list is resolved.
        if (Conversions.toBoolean(params[0])) {
          candidates = ((ArrayValue) params[1]).items;
        } else if (preferIndex > 2) {
          candidates = ((ArrayValue) params[2]).items;
        }

        Value result = Interop.resolve(scope, candidates);
        // A result that fails the validity check is returned as undefined.
        if (!Interop.isValid(result)) {
          result = UndefinedValue.UNDEFINED;
        }
        return result;
      }
      default: {
        // With no arguments, the text of undefined is encoded; a null first element throws
        // NullPointerException.
        Value value = (params.length > 0 ? Objects.requireNonNull(params[0], "null reference") : UndefinedValue.UNDEFINED);
        String target = Conversions.toText(value);
        // The unreserved set keeps URI delimiters such as / ? & = #, so a whole URL keeps its
        // structure, as with JavaScript encodeURI.
        try {
          return new StringValue(
              UrlEncodeFunction.encode(
                  target,
                  "#;/?:@&=+$,abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_.!~*'()0123456789"
              )
          );
        } catch (UnsupportedEncodingException unused) {
          // Reached when the text holds a high surrogate with no low surrogate after it.
          return UndefinedValue.UNDEFINED;
        }
      }
    }
  }
}
