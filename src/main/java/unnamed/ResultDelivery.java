package unnamed;

class ResultDelivery implements ResultCallback {
}
