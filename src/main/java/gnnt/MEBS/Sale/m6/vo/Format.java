/*
 * Chooses the rounding, if any, that CommonAdapter.getFormatResult applies.
 */
package gnnt.MEBS.Sale.m6.vo;

/**
 *功能描述：列表显示格式：原样、整数、两位小数
 */
public enum Format {
    NONE, INTEGER, DOUBLE2
}
