/*
 * Offers static entry points to native sensor driver functions. Each method turns the context
 * wrapper into its address with getCPtr, where null becomes 0, passes the other arguments along
 * unchanged, and returns the native int status as is. bh1792_init supplies the context that the
 * other calls take. Out-parameters are opaque pointer wrappers whose addresses are handed over, so
 * native code writes results into memory the caller provides. Implementing the constants interface
 * puts those constants in scope here.
 */
package jaltator;

public class javaupm_bh1792 implements javaupm_bh1792Constants {
  public static String getVersion() {
    return javaupm_bh1792JNI.getVersion();
  }

  public static _bh1792_context bh1792_init(int bus, int addr) {
    long cPtr = javaupm_bh1792JNI.bh1792_init(bus, addr);
    // Address 0 becomes null, so callers must check the result. The wrapper is not owned, so
    // delete() on it only zeroes its address and never runs the native free.
    return (cPtr == 0) ? null : new _bh1792_context(cPtr, false);
  }

  public static void bh1792_close(_bh1792_context ctx) {
    // Does not zero the address stored in ctx, so the wrapper still holds it after this returns.
    javaupm_bh1792JNI.bh1792_close(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_check_who_am_i(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_check_who_am_i(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static boolean bh1792_is_enabled(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_is_enabled(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_soft_reset(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_soft_reset(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_get_meas_time_ms(_bh1792_context ctx, SWIGTYPE_p_float meas_time_ms) {
    // Passes only meas_time_ms's address for native code to write through, and a null wrapper
    // becomes address 0.
    return javaupm_bh1792JNI.bh1792_get_meas_time_ms(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_float.getCPtr(meas_time_ms));
  }

  public static int bh1792_set_green_leds_current(_bh1792_context ctx, short current) {
    // No Java-side check against LED_CURRENT_MAX; the short goes through unchanged.
    return javaupm_bh1792JNI.bh1792_set_green_leds_current(_bh1792_context.getCPtr(ctx), ctx, current);
  }

  public static int bh1792_get_green_leds_current(_bh1792_context ctx, SWIGTYPE_p_unsigned_char current) {
    return javaupm_bh1792JNI.bh1792_get_green_leds_current(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_char.getCPtr(current));
  }

  public static int bh1792_set_ir_led_current(_bh1792_context ctx, short current) {
    return javaupm_bh1792JNI.bh1792_set_ir_led_current(_bh1792_context.getCPtr(ctx), ctx, current);
  }

  public static int bh1792_get_ir_led_current(_bh1792_context ctx, SWIGTYPE_p_unsigned_char current) {
    return javaupm_bh1792JNI.bh1792_get_ir_led_current(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_char.getCPtr(current));
  }

  public static int bh1792_set_ir_threshold(_bh1792_context ctx, int threshold) {
    return javaupm_bh1792JNI.bh1792_set_ir_threshold(_bh1792_context.getCPtr(ctx), ctx, threshold);
  }

  public static int bh1792_get_ir_threshold(_bh1792_context ctx, SWIGTYPE_p_unsigned_short threshold) {
    return javaupm_bh1792JNI.bh1792_get_ir_threshold(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_short.getCPtr(threshold));
  }

  public static int bh1792_get_fifo_size(_bh1792_context ctx, SWIGTYPE_p_unsigned_char size) {
    return javaupm_bh1792JNI.bh1792_get_fifo_size(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_char.getCPtr(size));
  }

  public static int bh1792_disable_interrupt(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_disable_interrupt(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_clear_interrupt(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_clear_interrupt(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_start_measurement(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_start_measurement(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_stop_measurement(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_stop_measurement(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_restart_measurement(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_restart_measurement(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_get_fifo_data(_bh1792_context ctx, SWIGTYPE_p_unsigned_short data, SWIGTYPE_p_unsigned_short count) {
    // Only the addresses of data and count are passed; Java neither sizes nor inspects the buffer.
    return javaupm_bh1792JNI.bh1792_get_fifo_data(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_short.getCPtr(data), SWIGTYPE_p_unsigned_short.getCPtr(count));
  }

  public static int bh1792_discard_fifo_data(_bh1792_context ctx) {
    return javaupm_bh1792JNI.bh1792_discard_fifo_data(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_get_green_data(_bh1792_context ctx, SWIGTYPE_p_unsigned_short data, SWIGTYPE_p_unsigned_short count) {
    return javaupm_bh1792JNI.bh1792_get_green_data(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_short.getCPtr(data), SWIGTYPE_p_unsigned_short.getCPtr(count));
  }

  public static int bh1792_get_ir_data(_bh1792_context ctx, SWIGTYPE_p_unsigned_short data, SWIGTYPE_p_unsigned_short count) {
    return javaupm_bh1792JNI.bh1792_get_ir_data(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_unsigned_short.getCPtr(data), SWIGTYPE_p_unsigned_short.getCPtr(count));
  }

  /**
   * Argument order differs between modes: the sync mode takes frequency then current, and the
   * non-sync mode takes current then frequency.
   */
  public static int bh1792_enable_sync_mode(_bh1792_context ctx, int freq_hz, short current_ma) {
    return javaupm_bh1792JNI.bh1792_enable_sync_mode(_bh1792_context.getCPtr(ctx), ctx, freq_hz, current_ma);
  }

  public static int bh1792_enable_non_sync_mode(_bh1792_context ctx, short current_ma, int freq_hz) {
    return javaupm_bh1792JNI.bh1792_enable_non_sync_mode(_bh1792_context.getCPtr(ctx), ctx, current_ma, freq_hz);
  }

  public static int bh1792_enable_single_mode(_bh1792_context ctx, LED_TYPES led_type, short current_ma) {
    // led_type goes across as its int swigValue(), so a null led_type throws NullPointerException
    // before the native call.
    return javaupm_bh1792JNI.bh1792_enable_single_mode(_bh1792_context.getCPtr(ctx), ctx, led_type.swigValue(), current_ma);
  }

  public static int bh1792_install_isr(_bh1792_context ctx, SWIGTYPE_p_mraa_gpio_edge_t edge, int pin, SWIGTYPE_p_f_p_void__void fptr, SWIGTYPE_p_void arg) {
    // The edge, handler and argument are opaque native pointer wrappers, so the handler must be a
    // native function pointer; a Java lambda or object cannot be passed here.
    return javaupm_bh1792JNI.bh1792_install_isr(_bh1792_context.getCPtr(ctx), ctx, SWIGTYPE_p_mraa_gpio_edge_t.getCPtr(edge), pin, SWIGTYPE_p_f_p_void__void.getCPtr(fptr), SWIGTYPE_p_void.getCPtr(arg));
  }

  public static int bh1792_install_isr_falling_edge(_bh1792_context ctx, int pin, SWIGTYPE_p_f_p_void__void fptr, SWIGTYPE_p_void arg) {
    return javaupm_bh1792JNI.bh1792_install_isr_falling_edge(_bh1792_context.getCPtr(ctx), ctx, pin, SWIGTYPE_p_f_p_void__void.getCPtr(fptr), SWIGTYPE_p_void.getCPtr(arg));
  }

  public static void bh1792_remove_isr(_bh1792_context ctx) {
    // Returns nothing, so this call reports no status to Java.
    javaupm_bh1792JNI.bh1792_remove_isr(_bh1792_context.getCPtr(ctx), ctx);
  }

  public static int bh1792_registers_dump(_bh1792_context ctx, String title) {
    // title is passed as a Java String; the native call receives both it and the context address.
    return javaupm_bh1792JNI.bh1792_registers_dump(_bh1792_context.getCPtr(ctx), ctx, title);
  }

}
