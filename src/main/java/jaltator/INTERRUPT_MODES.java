/*
 * Maps the three interrupt modes to integer values read from native getters during class
 * initialization. swigToEnum maps an integer back to its constant.
 */
package jaltator;

public final class INTERRUPT_MODES {
  public final static INTERRUPT_MODES WATER_MARK = new INTERRUPT_MODES("WATER_MARK", javaupm_bh1792JNI.WATER_MARK_get());
  public final static INTERRUPT_MODES IR_THRESHOLD_JUDGE = new INTERRUPT_MODES("IR_THRESHOLD_JUDGE", javaupm_bh1792JNI.IR_THRESHOLD_JUDGE_get());
  public final static INTERRUPT_MODES ON_COMPLETE = new INTERRUPT_MODES("ON_COMPLETE", javaupm_bh1792JNI.ON_COMPLETE_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, then scans all constants, and throws
   * IllegalArgumentException if none matches. Because the values come from native code, the fast
   * path only hits when a value equals its position in swigValues.
   */
  public static INTERRUPT_MODES swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + INTERRUPT_MODES.class + " with value " + swigValue);
  }

  private INTERRUPT_MODES(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private INTERRUPT_MODES(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private INTERRUPT_MODES(String swigName, INTERRUPT_MODES swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so that the array holds them rather than nulls.
   */
  private static INTERRUPT_MODES[] swigValues = { WATER_MARK, IR_THRESHOLD_JUDGE, ON_COMPLETE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
