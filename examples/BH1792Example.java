import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jaltator.BH1792;
import jaltator.intVector;

/**
 * Opens the sensor, measures in synchronized mode and prints the FIFO rows once the watermark
 * interrupt arrives.
 */
public class BH1792Example {
  public static void main(String[] args) throws InterruptedException {
    BH1792 sensor = new BH1792(0, 0x5B);
    sensor.CheckWhoAmI();
    CountDownLatch watermark = new CountDownLatch(1);
    sensor.InstallISR(0, watermark::countDown);
    sensor.EnableSyncMode(32, 20);
    sensor.StartMeasurement();
    if (!watermark.await(5, TimeUnit.SECONDS)) {
      throw new IllegalStateException("no watermark interrupt");
    }
    for (intVector row : sensor.GetFifoData()) {
      System.out.println("led-off " + row.get(0) + ", led-on " + row.get(1));
    }
    sensor.ClearInterrupt();
    sensor.StopMeasurement();
    sensor.delete();
  }
}
