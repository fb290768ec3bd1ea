/*
 * C API of the BH1792 optical heart-rate sensor driver (I2C, with an interrupt line).
 * Every call that returns int gives 0 on success.
 */
#pragma once

#include <stdbool.h>
#include <stdint.h>
#include <stdio.h>
#include <pthread.h>
#include <mraa/i2c.h>
#include <mraa/gpio.h>

#ifdef __cplusplus
extern "C" {
#endif

#define ONE_SEC_IN_MIRCO_SEC 1000000
#define FIFO_WATERMARK 32
#define LED_CURRENT_MAX 63

#ifndef SWIG
#define BH1792_ADDR 0x5B
#define BH1792_REG_MANUFACTURER_ID 0x0F
#define BH1792_MANUFACTURER_ID 0xE0
#define BH1792_REG_PART_ID 0x10
#define BH1792_PART_ID 0x0E
#define BH1792_REG_RESET 0x40
#define BH1792_RESET_SWRESET 0x80
#define BH1792_REG_MEAS_CONTROL1 0x41
#define BH1792_MEAS_CONTROL1_RDY 0x80
#define BH1792_MEAS_CONTROL1_SEL_ADC_IR 0x10
#define BH1792_MEAS_CONTROL1_MSR 0x07
#define BH1792_REG_MEAS_CONTROL2 0x42
#define BH1792_MEAS_CONTROL2_GREEN_EN 0xC0
#define BH1792_REG_MEAS_CONTROL3 0x43
#define BH1792_MEAS_CONTROL3_IR_EN 0x80
#define BH1792_LED_CURRENT_MASK 0x3F
#define BH1792_REG_IR_THRESHOLD_L 0x44
#define BH1792_REG_IR_THRESHOLD_H 0x45
#define BH1792_REG_MEAS_CONTROL5 0x46
#define BH1792_MEAS_CONTROL5_INT_SEL 0x03
#define BH1792_REG_MEAS_START 0x47
#define BH1792_REG_MEAS_SYNC 0x48
#define BH1792_REG_FIFO_LEV 0x4B
#define BH1792_REG_FIFO_DATA0 0x4C
#define BH1792_REG_FIFO_DATA3 0x4F
#define BH1792_REG_IR_DATA 0x50
#define BH1792_REG_GREEN_DATA 0x54
#define BH1792_REG_INT_CLEAR 0x58
#endif

/* Values of the MSR field of MEAS_CONTROL1. */
typedef enum {
    MSR_64Hz = 0x02,
    MSR_32Hz = 0x00,
    MSR_128Hz = 0x01,
    MSR_256Hz = 0x03,
    MSR_1024Hz = 0x05,
    MSR_NON_SYNC = 0x06,
    MSR_SINGLE = 0x07
} MEAS_MODES;

/* Values of the INT_SEL field of MEAS_CONTROL5. */
typedef enum {
    WATER_MARK = 0x01,
    IR_THRESHOLD_JUDGE = 0x02,
    ON_COMPLETE = 0x03
} INTERRUPT_MODES;

typedef enum {
    GREEN,
    IR
} LED_TYPES;

typedef enum {
    SYNCHRONIZED,
    NON_SYNCHRONIZED,
    SINGLE_GREEN,
    SINGLE_IR
} OP_MODES;

typedef struct _bh1792_context {
    mraa_i2c_context i2c;
    mraa_gpio_context interrupt;
    bool enabled;
    bool isrEnabled;
    OP_MODES op_mode;
    pthread_t sync_thread;
    bool sync_thread_alive;
    LED_TYPES led_type;
    INTERRUPT_MODES interrupt_mode;
    int meas_freq;
    uint8_t green_current;
    uint8_t ir_current;
    uint16_t threshold;
} *bh1792_context;

/* Opens the sensor at addr on I2C bus and checks its identity; NULL on any failure. */
bh1792_context bh1792_init(int bus, int addr);
/* Stops measuring, removes the ISR and releases the context. */
void bh1792_close(bh1792_context ctx);
int bh1792_check_who_am_i(bh1792_context ctx);
bool bh1792_is_enabled(bh1792_context ctx);
int bh1792_soft_reset(bh1792_context ctx);
/* Time between two measurements; an error in single mode. */
int bh1792_get_meas_time_ms(bh1792_context ctx, float *meas_time_ms);
int bh1792_set_green_leds_current(bh1792_context ctx, uint8_t current);
int bh1792_get_green_leds_current(bh1792_context ctx, uint8_t *current);
int bh1792_set_ir_led_current(bh1792_context ctx, uint8_t current);
int bh1792_get_ir_led_current(bh1792_context ctx, uint8_t *current);
int bh1792_set_ir_threshold(bh1792_context ctx, uint16_t threshold);
int bh1792_get_ir_threshold(bh1792_context ctx, uint16_t *threshold);
/* The FIFO calls need synchronized mode. */
int bh1792_get_fifo_size(bh1792_context ctx, uint8_t *size);
int bh1792_disable_interrupt(bh1792_context ctx);
int bh1792_clear_interrupt(bh1792_context ctx);
int bh1792_start_measurement(bh1792_context ctx);
int bh1792_stop_measurement(bh1792_context ctx);
int bh1792_restart_measurement(bh1792_context ctx);
/* Reads up to FIFO_WATERMARK entries into data as led-off, led-on pairs; count gets the number of pairs. */
int bh1792_get_fifo_data(bh1792_context ctx, uint16_t *data, uint16_t *count);
int bh1792_discard_fifo_data(bh1792_context ctx);
/* data gets the led-off, led-on pair of the last measurement; count gets 1. */
int bh1792_get_green_data(bh1792_context ctx, uint16_t *data, uint16_t *count);
int bh1792_get_ir_data(bh1792_context ctx, uint16_t *data, uint16_t *count);
/* freq_hz: 32, 64, 128, 256 or 1024. */
int bh1792_enable_sync_mode(bh1792_context ctx, int freq_hz, uint8_t current_ma);
int bh1792_enable_non_sync_mode(bh1792_context ctx, uint8_t current_ma, int freq_hz);
int bh1792_enable_single_mode(bh1792_context ctx, LED_TYPES led_type, uint8_t current_ma);
int bh1792_install_isr(bh1792_context ctx, mraa_gpio_edge_t edge, int pin, void (*fptr)(void *), void *arg);
int bh1792_install_isr_falling_edge(bh1792_context ctx, int pin, void (*fptr)(void *), void *arg);
void bh1792_remove_isr(bh1792_context ctx);
int bh1792_registers_dump(bh1792_context ctx, const char *title);
#ifndef SWIG
/* Writes each register's address and value to out, a line each. */
int bh1792_write_registers(bh1792_context ctx, FILE *out);
#endif

#ifdef __cplusplus
}
#endif
