/*
 * Four operating modes numbered in declaration order by the name-only constructor, SYNCHRONIZED 0
 * through SINGLE_IR 3. swigToEnum maps a number back to its constant.
 */
package jaltator;

public final class OP_MODES {
  public final static OP_MODES SYNCHRONIZED = new OP_MODES("SYNCHRONIZED");
  public final static OP_MODES NON_SYNCHRONIZED = new OP_MODES("NON_SYNCHRONIZED");
  public final static OP_MODES SINGLE_GREEN = new OP_MODES("SINGLE_GREEN");
  public final static OP_MODES SINGLE_IR = new OP_MODES("SINGLE_IR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because these values equal their array positions, any value from 0 to 3 returns through the
   * index check. Negative or larger values fall through the loop to the exception.
   */
  public static OP_MODES swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + OP_MODES.class + " with value " + swigValue);
  }

  private OP_MODES(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private OP_MODES(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same number as swigEnum and continues numbering after it.
   */
  private OP_MODES(String swigName, OP_MODES swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static OP_MODES[] swigValues = { SYNCHRONIZED, NON_SYNCHRONIZED, SINGLE_GREEN, SINGLE_IR };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
