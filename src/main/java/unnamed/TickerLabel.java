package unnamed;

public class TickerLabel extends Button {
}
