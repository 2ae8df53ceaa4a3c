package unnamed;

class DateFormatSetter extends SearchBox {
}
