package unnamed;

public interface DateFormats {
}
