/*
 * Stand-in for the mraa I/O library: only the I2C and GPIO calls that the BH1792 driver makes, with a plain
 * stand-in BH1792 device behind them. The device answers at BH1792_ADDR on any bus (other addresses fail like
 * an absent chip); its INT line reaches every GPIO pin, and each installed ISR runs on a thread of its own.
 */
#include <stdlib.h>
#include <string.h>

#include "bh1792.h"

#define FIFO_DEPTH 35
#define AMBIENT 120
#define MA_COUNTS 200

struct _i2c {
    uint8_t address;
};

struct _gpio {
    mraa_gpio_edge_t edge;
    void (*fptr)(void *);
    void *args;
    bool isr_on;
    int pending;
    pthread_t thread;
    struct _gpio *next;
};

/* Guards the device and the ISR list. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t edges = PTHREAD_COND_INITIALIZER;
static uint8_t regs[256] = {
    [BH1792_REG_MANUFACTURER_ID] = BH1792_MANUFACTURER_ID,
    [BH1792_REG_PART_ID] = BH1792_PART_ID
};
static const int msr_hz[8] = {
    [MSR_32Hz] = 32, [MSR_64Hz] = 64, [MSR_128Hz] = 128, [MSR_256Hz] = 256, [MSR_1024Hz] = 1024
};
static uint16_t fifo[FIFO_DEPTH][2];
static int fifo_len;
static unsigned samples;
static bool int_low;
static struct _gpio *isrs;

/* INT is active low: each ISR whose edge this is runs once more. */
static void set_int(bool low)
{
    if (low == int_low)
        return;
    int_low = low;
    for (struct _gpio *dev = isrs; dev != NULL; dev = dev->next)
        if (dev->edge == MRAA_GPIO_EDGE_BOTH || dev->edge == (low ? MRAA_GPIO_EDGE_FALLING : MRAA_GPIO_EDGE_RISING))
            dev->pending++;
    pthread_cond_broadcast(&edges);
}

/* Takes count samples of the LED that SEL_ADC selects; returns the last led-on value. */
static uint16_t measure(int count, bool to_fifo)
{
    bool ir = regs[BH1792_REG_MEAS_CONTROL1] & BH1792_MEAS_CONTROL1_SEL_ADC_IR;
    int current = regs[ir ? BH1792_REG_MEAS_CONTROL3 : BH1792_REG_MEAS_CONTROL2] & BH1792_LED_CURRENT_MASK;
    uint16_t off = 0, on = 0;
    for (int i = 0; i < count; i++) {
        samples++;
        off = AMBIENT + samples % 8;
        on = off + current * MA_COUNTS + samples % 32;
        if (to_fifo && fifo_len < FIFO_DEPTH) {
            fifo[fifo_len][0] = off;
            fifo[fifo_len][1] = on;
            fifo_len++;
        }
    }
    uint8_t *data = regs + (ir ? BH1792_REG_IR_DATA : BH1792_REG_GREEN_DATA);
    data[0] = off & 0xFF;
    data[1] = off >> 8;
    data[2] = on & 0xFF;
    data[3] = on >> 8;
    return on;
}

/* One measurement cycle: one second of samples in the synchronized modes, one sample in the others. */
static void measure_cycle(void)
{
    int msr = regs[BH1792_REG_MEAS_CONTROL1] & BH1792_MEAS_CONTROL1_MSR;
    int int_sel = regs[BH1792_REG_MEAS_CONTROL5] & BH1792_MEAS_CONTROL5_INT_SEL;
    if (msr == MSR_NON_SYNC) {
        uint16_t threshold = regs[BH1792_REG_IR_THRESHOLD_L] | (regs[BH1792_REG_IR_THRESHOLD_H] << 8);
        if (measure(1, false) >= threshold && int_sel == IR_THRESHOLD_JUDGE)
            set_int(true);
    } else if (msr == MSR_SINGLE) {
        measure(1, false);
        if (int_sel == ON_COMPLETE)
            set_int(true);
    } else {
        measure(msr_hz[msr] < FIFO_DEPTH ? msr_hz[msr] : FIFO_DEPTH, true);
        if (fifo_len >= FIFO_WATERMARK && int_sel == WATER_MARK)
            set_int(true);
    }
    regs[BH1792_REG_FIFO_LEV] = fifo_len;
}

static uint8_t read_reg(uint8_t reg)
{
    if (reg >= BH1792_REG_FIFO_DATA0 && reg <= BH1792_REG_FIFO_DATA3) {
        if (fifo_len == 0)
            return 0;
        int byte = reg - BH1792_REG_FIFO_DATA0;
        uint8_t value = fifo[0][byte / 2] >> (8 * (byte % 2));
        if (reg == BH1792_REG_FIFO_DATA3) {
            memmove(fifo, fifo + 1, --fifo_len * sizeof(fifo[0]));
            regs[BH1792_REG_FIFO_LEV] = fifo_len;
        }
        return value;
    }
    if (reg == BH1792_REG_INT_CLEAR)
        set_int(false);
    return regs[reg];
}

static void write_reg(uint8_t reg, uint8_t value)
{
    bool measuring = regs[BH1792_REG_MEAS_START] & 1;
    bool synchronized = msr_hz[regs[BH1792_REG_MEAS_CONTROL1] & BH1792_MEAS_CONTROL1_MSR] != 0;
    if (reg == BH1792_REG_RESET && (value & BH1792_RESET_SWRESET)) {
        memset(regs, 0, sizeof(regs));
        regs[BH1792_REG_MANUFACTURER_ID] = BH1792_MANUFACTURER_ID;
        regs[BH1792_REG_PART_ID] = BH1792_PART_ID;
        fifo_len = 0;
        set_int(false);
        return;
    }
    regs[reg] = value;
    if ((reg == BH1792_REG_MEAS_START && (value & 1)) || (reg == BH1792_REG_MEAS_SYNC && measuring && synchronized))
        measure_cycle();
}

mraa_i2c_context mraa_i2c_init(int bus)
{
    return bus < 0 ? NULL : calloc(1, sizeof(struct _i2c));
}

mraa_result_t mraa_i2c_address(mraa_i2c_context dev, uint8_t address)
{
    dev->address = address;
    return MRAA_SUCCESS;
}

int mraa_i2c_read_bytes_data(mraa_i2c_context dev, uint8_t command, uint8_t *data, int length)
{
    if (dev->address != BH1792_ADDR)
        return -1;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < length; i++)
        data[i] = read_reg(command + i);
    pthread_mutex_unlock(&lock);
    return length;
}

int mraa_i2c_read_byte_data(mraa_i2c_context dev, uint8_t command)
{
    uint8_t value;
    return mraa_i2c_read_bytes_data(dev, command, &value, 1) == 1 ? value : -1;
}

mraa_result_t mraa_i2c_write_byte_data(mraa_i2c_context dev, uint8_t data, uint8_t command)
{
    if (dev->address != BH1792_ADDR)
        return MRAA_ERROR_UNSPECIFIED;
    pthread_mutex_lock(&lock);
    write_reg(command, data);
    pthread_mutex_unlock(&lock);
    return MRAA_SUCCESS;
}

mraa_result_t mraa_i2c_stop(mraa_i2c_context dev)
{
    free(dev);
    return MRAA_SUCCESS;
}

mraa_gpio_context mraa_gpio_init(int pin)
{
    return pin < 0 ? NULL : calloc(1, sizeof(struct _gpio));
}

static void *isr_loop(void *arg)
{
    struct _gpio *dev = arg;
    pthread_mutex_lock(&lock);
    while (dev->isr_on) {
        if (dev->pending > 0) {
            dev->pending--;
            pthread_mutex_unlock(&lock);
            dev->fptr(dev->args);
            pthread_mutex_lock(&lock);
        } else {
            pthread_cond_wait(&edges, &lock);
        }
    }
    pthread_mutex_unlock(&lock);
    return NULL;
}

mraa_result_t mraa_gpio_isr(mraa_gpio_context dev, mraa_gpio_edge_t edge, void (*fptr)(void *), void *args)
{
    if (fptr == NULL || dev->isr_on)
        return MRAA_ERROR_INVALID_PARAMETER;
    pthread_mutex_lock(&lock);
    dev->edge = edge;
    dev->fptr = fptr;
    dev->args = args;
    dev->pending = 0;
    dev->isr_on = true;
    if (pthread_create(&dev->thread, NULL, isr_loop, dev) != 0) {
        dev->isr_on = false;
        pthread_mutex_unlock(&lock);
        return MRAA_ERROR_UNSPECIFIED;
    }
    dev->next = isrs;
    isrs = dev;
    pthread_mutex_unlock(&lock);
    return MRAA_SUCCESS;
}

mraa_result_t mraa_gpio_isr_exit(mraa_gpio_context dev)
{
    pthread_mutex_lock(&lock);
    bool running = dev->isr_on;
    dev->isr_on = false;
    for (struct _gpio **link = &isrs; *link != NULL; link = &(*link)->next)
        if (*link == dev) {
            *link = dev->next;
            break;
        }
    pthread_cond_broadcast(&edges);
    pthread_mutex_unlock(&lock);
    if (running)
        pthread_join(dev->thread, NULL);
    return MRAA_SUCCESS;
}

mraa_result_t mraa_gpio_close(mraa_gpio_context dev)
{
    mraa_gpio_isr_exit(dev);
    free(dev);
    return MRAA_SUCCESS;
}
