package unnamed;

class ScreenTransitionListener {
}
