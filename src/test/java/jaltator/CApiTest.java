/*
 * Tests the generated C-style functions directly on a raw context, without the wrapper class. Each
 * call returns 0 on success and nonzero on failure, and the test reads the context fields to check
 * what each successful call recorded. It walks one context through non-synchronized, single and
 * synchronized modes, then through start, restart, interrupt handling and stop before closing it.
 */
package jaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CApiTest {
  @Test
  public void driverCallsReturnStatusAndKeepTheContext() {
    // With no device at the address, init returns null instead of a context.
    assertNull(javaupm_bh1792.bh1792_init(0, 0x29));
    _bh1792_context ctx = javaupm_bh1792.bh1792_init(0, 0x5B);
    assertEquals(0, javaupm_bh1792.bh1792_soft_reset(ctx));
    assertEquals(0, javaupm_bh1792.bh1792_check_who_am_i(ctx));
    // Out-of-range values give a nonzero status here instead of throwing an exception.
    assertNotEquals(0, javaupm_bh1792.bh1792_set_green_leds_current(ctx, (short) 64));
    assertNotEquals(0, javaupm_bh1792.bh1792_enable_sync_mode(ctx, 512, (short) 10));

    assertEquals(0, javaupm_bh1792.bh1792_enable_non_sync_mode(ctx, (short) 12, 4));
    assertSame(OP_MODES.NON_SYNCHRONIZED, ctx.getOp_mode());
    assertEquals(12, ctx.getIr_current());
    assertEquals(4, ctx.getMeas_freq());
    // Non-synchronized mode also sets the interrupt mode to IR_THRESHOLD_JUDGE.
    assertSame(INTERRUPT_MODES.IR_THRESHOLD_JUDGE, ctx.getInterrupt_mode());
    // FIFO calls fail outside synchronized mode, even before the null output argument is used.
    assertNotEquals(0, javaupm_bh1792.bh1792_discard_fifo_data(ctx));
    assertNotEquals(0, javaupm_bh1792.bh1792_get_fifo_size(ctx, null));

    assertEquals(0, javaupm_bh1792.bh1792_enable_single_mode(ctx, LED_TYPES.IR, (short) 3));
    assertSame(OP_MODES.SINGLE_IR, ctx.getOp_mode());
    assertSame(LED_TYPES.IR, ctx.getLed_type());
    // Measurement time cannot be reported in single mode.
    assertNotEquals(0, javaupm_bh1792.bh1792_get_meas_time_ms(ctx, null));

    assertEquals(0, javaupm_bh1792.bh1792_set_ir_threshold(ctx, 1000));
    assertEquals(1000, ctx.getThreshold());
    assertEquals(0, javaupm_bh1792.bh1792_set_ir_led_current(ctx, (short) 5));
    assertEquals(0, javaupm_bh1792.bh1792_enable_sync_mode(ctx, 1024, (short) 10));
    assertEquals(10, ctx.getGreen_current());
    assertEquals(1024, ctx.getMeas_freq());
    // A failed install leaves isrEnabled false.
    assertNotEquals(0, javaupm_bh1792.bh1792_install_isr_falling_edge(ctx, 2, null, null));
    assertFalse(ctx.getIsrEnabled());

    assertEquals(0, javaupm_bh1792.bh1792_start_measurement(ctx));
    assertTrue(javaupm_bh1792.bh1792_is_enabled(ctx));
    // Starting a synchronized measurement marks the sync thread alive, and stopping clears that
    // flag and the enabled flag.
    assertTrue(ctx.getSync_thread_alive());
    assertEquals(0, javaupm_bh1792.bh1792_restart_measurement(ctx));
    assertEquals(0, javaupm_bh1792.bh1792_discard_fifo_data(ctx));
    assertEquals(0, javaupm_bh1792.bh1792_clear_interrupt(ctx));
    assertEquals(0, javaupm_bh1792.bh1792_disable_interrupt(ctx));
    assertEquals(0, javaupm_bh1792.bh1792_registers_dump(ctx, "BH1792 registers"));
    assertEquals(0, javaupm_bh1792.bh1792_stop_measurement(ctx));
    assertFalse(ctx.getSync_thread_alive() || javaupm_bh1792.bh1792_is_enabled(ctx));
    javaupm_bh1792.bh1792_remove_isr(ctx);
    javaupm_bh1792.bh1792_close(ctx);
  }
}
