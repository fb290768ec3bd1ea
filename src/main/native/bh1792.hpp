/*
 * C++ class of the BH1792 optical heart-rate sensor over the C driver. Failures throw std::runtime_error.
 */
#pragma once

#include <string>
#include <vector>

#include "bh1792.h"

class BH1792 {
public:
    /* Opens the sensor at address on I2C bus and checks its identity. */
    BH1792(int bus = 0, int address = 0x5B);
    virtual ~BH1792();
    void CheckWhoAmI();
    bool IsEnabled();
    void SoftReset();
    /* Time between two measurements in the periodic modes. */
    float GetMeasurementTimeMS();
    void SetGreenLedsCurrent(int curr);
    int GetGreenLedsCurrent();
    void SetIrLedCurrent(int curr);
    int GetIrLedCurrent();
    void SetIrThreshold(int threshold);
    int GetIrThreshold();
    int GetFifoSize();
    void DisableInterrupt();
    void ClearInterrupt();
    void StartMeasurement();
    void StopMeasurement();
    void RestartMeasurement();
    /* Rows of [led-off, led-on], up to FIFO_WATERMARK of them. */
    std::vector<std::vector<int> > GetFifoData();
    void DiscardFifoData();
    /* [led-off, led-on] of the last measurement. */
    std::vector<int> GetGreenData();
    std::vector<int> GetIrData();
    /* measFreq in Hz: 32, 64, 128, 256 or 1024; the green LEDs' current. */
    void EnableSyncMode(int measFreq, int greenCurrent);
    void EnableNonSyncMode(int measFreq, int irCurrent);
    void EnableSingleMode(LED_TYPES ledType, int ledCurrent);
    void InstallISR(mraa_gpio_edge_t edge, int pin, void (*isr)(void *), void *arg);
    void InstallISR(int pin, void (*isr)(void *), void *arg);
    void RemoveISR();
    std::string RegistersDump();

private:
    bh1792_context m_bh1792;
};
