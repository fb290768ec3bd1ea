/*
 * Holds a Java handle to one native sensor-state structure: a raw native address plus a flag
 * saying whether this wrapper must free it. Each get/set pair reads or writes one field of that
 * structure through a static native call that receives both the address and this, which keeps the
 * Java object reachable for the length of the call. The public no-argument constructor allocates a
 * new structure and owns it, while the protected constructor wraps an existing address, owned or
 * not. delete() frees the structure only when it is owned and always zeroes the address, so later
 * accessor calls pass address 0 to native code.
 */
package jaltator;

public class _bh1792_context {
  /**
   * Native address of the wrapped structure; delete() sets it to 0. Being transient, it is not
   * carried by Java serialization.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native structure. delete() clears it
   * before the native free, so that free can happen at most once.
   */
  protected transient boolean swigCMemOwn;

  protected _bh1792_context(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives native calls the raw address, mapping a null wrapper to address 0 instead of throwing.
   */
  protected static long getCPtr(_bh1792_context obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection reach delete(), so an owned structure that was never deleted
   * explicitly is still freed once the wrapper is collected.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both see a nonzero owned address and
   * free it twice. For example, an owned wrapper deleted twice frees and zeroes on the first call,
   * and on the second call it finds 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_bh1792JNI.delete__bh1792_context(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops pointing at memory it never freed.
      swigCPtr = 0;
    }
  }

  public void setI2c(SWIGTYPE_p_mraa_i2c_context value) {
    javaupm_bh1792JNI._bh1792_context_i2c_set(swigCPtr, this, SWIGTYPE_p_mraa_i2c_context.getCPtr(value));
  }

  public SWIGTYPE_p_mraa_i2c_context getI2c() {
    // Each call builds a new pointer wrapper around the address currently stored in the field, so
    // two calls give two distinct Java objects for the same address.
    return new SWIGTYPE_p_mraa_i2c_context(javaupm_bh1792JNI._bh1792_context_i2c_get(swigCPtr, this), true);
  }

  public void setInterrupt(SWIGTYPE_p_mraa_gpio_context value) {
    javaupm_bh1792JNI._bh1792_context_interrupt_set(swigCPtr, this, SWIGTYPE_p_mraa_gpio_context.getCPtr(value));
  }

  public SWIGTYPE_p_mraa_gpio_context getInterrupt() {
    return new SWIGTYPE_p_mraa_gpio_context(javaupm_bh1792JNI._bh1792_context_interrupt_get(swigCPtr, this), true);
  }

  public void setEnabled(boolean value) {
    javaupm_bh1792JNI._bh1792_context_enabled_set(swigCPtr, this, value);
  }

  public boolean getEnabled() {
    return javaupm_bh1792JNI._bh1792_context_enabled_get(swigCPtr, this);
  }

  public void setIsrEnabled(boolean value) {
    javaupm_bh1792JNI._bh1792_context_isrEnabled_set(swigCPtr, this, value);
  }

  public boolean getIsrEnabled() {
    return javaupm_bh1792JNI._bh1792_context_isrEnabled_get(swigCPtr, this);
  }

  /**
   * The enum crosses to native code as its int value from swigValue(), and getOp_mode maps it back
   * with swigToEnum. A null value throws NullPointerException before the native call.
   */
  public void setOp_mode(OP_MODES value) {
    javaupm_bh1792JNI._bh1792_context_op_mode_set(swigCPtr, this, value.swigValue());
  }

  public OP_MODES getOp_mode() {
    return OP_MODES.swigToEnum(javaupm_bh1792JNI._bh1792_context_op_mode_get(swigCPtr, this));
  }

  public void setSync_thread(SWIGTYPE_p_pthread_t value) {
    javaupm_bh1792JNI._bh1792_context_sync_thread_set(swigCPtr, this, SWIGTYPE_p_pthread_t.getCPtr(value));
  }

  public SWIGTYPE_p_pthread_t getSync_thread() {
    return new SWIGTYPE_p_pthread_t(javaupm_bh1792JNI._bh1792_context_sync_thread_get(swigCPtr, this), true);
  }

  public void setSync_thread_alive(boolean value) {
    javaupm_bh1792JNI._bh1792_context_sync_thread_alive_set(swigCPtr, this, value);
  }

  public boolean getSync_thread_alive() {
    return javaupm_bh1792JNI._bh1792_context_sync_thread_alive_get(swigCPtr, this);
  }

  public void setLed_type(LED_TYPES value) {
    javaupm_bh1792JNI._bh1792_context_led_type_set(swigCPtr, this, value.swigValue());
  }

  public LED_TYPES getLed_type() {
    return LED_TYPES.swigToEnum(javaupm_bh1792JNI._bh1792_context_led_type_get(swigCPtr, this));
  }

  public void setInterrupt_mode(INTERRUPT_MODES value) {
    javaupm_bh1792JNI._bh1792_context_interrupt_mode_set(swigCPtr, this, value.swigValue());
  }

  public INTERRUPT_MODES getInterrupt_mode() {
    return INTERRUPT_MODES.swigToEnum(javaupm_bh1792JNI._bh1792_context_interrupt_mode_get(swigCPtr, this));
  }

  public void setMeas_freq(int value) {
    javaupm_bh1792JNI._bh1792_context_meas_freq_set(swigCPtr, this, value);
  }

  public int getMeas_freq() {
    return javaupm_bh1792JNI._bh1792_context_meas_freq_get(swigCPtr, this);
  }

  /**
   * No range check happens here: the short goes unchanged to the native field, as do the other
   * numeric setters.
   */
  public void setGreen_current(short value) {
    javaupm_bh1792JNI._bh1792_context_green_current_set(swigCPtr, this, value);
  }

  public short getGreen_current() {
    return javaupm_bh1792JNI._bh1792_context_green_current_get(swigCPtr, this);
  }

  public void setIr_current(short value) {
    javaupm_bh1792JNI._bh1792_context_ir_current_set(swigCPtr, this, value);
  }

  public short getIr_current() {
    return javaupm_bh1792JNI._bh1792_context_ir_current_get(swigCPtr, this);
  }

  public void setThreshold(int value) {
    javaupm_bh1792JNI._bh1792_context_threshold_set(swigCPtr, this, value);
  }

  public int getThreshold() {
    return javaupm_bh1792JNI._bh1792_context_threshold_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native structure and owns it, so delete() or finalization frees it.
   */
  public _bh1792_context() {
    this(javaupm_bh1792JNI.new__bh1792_context(), true);
  }

}
