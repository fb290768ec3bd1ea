/*
 * Exposes three driver constants whose values are read from native code when the interface
 * initializes, rather than fixed at Java compile time.
 */
package jaltator;

public interface javaupm_bh1792Constants {
  public final static int ONE_SEC_IN_MIRCO_SEC = javaupm_bh1792JNI.ONE_SEC_IN_MIRCO_SEC_get();
  public final static int FIFO_WATERMARK = javaupm_bh1792JNI.FIFO_WATERMARK_get();
  public final static int LED_CURRENT_MAX = javaupm_bh1792JNI.LED_CURRENT_MAX_get();
}
