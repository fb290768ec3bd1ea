/*
 * Seven measurement-mode constants whose integer values are fetched from native getters during
 * class initialization. swigToEnum turns a native integer back into the matching constant.
 */
package jaltator;

public final class MEAS_MODES {
  public final static MEAS_MODES MSR_64Hz = new MEAS_MODES("MSR_64Hz", javaupm_bh1792JNI.MSR_64Hz_get());
  public final static MEAS_MODES MSR_32Hz = new MEAS_MODES("MSR_32Hz", javaupm_bh1792JNI.MSR_32Hz_get());
  public final static MEAS_MODES MSR_128Hz = new MEAS_MODES("MSR_128Hz", javaupm_bh1792JNI.MSR_128Hz_get());
  public final static MEAS_MODES MSR_256Hz = new MEAS_MODES("MSR_256Hz", javaupm_bh1792JNI.MSR_256Hz_get());
  public final static MEAS_MODES MSR_1024Hz = new MEAS_MODES("MSR_1024Hz", javaupm_bh1792JNI.MSR_1024Hz_get());
  public final static MEAS_MODES MSR_NON_SYNC = new MEAS_MODES("MSR_NON_SYNC", javaupm_bh1792JNI.MSR_NON_SYNC_get());
  public final static MEAS_MODES MSR_SINGLE = new MEAS_MODES("MSR_SINGLE", javaupm_bh1792JNI.MSR_SINGLE_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index shortcut applies only where a constant's value equals its position in swigValues,
   * which the native values need not satisfy. Otherwise the loop scans in declaration order and
   * returns the first constant with that value, so two constants sharing a value would resolve to
   * the earlier one. Unknown values throw IllegalArgumentException.
   */
  public static MEAS_MODES swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MEAS_MODES.class + " with value " + swigValue);
  }

  private MEAS_MODES(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant here uses this constructor. It sets swigNext past the given value for any later
   * constant built by name only.
   */
  private MEAS_MODES(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MEAS_MODES(String swigName, MEAS_MODES swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MEAS_MODES[] swigValues = { MSR_64Hz, MSR_32Hz, MSR_128Hz, MSR_256Hz, MSR_1024Hz, MSR_NON_SYNC, MSR_SINGLE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
