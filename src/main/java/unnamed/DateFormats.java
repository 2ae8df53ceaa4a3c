package unnamed;

public interface DateFormats {
	Action DMY = new Action("dmy", new int[]{1, 2, 3});
	Action MDY = new Action("mdy", new int[]{2, 1, 3});
	Action YMD = new Action("ymd", new int[]{3, 2, 1});

	Action[] ALL = {DMY, MDY, YMD};
}
