/*
 * Returns the device brand, read from Build.BRAND when the object is built, as a string value to a
 * call that passes no arguments.
 */
package app.util;

import android.os.Build;

import util.Assert;

public final class BuildBrandFunction implements Evaluable {
  public final String brand = Build.BRAND;

  @Override
  public final Value evaluate(Scope scope, Value... params) {
    Assert.check(params != null);
    Assert.check(params.length == 0);
    return new StringValue(brand);
  }
}
