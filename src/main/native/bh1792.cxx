/*
 * C++ class of the BH1792 optical heart-rate sensor over the C driver.
 */
#include <cstdlib>
#include <stdexcept>

#include "bh1792.hpp"

static void check(int result, const char *call)
{
    if (result != MRAA_SUCCESS)
        throw std::runtime_error(std::string("BH1792: ") + call + " failed");
}

static uint8_t led_current(int current)
{
    if (current < 0 || current > LED_CURRENT_MAX)
        throw std::runtime_error("BH1792: LED current out of range");
    return current;
}

static std::vector<int> pair(const uint16_t *data)
{
    return std::vector<int>{data[0], data[1]};
}

BH1792::BH1792(int bus, int address) : m_bh1792(bh1792_init(bus, address))
{
    if (m_bh1792 == NULL)
        throw std::runtime_error("BH1792: failed to initialize the sensor");
}

BH1792::~BH1792()
{
    bh1792_close(m_bh1792);
}

void BH1792::CheckWhoAmI()
{
    check(bh1792_check_who_am_i(m_bh1792), "bh1792_check_who_am_i");
}

bool BH1792::IsEnabled()
{
    return bh1792_is_enabled(m_bh1792);
}

void BH1792::SoftReset()
{
    check(bh1792_soft_reset(m_bh1792), "bh1792_soft_reset");
}

float BH1792::GetMeasurementTimeMS()
{
    float time;
    check(bh1792_get_meas_time_ms(m_bh1792, &time), "bh1792_get_meas_time_ms");
    return time;
}

void BH1792::SetGreenLedsCurrent(int curr)
{
    check(bh1792_set_green_leds_current(m_bh1792, led_current(curr)), "bh1792_set_green_leds_current");
}

int BH1792::GetGreenLedsCurrent()
{
    uint8_t current;
    check(bh1792_get_green_leds_current(m_bh1792, &current), "bh1792_get_green_leds_current");
    return current;
}

void BH1792::SetIrLedCurrent(int curr)
{
    check(bh1792_set_ir_led_current(m_bh1792, led_current(curr)), "bh1792_set_ir_led_current");
}

int BH1792::GetIrLedCurrent()
{
    uint8_t current;
    check(bh1792_get_ir_led_current(m_bh1792, &current), "bh1792_get_ir_led_current");
    return current;
}

void BH1792::SetIrThreshold(int threshold)
{
    check(bh1792_set_ir_threshold(m_bh1792, threshold), "bh1792_set_ir_threshold");
}

int BH1792::GetIrThreshold()
{
    uint16_t threshold;
    check(bh1792_get_ir_threshold(m_bh1792, &threshold), "bh1792_get_ir_threshold");
    return threshold;
}

int BH1792::GetFifoSize()
{
    uint8_t size;
    check(bh1792_get_fifo_size(m_bh1792, &size), "bh1792_get_fifo_size");
    return size;
}

void BH1792::DisableInterrupt()
{
    check(bh1792_disable_interrupt(m_bh1792), "bh1792_disable_interrupt");
}

void BH1792::ClearInterrupt()
{
    check(bh1792_clear_interrupt(m_bh1792), "bh1792_clear_interrupt");
}

void BH1792::StartMeasurement()
{
    check(bh1792_start_measurement(m_bh1792), "bh1792_start_measurement");
}

void BH1792::StopMeasurement()
{
    check(bh1792_stop_measurement(m_bh1792), "bh1792_stop_measurement");
}

void BH1792::RestartMeasurement()
{
    check(bh1792_restart_measurement(m_bh1792), "bh1792_restart_measurement");
}

std::vector<std::vector<int> > BH1792::GetFifoData()
{
    uint16_t data[2 * FIFO_WATERMARK], count;
    check(bh1792_get_fifo_data(m_bh1792, data, &count), "bh1792_get_fifo_data");
    std::vector<std::vector<int> > rows;
    for (int i = 0; i < count; i++)
        rows.push_back(pair(data + 2 * i));
    return rows;
}

void BH1792::DiscardFifoData()
{
    check(bh1792_discard_fifo_data(m_bh1792), "bh1792_discard_fifo_data");
}

std::vector<int> BH1792::GetGreenData()
{
    uint16_t data[2], count;
    check(bh1792_get_green_data(m_bh1792, data, &count), "bh1792_get_green_data");
    return pair(data);
}

std::vector<int> BH1792::GetIrData()
{
    uint16_t data[2], count;
    check(bh1792_get_ir_data(m_bh1792, data, &count), "bh1792_get_ir_data");
    return pair(data);
}

void BH1792::EnableSyncMode(int measFreq, int greenCurrent)
{
    check(bh1792_enable_sync_mode(m_bh1792, measFreq, led_current(greenCurrent)), "bh1792_enable_sync_mode");
}

void BH1792::EnableNonSyncMode(int measFreq, int irCurrent)
{
    check(bh1792_enable_non_sync_mode(m_bh1792, led_current(irCurrent), measFreq), "bh1792_enable_non_sync_mode");
}

void BH1792::EnableSingleMode(LED_TYPES ledType, int ledCurrent)
{
    check(bh1792_enable_single_mode(m_bh1792, ledType, led_current(ledCurrent)), "bh1792_enable_single_mode");
}

void BH1792::InstallISR(mraa_gpio_edge_t edge, int pin, void (*isr)(void *), void *arg)
{
    check(bh1792_install_isr(m_bh1792, edge, pin, isr, arg), "bh1792_install_isr");
}

void BH1792::InstallISR(int pin, void (*isr)(void *), void *arg)
{
    check(bh1792_install_isr_falling_edge(m_bh1792, pin, isr, arg), "bh1792_install_isr_falling_edge");
}

void BH1792::RemoveISR()
{
    bh1792_remove_isr(m_bh1792);
}

std::string BH1792::RegistersDump()
{
    char *text = NULL;
    size_t size = 0;
    FILE *out = open_memstream(&text, &size);
    if (out == NULL)
        throw std::runtime_error("BH1792: open_memstream failed");
    int result = bh1792_write_registers(m_bh1792, out);
    fclose(out);
    std::string dump(text, size);
    free(text);
    check(result, "bh1792_write_registers");
    return dump;
}
