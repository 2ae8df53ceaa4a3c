/*
 * Three fixed field orders for dates; ALL lists them in this order.
 */
package unnamed;

public interface DateFormats {
	DateFormat DMY = new DateFormat("dmy", new int[]{1, 2, 3});
	DateFormat MDY = new DateFormat("mdy", new int[]{2, 1, 3});
	DateFormat YMD = new DateFormat("ymd", new int[]{3, 2, 1});

	DateFormat[] ALL = {DMY, MDY, YMD};
}
