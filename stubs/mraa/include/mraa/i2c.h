/* Stand-in for the mraa I/O library's I2C calls: only those the BH1792 driver makes. */
#pragma once

#include <stdint.h>
#include "common.h"

#ifdef __cplusplus
extern "C" {
#endif

typedef struct _i2c *mraa_i2c_context;

mraa_i2c_context mraa_i2c_init(int bus);
mraa_result_t mraa_i2c_address(mraa_i2c_context dev, uint8_t address);
/* The byte read, or -1 when no device answers. */
int mraa_i2c_read_byte_data(mraa_i2c_context dev, uint8_t command);
/* The number of bytes read, or -1 when no device answers. */
int mraa_i2c_read_bytes_data(mraa_i2c_context dev, uint8_t command, uint8_t *data, int length);
mraa_result_t mraa_i2c_write_byte_data(mraa_i2c_context dev, uint8_t data, uint8_t command);
mraa_result_t mraa_i2c_stop(mraa_i2c_context dev);

#ifdef __cplusplus
}
#endif
