/*
 * C driver of the BH1792 optical heart-rate sensor over mraa I2C and GPIO.
 */
#include <stdlib.h>
#include <unistd.h>

#include "bh1792.h"

#define SYNC_POLL_US (ONE_SEC_IN_MIRCO_SEC / 100)

static int read_reg(bh1792_context ctx, uint8_t reg, uint8_t *value)
{
    int result = mraa_i2c_read_byte_data(ctx->i2c, reg);
    if (result < 0)
        return MRAA_ERROR_UNSPECIFIED;
    *value = result;
    return MRAA_SUCCESS;
}

static int write_reg(bh1792_context ctx, uint8_t reg, uint8_t value)
{
    return mraa_i2c_write_byte_data(ctx->i2c, value, reg);
}

/* Replaces the bits of mask in reg with value. */
static int update_reg(bh1792_context ctx, uint8_t reg, uint8_t mask, uint8_t value)
{
    uint8_t old;
    int result = read_reg(ctx, reg, &old);
    if (result != MRAA_SUCCESS)
        return result;
    return write_reg(ctx, reg, (old & ~mask) | (value & mask));
}

/* Reads count led-off, led-on pairs of little-endian words starting at reg. */
static int read_pairs(bh1792_context ctx, uint8_t reg, uint16_t *data, int count)
{
    uint8_t buf[4];
    for (int i = 0; i < count; i++) {
        if (mraa_i2c_read_bytes_data(ctx->i2c, reg, buf, 4) != 4)
            return MRAA_ERROR_UNSPECIFIED;
        data[2 * i] = buf[0] | (buf[1] << 8);
        data[2 * i + 1] = buf[2] | (buf[3] << 8);
    }
    return MRAA_SUCCESS;
}

bh1792_context bh1792_init(int bus, int addr)
{
    bh1792_context ctx = calloc(1, sizeof(struct _bh1792_context));
    if (ctx == NULL)
        return NULL;
    ctx->i2c = mraa_i2c_init(bus);
    if (ctx->i2c == NULL) {
        free(ctx);
        return NULL;
    }
    if (mraa_i2c_address(ctx->i2c, addr) != MRAA_SUCCESS || bh1792_check_who_am_i(ctx) != MRAA_SUCCESS) {
        bh1792_close(ctx);
        return NULL;
    }
    return ctx;
}

void bh1792_close(bh1792_context ctx)
{
    if (ctx->enabled)
        bh1792_stop_measurement(ctx);
    if (ctx->isrEnabled)
        bh1792_remove_isr(ctx);
    mraa_i2c_stop(ctx->i2c);
    free(ctx);
}

int bh1792_check_who_am_i(bh1792_context ctx)
{
    uint8_t manufacturer, part;
    if (read_reg(ctx, BH1792_REG_MANUFACTURER_ID, &manufacturer) != MRAA_SUCCESS
        || read_reg(ctx, BH1792_REG_PART_ID, &part) != MRAA_SUCCESS)
        return MRAA_ERROR_UNSPECIFIED;
    if (manufacturer != BH1792_MANUFACTURER_ID || part != BH1792_PART_ID)
        return MRAA_ERROR_INVALID_HANDLE;
    return MRAA_SUCCESS;
}

bool bh1792_is_enabled(bh1792_context ctx)
{
    return ctx->enabled;
}

int bh1792_soft_reset(bh1792_context ctx)
{
    if (ctx->enabled)
        bh1792_stop_measurement(ctx);
    return write_reg(ctx, BH1792_REG_RESET, BH1792_RESET_SWRESET);
}

int bh1792_get_meas_time_ms(bh1792_context ctx, float *meas_time_ms)
{
    if (ctx->op_mode == SINGLE_GREEN || ctx->op_mode == SINGLE_IR)
        return MRAA_ERROR_INVALID_PARAMETER;
    *meas_time_ms = 1000.0f / ctx->meas_freq;
    return MRAA_SUCCESS;
}

static int set_led_current(bh1792_context ctx, uint8_t reg, uint8_t enable, uint8_t current)
{
    if (current > LED_CURRENT_MAX)
        return MRAA_ERROR_INVALID_PARAMETER;
    return write_reg(ctx, reg, enable | current);
}

static int get_led_current(bh1792_context ctx, uint8_t reg, uint8_t *current)
{
    int result = read_reg(ctx, reg, current);
    if (result == MRAA_SUCCESS)
        *current &= BH1792_LED_CURRENT_MASK;
    return result;
}

int bh1792_set_green_leds_current(bh1792_context ctx, uint8_t current)
{
    int result = set_led_current(ctx, BH1792_REG_MEAS_CONTROL2, BH1792_MEAS_CONTROL2_GREEN_EN, current);
    if (result == MRAA_SUCCESS)
        ctx->green_current = current;
    return result;
}

int bh1792_get_green_leds_current(bh1792_context ctx, uint8_t *current)
{
    return get_led_current(ctx, BH1792_REG_MEAS_CONTROL2, current);
}

int bh1792_set_ir_led_current(bh1792_context ctx, uint8_t current)
{
    int result = set_led_current(ctx, BH1792_REG_MEAS_CONTROL3, BH1792_MEAS_CONTROL3_IR_EN, current);
    if (result == MRAA_SUCCESS)
        ctx->ir_current = current;
    return result;
}

int bh1792_get_ir_led_current(bh1792_context ctx, uint8_t *current)
{
    return get_led_current(ctx, BH1792_REG_MEAS_CONTROL3, current);
}

int bh1792_set_ir_threshold(bh1792_context ctx, uint16_t threshold)
{
    int result = write_reg(ctx, BH1792_REG_IR_THRESHOLD_L, threshold & 0xFF);
    if (result == MRAA_SUCCESS)
        result = write_reg(ctx, BH1792_REG_IR_THRESHOLD_H, threshold >> 8);
    if (result == MRAA_SUCCESS)
        ctx->threshold = threshold;
    return result;
}

int bh1792_get_ir_threshold(bh1792_context ctx, uint16_t *threshold)
{
    uint8_t low, high;
    if (read_reg(ctx, BH1792_REG_IR_THRESHOLD_L, &low) != MRAA_SUCCESS
        || read_reg(ctx, BH1792_REG_IR_THRESHOLD_H, &high) != MRAA_SUCCESS)
        return MRAA_ERROR_UNSPECIFIED;
    *threshold = low | (high << 8);
    return MRAA_SUCCESS;
}

int bh1792_get_fifo_size(bh1792_context ctx, uint8_t *size)
{
    if (ctx->op_mode != SYNCHRONIZED)
        return MRAA_ERROR_INVALID_PARAMETER;
    return read_reg(ctx, BH1792_REG_FIFO_LEV, size);
}

int bh1792_disable_interrupt(bh1792_context ctx)
{
    return update_reg(ctx, BH1792_REG_MEAS_CONTROL5, BH1792_MEAS_CONTROL5_INT_SEL, 0);
}

int bh1792_clear_interrupt(bh1792_context ctx)
{
    uint8_t value;
    return read_reg(ctx, BH1792_REG_INT_CLEAR, &value);
}

/* Writes MEAS_SYNC once a second while the measurement lasts. */
static void *sync_thread_run(void *arg)
{
    bh1792_context ctx = arg;
    int waited = 0;
    while (ctx->sync_thread_alive) {
        usleep(SYNC_POLL_US);
        waited += SYNC_POLL_US;
        if (waited >= ONE_SEC_IN_MIRCO_SEC && ctx->sync_thread_alive) {
            write_reg(ctx, BH1792_REG_MEAS_SYNC, 1);
            waited = 0;
        }
    }
    return NULL;
}

int bh1792_start_measurement(bh1792_context ctx)
{
    int result = write_reg(ctx, BH1792_REG_MEAS_START, 1);
    if (result != MRAA_SUCCESS)
        return result;
    ctx->enabled = true;
    if (ctx->op_mode == SYNCHRONIZED && !ctx->sync_thread_alive) {
        ctx->sync_thread_alive = true;
        if (pthread_create(&ctx->sync_thread, NULL, sync_thread_run, ctx) != 0) {
            ctx->sync_thread_alive = false;
            return MRAA_ERROR_UNSPECIFIED;
        }
    }
    return MRAA_SUCCESS;
}

int bh1792_stop_measurement(bh1792_context ctx)
{
    if (ctx->sync_thread_alive) {
        ctx->sync_thread_alive = false;
        pthread_join(ctx->sync_thread, NULL);
    }
    ctx->enabled = false;
    return write_reg(ctx, BH1792_REG_MEAS_START, 0);
}

int bh1792_restart_measurement(bh1792_context ctx)
{
    int result = bh1792_stop_measurement(ctx);
    return result == MRAA_SUCCESS ? bh1792_start_measurement(ctx) : result;
}

int bh1792_get_fifo_data(bh1792_context ctx, uint16_t *data, uint16_t *count)
{
    uint8_t size;
    int result = bh1792_get_fifo_size(ctx, &size);
    if (result != MRAA_SUCCESS)
        return result;
    *count = size < FIFO_WATERMARK ? size : FIFO_WATERMARK;
    return read_pairs(ctx, BH1792_REG_FIFO_DATA0, data, *count);
}

int bh1792_discard_fifo_data(bh1792_context ctx)
{
    uint16_t data[2 * FIFO_WATERMARK], count;
    int result;
    do {
        result = bh1792_get_fifo_data(ctx, data, &count);
    } while (result == MRAA_SUCCESS && count > 0);
    return result;
}

int bh1792_get_green_data(bh1792_context ctx, uint16_t *data, uint16_t *count)
{
    *count = 1;
    return read_pairs(ctx, BH1792_REG_GREEN_DATA, data, 1);
}

int bh1792_get_ir_data(bh1792_context ctx, uint16_t *data, uint16_t *count)
{
    *count = 1;
    return read_pairs(ctx, BH1792_REG_IR_DATA, data, 1);
}

static int set_mode(bh1792_context ctx, OP_MODES op_mode, uint8_t control1, INTERRUPT_MODES interrupt_mode)
{
    int result = write_reg(ctx, BH1792_REG_MEAS_CONTROL1, BH1792_MEAS_CONTROL1_RDY | control1);
    if (result == MRAA_SUCCESS)
        result = update_reg(ctx, BH1792_REG_MEAS_CONTROL5, BH1792_MEAS_CONTROL5_INT_SEL, interrupt_mode);
    if (result == MRAA_SUCCESS) {
        ctx->op_mode = op_mode;
        ctx->interrupt_mode = interrupt_mode;
    }
    return result;
}

int bh1792_enable_sync_mode(bh1792_context ctx, int freq_hz, uint8_t current_ma)
{
    MEAS_MODES msr;
    switch (freq_hz) {
    case 32: msr = MSR_32Hz; break;
    case 64: msr = MSR_64Hz; break;
    case 128: msr = MSR_128Hz; break;
    case 256: msr = MSR_256Hz; break;
    case 1024: msr = MSR_1024Hz; break;
    default: return MRAA_ERROR_INVALID_PARAMETER;
    }
    int result = bh1792_set_green_leds_current(ctx, current_ma);
    if (result == MRAA_SUCCESS)
        result = set_mode(ctx, SYNCHRONIZED, msr, WATER_MARK);
    if (result == MRAA_SUCCESS)
        ctx->meas_freq = freq_hz;
    return result;
}

int bh1792_enable_non_sync_mode(bh1792_context ctx, uint8_t current_ma, int freq_hz)
{
    int result = bh1792_set_ir_led_current(ctx, current_ma);
    if (result == MRAA_SUCCESS)
        result = set_mode(ctx, NON_SYNCHRONIZED, BH1792_MEAS_CONTROL1_SEL_ADC_IR | MSR_NON_SYNC, IR_THRESHOLD_JUDGE);
    if (result == MRAA_SUCCESS)
        ctx->meas_freq = freq_hz;
    return result;
}

int bh1792_enable_single_mode(bh1792_context ctx, LED_TYPES led_type, uint8_t current_ma)
{
    int result;
    if (led_type == IR) {
        result = bh1792_set_ir_led_current(ctx, current_ma);
        if (result == MRAA_SUCCESS)
            result = set_mode(ctx, SINGLE_IR, BH1792_MEAS_CONTROL1_SEL_ADC_IR | MSR_SINGLE, ON_COMPLETE);
    } else {
        result = bh1792_set_green_leds_current(ctx, current_ma);
        if (result == MRAA_SUCCESS)
            result = set_mode(ctx, SINGLE_GREEN, MSR_SINGLE, ON_COMPLETE);
    }
    if (result == MRAA_SUCCESS)
        ctx->led_type = led_type;
    return result;
}

int bh1792_install_isr(bh1792_context ctx, mraa_gpio_edge_t edge, int pin, void (*fptr)(void *), void *arg)
{
    if (ctx->isrEnabled)
        bh1792_remove_isr(ctx);
    ctx->interrupt = mraa_gpio_init(pin);
    if (ctx->interrupt == NULL)
        return MRAA_ERROR_INVALID_PARAMETER;
    int result = mraa_gpio_isr(ctx->interrupt, edge, fptr, arg);
    if (result != MRAA_SUCCESS) {
        mraa_gpio_close(ctx->interrupt);
        ctx->interrupt = NULL;
        return result;
    }
    ctx->isrEnabled = true;
    return MRAA_SUCCESS;
}

/* The INT line is active low. */
int bh1792_install_isr_falling_edge(bh1792_context ctx, int pin, void (*fptr)(void *), void *arg)
{
    return bh1792_install_isr(ctx, MRAA_GPIO_EDGE_FALLING, pin, fptr, arg);
}

void bh1792_remove_isr(bh1792_context ctx)
{
    if (ctx->interrupt != NULL) {
        mraa_gpio_isr_exit(ctx->interrupt);
        mraa_gpio_close(ctx->interrupt);
        ctx->interrupt = NULL;
    }
    ctx->isrEnabled = false;
}

int bh1792_write_registers(bh1792_context ctx, FILE *out)
{
    static const uint8_t regs[] = {
        BH1792_REG_MANUFACTURER_ID, BH1792_REG_PART_ID, BH1792_REG_RESET, BH1792_REG_MEAS_CONTROL1,
        BH1792_REG_MEAS_CONTROL2, BH1792_REG_MEAS_CONTROL3, BH1792_REG_IR_THRESHOLD_L, BH1792_REG_IR_THRESHOLD_H,
        BH1792_REG_MEAS_CONTROL5, BH1792_REG_MEAS_START, BH1792_REG_MEAS_SYNC, BH1792_REG_FIFO_LEV
    };
    uint8_t value;
    for (size_t i = 0; i < sizeof(regs); i++) {
        if (read_reg(ctx, regs[i], &value) != MRAA_SUCCESS)
            return MRAA_ERROR_UNSPECIFIED;
        fprintf(out, "0x%02X: 0x%02X\n", regs[i], value);
    }
    return MRAA_SUCCESS;
}

int bh1792_registers_dump(bh1792_context ctx, const char *title)
{
    printf("%s\n", title);
    return bh1792_write_registers(ctx, stdout);
}
