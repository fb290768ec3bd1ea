/*
 * Wraps a native BH1792 object that is held as a long address. Each public constructor gets that
 * address from a javaupm_bh1792JNI factory call and owns it. Every instance method forwards the
 * address, plus this object, to the matching javaupm_bh1792JNI call. delete frees the native
 * object at most once, and finalize calls delete so that a collected wrapper also releases it.
 * Vector results come back as new intVector or intVector2D objects built around the returned
 * address.
 */
package jaltator;

public class BH1792 {
  /**
   * Native address of the wrapped object. It becomes 0 once delete has run, and every forwarding
   * method passes it on unchanged.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native object. It is cleared before the native
   * delete call, so a repeated delete cannot free the object twice.
   */
  protected transient boolean swigCMemOwn;
  
  protected BH1792(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null wrapper, so a null argument reaches native code as a null pointer.
   */
  protected static long getCPtr(BH1792 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent delete calls, or delete racing finalize, free the native
   * object at most once. A wrapper built with cMemoryOwn false only drops its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_bh1792JNI.delete_BH1792(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each overload calls its own native factory. The shorter forms leave the omitted address, or
   * bus and address, to that factory.
   */
  public BH1792(int bus, int address) {
    this(javaupm_bh1792JNI.new_BH1792__SWIG_0(bus, address), true);
  }

  public BH1792(int bus) {
    this(javaupm_bh1792JNI.new_BH1792__SWIG_1(bus), true);
  }

  public BH1792() {
    this(javaupm_bh1792JNI.new_BH1792__SWIG_2(), true);
  }

  public void CheckWhoAmI() {
    javaupm_bh1792JNI.BH1792_CheckWhoAmI(swigCPtr, this);
  }

  public boolean IsEnabled() {
    return javaupm_bh1792JNI.BH1792_IsEnabled(swigCPtr, this);
  }

  public void SoftReset() {
    javaupm_bh1792JNI.BH1792_SoftReset(swigCPtr, this);
  }

  public float GetMeasurementTimeMS() {
    return javaupm_bh1792JNI.BH1792_GetMeasurementTimeMS(swigCPtr, this);
  }

  public void SetGreenLedsCurrent(int curr) {
    javaupm_bh1792JNI.BH1792_SetGreenLedsCurrent(swigCPtr, this, curr);
  }

  public int GetGreenLedsCurrent() {
    return javaupm_bh1792JNI.BH1792_GetGreenLedsCurrent(swigCPtr, this);
  }

  public void SetIrLedCurrent(int curr) {
    javaupm_bh1792JNI.BH1792_SetIrLedCurrent(swigCPtr, this, curr);
  }

  public int GetIrLedCurrent() {
    return javaupm_bh1792JNI.BH1792_GetIrLedCurrent(swigCPtr, this);
  }

  public void SetIrThreshold(int threshold) {
    javaupm_bh1792JNI.BH1792_SetIrThreshold(swigCPtr, this, threshold);
  }

  public int GetIrThreshold() {
    return javaupm_bh1792JNI.BH1792_GetIrThreshold(swigCPtr, this);
  }

  public int GetFifoSize() {
    return javaupm_bh1792JNI.BH1792_GetFifoSize(swigCPtr, this);
  }

  public void DisableInterrupt() {
    javaupm_bh1792JNI.BH1792_DisableInterrupt(swigCPtr, this);
  }

  public void ClearInterrupt() {
    javaupm_bh1792JNI.BH1792_ClearInterrupt(swigCPtr, this);
  }

  public void StartMeasurement() {
    javaupm_bh1792JNI.BH1792_StartMeasurement(swigCPtr, this);
  }

  public void StopMeasurement() {
    javaupm_bh1792JNI.BH1792_StopMeasurement(swigCPtr, this);
  }

  public void RestartMeasurement() {
    javaupm_bh1792JNI.BH1792_RestartMeasurement(swigCPtr, this);
  }

  /**
   * The returned address is wrapped with true as the second argument, the same position at which
   * this class's constructors take their ownership flag.
   */
  public intVector2D GetFifoData() {
    return new intVector2D(javaupm_bh1792JNI.BH1792_GetFifoData(swigCPtr, this), true);
  }

  public void DiscardFifoData() {
    javaupm_bh1792JNI.BH1792_DiscardFifoData(swigCPtr, this);
  }

  public intVector GetGreenData() {
    return new intVector(javaupm_bh1792JNI.BH1792_GetGreenData(swigCPtr, this), true);
  }

  public intVector GetIrData() {
    return new intVector(javaupm_bh1792JNI.BH1792_GetIrData(swigCPtr, this), true);
  }

  public void EnableSyncMode(int measFreq, int greenCurrent) {
    javaupm_bh1792JNI.BH1792_EnableSyncMode(swigCPtr, this, measFreq, greenCurrent);
  }

  public void EnableNonSyncMode(int measFreq, int irCurrent) {
    javaupm_bh1792JNI.BH1792_EnableNonSyncMode(swigCPtr, this, measFreq, irCurrent);
  }

  /**
   * Only the constant's swigValue crosses to native code, so a null ledType throws
   * NullPointerException before any native call.
   */
  public void EnableSingleMode(LED_TYPES ledType, int ledCurrent) {
    javaupm_bh1792JNI.BH1792_EnableSingleMode(swigCPtr, this, ledType.swigValue(), ledCurrent);
  }

  /**
   * A null edge, isr or arg reaches native code as pointer 0.
   */
  public void InstallISR(SWIGTYPE_p_mraa_gpio_edge_t edge, int pin, SWIGTYPE_p_f_p_void__void isr, SWIGTYPE_p_void arg) {
    javaupm_bh1792JNI.BH1792_InstallISR__SWIG_0(swigCPtr, this, SWIGTYPE_p_mraa_gpio_edge_t.getCPtr(edge), pin, SWIGTYPE_p_f_p_void__void.getCPtr(isr), SWIGTYPE_p_void.getCPtr(arg));
  }

  /**
   * Same as the four-argument form but without an edge argument, so the edge choice is left to the
   * native overload.
   */
  public void InstallISR(int pin, SWIGTYPE_p_f_p_void__void isr, SWIGTYPE_p_void arg) {
    javaupm_bh1792JNI.BH1792_InstallISR__SWIG_1(swigCPtr, this, pin, SWIGTYPE_p_f_p_void__void.getCPtr(isr), SWIGTYPE_p_void.getCPtr(arg));
  }

  public void RemoveISR() {
    javaupm_bh1792JNI.BH1792_RemoveISR(swigCPtr, this);
  }

  public String RegistersDump() {
    return javaupm_bh1792JNI.BH1792_RegistersDump(swigCPtr, this);
  }

  /**
   * Hands the Runnable itself to native code instead of a function pointer and argument pair, so
   * no SWIGTYPE holders are needed.
   */
  public void InstallISR(int pin, Runnable runnable) {
    javaupm_bh1792JNI.BH1792_InstallISR__SWIG_2(swigCPtr, this, pin, runnable);
  }

}
