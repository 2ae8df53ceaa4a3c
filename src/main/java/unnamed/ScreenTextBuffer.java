package unnamed;

class ScreenTextBuffer extends TextBuffer {
}
