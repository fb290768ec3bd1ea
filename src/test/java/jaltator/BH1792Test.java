/*
 * JUnit tests that drive the BH1792 wrapper against a live sensor, checking the driver through its
 * public calls. Each test opens a fresh sensor and soft-resets it before running, and deletes it
 * afterwards. The tests cover opening and rejecting devices, range checks on LED currents and
 * frequencies, measurement time per mode, FIFO reads in synchronized mode, single-shot readings,
 * interrupt callbacks and the register dump. Together they fix the call order the driver expects:
 * pick a mode, start measuring, read, then stop.
 */
package jaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BH1792Test {
  private BH1792 sensor;

  @Before
  public void open() {
    sensor = new BH1792();
    // Resetting here keeps each test's state separate; checksIdentityAndResets shows a reset
    // clears the enabled flag and sets the green current back to 0.
    sensor.SoftReset();
  }

  @After
  public void close() {
    // Calling delete twice on one object does not throw, as the opening test shows.
    sensor.delete();
  }

  @Test
  public void opensOnTheDefaultAddressAndRejectsAnAbsentDevice() {
    new BH1792(1).delete();
    BH1792 explicit = new BH1792(0, 0x5B);
    explicit.delete();
    explicit.delete();
    // Opening at an address with no device, or on a negative bus, fails in the constructor rather
    // than on a later call.
    assertThrows(RuntimeException.class, () -> new BH1792(0, 0x5C));
    assertThrows(RuntimeException.class, () -> new BH1792(-1, 0x5B));
  }

  @Test
  public void checksIdentityAndResets() {
    sensor.CheckWhoAmI();
    sensor.EnableSyncMode(32, 10);
    // Choosing a mode only configures the sensor; IsEnabled becomes true only after
    // StartMeasurement.
    assertFalse(sensor.IsEnabled());
    sensor.StartMeasurement();
    assertTrue(sensor.IsEnabled());
    sensor.SoftReset();
    assertFalse(sensor.IsEnabled());
    assertEquals(0, sensor.GetGreenLedsCurrent());
  }

  @Test
  public void setsLedCurrentsAndThresholdWithinRange() {
    sensor.SetGreenLedsCurrent(63);
    sensor.SetIrLedCurrent(7);
    sensor.SetIrThreshold(0xABCD);
    assertEquals(63, sensor.GetGreenLedsCurrent());
    assertEquals(7, sensor.GetIrLedCurrent());
    assertEquals(0xABCD, sensor.GetIrThreshold());
    assertThrows(RuntimeException.class, () -> sensor.SetGreenLedsCurrent(64));
    assertThrows(RuntimeException.class, () -> sensor.SetIrLedCurrent(-1));
    assertThrows(RuntimeException.class, () -> sensor.EnableSyncMode(32, 64));
    assertEquals(63, sensor.GetGreenLedsCurrent());
  }

  @Test
  public void measurementTimeFollowsTheMode() {
    sensor.EnableSyncMode(256, 10);
    // In synchronized mode the period is 1000 ms divided by the frequency, so 256 Hz gives about
    // 3.906 ms; non-synchronized 4 Hz gives 250 ms.
    assertEquals(1000f / 256, sensor.GetMeasurementTimeMS(), 1e-6);
    sensor.EnableNonSyncMode(4, 10);
    assertEquals(250f, sensor.GetMeasurementTimeMS(), 1e-6);
    sensor.EnableSingleMode(LED_TYPES.GREEN, 10);
    // Single mode has no repeating period, so asking for one throws; 100 Hz is not an accepted
    // frequency.
    assertThrows(RuntimeException.class, () -> sensor.GetMeasurementTimeMS());
    assertThrows(RuntimeException.class, () -> sensor.EnableSyncMode(100, 10));
  }

  @Test
  public void synchronizedModeFillsTheFifoWithReadingsThatFollowTheCurrent() {
    sensor.EnableSyncMode(64, 5);
    sensor.StartMeasurement();
    // One read returns 32 rows and leaves the rest: 35 - 32 = 3.
    assertEquals(35, sensor.GetFifoSize());
    intVector2D low = sensor.GetFifoData();
    assertEquals(32, low.size());
    assertEquals(3, sensor.GetFifoSize());
    sensor.DiscardFifoData();
    assertEquals(0, sensor.GetFifoSize());
    sensor.StopMeasurement();
    sensor.EnableSyncMode(64, 20);
    sensor.RestartMeasurement();
    intVector2D high = sensor.GetFifoData();
    for (int i = 0; i < low.size(); i++) {
      // Column 1 is the LED-on value and column 0 the LED-off value, so LED-on must be higher, and
      // higher again at current 20 than at 5.
      assertTrue(low.get(i).get(1) > low.get(i).get(0));
      assertTrue(high.get(i).get(1) > low.get(i).get(1));
    }
  }

  @Test
  public void singleModeMeasuresTheChosenLedOnce() {
    sensor.EnableSingleMode(LED_TYPES.IR, 10);
    sensor.StartMeasurement();
    intVector ir = sensor.GetIrData();
    // At IR current 10 the on-off difference must reach at least 10 * 100 = 1000, and the green
    // reading stays 0 because only IR was measured.
    assertTrue(ir.get(1) - ir.get(0) >= 10 * 100);
    assertEquals(0, (int) sensor.GetGreenData().get(1));
    sensor.EnableSingleMode(LED_TYPES.GREEN, 1);
    sensor.StartMeasurement();
    intVector green = sensor.GetGreenData();
    assertTrue(green.get(1) > green.get(0) && green.get(1) < ir.get(1));
  }

  @Test
  public void fifoCallsNeedSynchronizedMode() {
    sensor.EnableNonSyncMode(4, 10);
    // FIFO calls throw in both non-synchronized and single mode.
    assertThrows(RuntimeException.class, () -> sensor.GetFifoSize());
    assertThrows(RuntimeException.class, () -> sensor.GetFifoData());
    sensor.EnableSingleMode(LED_TYPES.GREEN, 10);
    assertThrows(RuntimeException.class, () -> sensor.DiscardFifoData());
  }

  @Test
  public void runnableRunsOnEachWatermarkOnceTheInterruptIsCleared() throws InterruptedException {
    Semaphore interrupts = new Semaphore(0);
    sensor.InstallISR(3, interrupts::release);
    sensor.EnableSyncMode(32, 10);
    sensor.StartMeasurement();
    assertTrue(interrupts.tryAcquire(5, TimeUnit.SECONDS));
    // The FIFO is emptied and the interrupt cleared before waiting again; the test requires a
    // second callback only after both steps.
    sensor.DiscardFifoData();
    sensor.ClearInterrupt();
    // The sync thread's next MEAS_SYNC, a second later, fills the FIFO again.
    assertTrue(interrupts.tryAcquire(5, TimeUnit.SECONDS));
    sensor.RemoveISR();
    sensor.StopMeasurement();
  }

  @Test
  public void nativeIsrOverloadsReachTheDriver() {
    // The four-argument overload with a null first argument fails with NullPointerException before
    // reaching the driver.
    assertThrows(NullPointerException.class, () -> sensor.InstallISR(null, 3, null, null));
    assertThrows(RuntimeException.class, () -> sensor.InstallISR(3, null, null));
  }

  @Test
  public void registersDumpShowsEachRegister() {
    sensor.EnableNonSyncMode(4, 9);
    sensor.DisableInterrupt();
    String dump = sensor.RegistersDump();
    // Each register prints as a line of the form "0xNN: 0xNN" followed by a newline.
    assertTrue(dump, dump.contains("0x0F: 0xE0\n0x10: 0x0E\n"));
    assertTrue(dump, dump.contains("0x41: 0x96\n"));
    assertTrue(dump, dump.contains("0x43: 0x89\n"));
    assertTrue(dump, dump.contains("0x46: 0x00\n"));
  }
}
