// Stands in for TimePickerDialog's Type (com.jzxiang.pickerview.data; library not served): which
// fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY
}
