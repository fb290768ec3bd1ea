/* Stand-in for the mraa I/O library's result codes: only what the BH1792 driver uses. */
#pragma once

typedef enum {
    MRAA_SUCCESS = 0,
    MRAA_ERROR_INVALID_PARAMETER = 1,
    MRAA_ERROR_INVALID_HANDLE = 2,
    MRAA_ERROR_UNSPECIFIED = 3
} mraa_result_t;
