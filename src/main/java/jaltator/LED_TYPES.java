/*
 * Two LED choices numbered by declaration order through swigNext, so GREEN is 0 and IR is 1.
 * EnableSingleMode sends these numbers to native code.
 */
package jaltator;

public final class LED_TYPES {
  public final static LED_TYPES GREEN = new LED_TYPES("GREEN");
  public final static LED_TYPES IR = new LED_TYPES("IR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, swigToEnum(1) passes the range check and finds IR at index 1 directly, while
   * swigToEnum(2) fails both lookups and throws.
   */
  public static LED_TYPES swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LED_TYPES.class + " with value " + swigValue);
  }

  private LED_TYPES(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LED_TYPES(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LED_TYPES(String swigName, LED_TYPES swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static LED_TYPES[] swigValues = { GREEN, IR };
  /**
   * This initializer runs after the constants are built, so resetting swigNext to 0 leaves their
   * values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
