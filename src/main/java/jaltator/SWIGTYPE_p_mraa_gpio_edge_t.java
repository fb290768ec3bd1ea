/*
 * Holds the edge pointer that the four-argument InstallISR converts through getCPtr, which gives 0
 * for a null holder.
 */
package jaltator;

public class SWIGTYPE_p_mraa_gpio_edge_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_mraa_gpio_edge_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_mraa_gpio_edge_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_mraa_gpio_edge_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
