/*
 * Checks the generated Java bindings without a sensor attached: library version, enum and constant
 * values, the intVector and intVector2D lists backed by native storage, and the context struct's
 * field accessors. The enum tests show that swigToEnum looks values up by their native number, not
 * by declaration position. The vector tests trace edits step by step and compare the results with
 * plain Java lists.
 */
package jaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class NativeTypesTest {
  @Test
  public void loadsTheLibraryAndGivesItsVersion() {
    // The version must be three dot-separated numbers.
    assertTrue(javaupm_bh1792.getVersion().matches("\\d+\\.\\d+\\.\\d+"));
  }

  @Test
  public void enumsAndConstantsMatchTheNativeValues() {
    // Native numbers do not follow declaration order; MSR_32Hz is 0 while MSR_64Hz is 2.
    assertEquals(2, MEAS_MODES.MSR_64Hz.swigValue());
    assertEquals(0, MEAS_MODES.MSR_32Hz.swigValue());
    assertEquals(5, MEAS_MODES.MSR_1024Hz.swigValue());
    assertEquals(7, MEAS_MODES.MSR_SINGLE.swigValue());
    assertEquals(1, INTERRUPT_MODES.WATER_MARK.swigValue());
    assertEquals(3, INTERRUPT_MODES.ON_COMPLETE.swigValue());
    assertEquals(1, LED_TYPES.IR.swigValue());
    assertEquals(3, OP_MODES.SINGLE_IR.swigValue());
    assertEquals(1000000, javaupm_bh1792Constants.ONE_SEC_IN_MIRCO_SEC);
    assertEquals(32, javaupm_bh1792Constants.FIFO_WATERMARK);
    assertEquals(63, javaupm_bh1792Constants.LED_CURRENT_MAX);
  }

  @Test
  public void swigToEnumFindsValuesOutOfArrayOrderAndRejectsUnknownOnes() {
    assertSame(MEAS_MODES.MSR_64Hz, MEAS_MODES.swigToEnum(2));
    assertSame(MEAS_MODES.MSR_SINGLE, MEAS_MODES.swigToEnum(7));
    assertSame(INTERRUPT_MODES.WATER_MARK, INTERRUPT_MODES.swigToEnum(1));
    assertSame(OP_MODES.SINGLE_GREEN, OP_MODES.swigToEnum(2));
    // A number with no matching constant throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> MEAS_MODES.swigToEnum(4));
    assertThrows(IllegalArgumentException.class, () -> LED_TYPES.swigToEnum(2));
  }

  @Test
  public void intVectorEditsNativeStorage() {
    intVector v = new intVector(new int[] {1, 2, 3});
    // Trace: [1,2,3] becomes [1,2,3,4], then [0,1,2,3,4]; set(2,9) returns the old 2, remove(0)
    // returns 0, leaving [1,9,3,4].
    v.add(4);
    v.add(0, 0);
    assertEquals(Integer.valueOf(2), v.set(2, 9));
    assertEquals(Integer.valueOf(0), v.remove(0));
    // Clearing the view of indexes 1 and 2 removes 9 and 3 from the backing vector, so it becomes
    // [1,4].
    v.subList(1, 3).clear();
    assertEquals(Arrays.asList(1, 4), v);
    v.reserve(100);
    assertTrue(v.capacity() >= 100);
    assertEquals(Arrays.asList(1, 4), new intVector(v));
    v.clear();
    assertTrue(v.isEmpty());
    // A count alone fills the vector with zeros, and a count with a value repeats that value.
    assertEquals(Arrays.asList(0, 0, 0), new intVector(3));
    assertEquals(Arrays.asList(7, 7), new intVector(2, 7));
    assertEquals(Arrays.asList(5, 6), new intVector(Arrays.asList(5, 6)));
  }

  @Test
  public void intVectorRejectsBadIndexesAndCounts() {
    intVector v = new intVector(2, 1);
    // v has size 2, so index 2 is out of range for get, and inserting at 3 is out of range for
    // add.
    assertThrows(IndexOutOfBoundsException.class, () -> v.get(2));
    assertThrows(IndexOutOfBoundsException.class, () -> v.add(3, 1));
    assertThrows(RuntimeException.class, () -> new intVector(-1));
  }

  @Test
  public void intVector2DHoldsRowsByValue() {
    intVector row = new intVector(new int[] {1, 2});
    // Rows are copied in: rows holds two [1,2] rows, and row itself is unchanged by the later edit
    // through rows.get(1).
    intVector2D rows = new intVector2D(2, row);
    rows.add(new intVector(1, 5));
    rows.add(0, new intVector(0));
    // get returns a row that writes through to rows, so rows[1] becomes [8,2].
    rows.get(1).set(0, 8);
    assertEquals(Arrays.asList(8, 2), rows.get(1));
    assertEquals(Arrays.asList(1, 2), row);
    intVector2D copy = new intVector2D(rows);
    // set returns the replaced row, and copy still holds [1,2] at index 2, so the copy constructor
    // made a separate copy.
    assertEquals(Arrays.asList(1, 2), rows.set(2, new intVector(1, 3)));
    assertEquals(Arrays.asList(1, 2), copy.get(2));
    // rows was [[],[8,2],[3],[5]], so remove(3) returns [5] and leaves 3 rows.
    assertEquals(Arrays.asList(5), rows.remove(3));
    assertEquals(3, rows.size());
    assertEquals(4, new intVector2D(new intVector[] {row, row, row, row}).size());
    assertEquals(Arrays.asList(), new intVector2D(2).get(1));
    rows.clear();
    assertTrue(rows.isEmpty());
    assertFalse(copy.isEmpty());
  }

  @Test
  public void contextStructFieldsLiveInNativeMemory() {
    // The accessors store values as given: green_current accepts 200 without the driver's 0..63
    // check.
    _bh1792_context ctx = new _bh1792_context();
    ctx.setEnabled(true);
    ctx.setIsrEnabled(true);
    ctx.setSync_thread_alive(true);
    ctx.setOp_mode(OP_MODES.SINGLE_IR);
    ctx.setLed_type(LED_TYPES.IR);
    ctx.setInterrupt_mode(INTERRUPT_MODES.IR_THRESHOLD_JUDGE);
    ctx.setMeas_freq(1024);
    ctx.setGreen_current((short) 200);
    ctx.setIr_current((short) 63);
    ctx.setThreshold(65535);
    ctx.setI2c(ctx.getI2c());
    ctx.setInterrupt(ctx.getInterrupt());
    ctx.setSync_thread(ctx.getSync_thread());
    assertTrue(ctx.getEnabled() && ctx.getIsrEnabled() && ctx.getSync_thread_alive());
    assertSame(OP_MODES.SINGLE_IR, ctx.getOp_mode());
    assertSame(LED_TYPES.IR, ctx.getLed_type());
    assertSame(INTERRUPT_MODES.IR_THRESHOLD_JUDGE, ctx.getInterrupt_mode());
    assertEquals(1024, ctx.getMeas_freq());
    assertEquals(200, ctx.getGreen_current());
    assertEquals(63, ctx.getIr_current());
    assertEquals(65535, ctx.getThreshold());
    // Deleting twice does not throw.
    ctx.delete();
    ctx.delete();
  }
}
