/*
 * Opaque holder of an mraa_i2c_context pointer address. The no-argument constructor sets it to 0,
 * and getCPtr maps null to 0.
 */
package jaltator;

public class SWIGTYPE_p_mraa_i2c_context {
  private transient long swigCPtr;

  protected SWIGTYPE_p_mraa_i2c_context(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_mraa_i2c_context() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_mraa_i2c_context obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
