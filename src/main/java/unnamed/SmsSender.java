package unnamed;

class SmsSender {
}
