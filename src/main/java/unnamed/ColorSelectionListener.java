package unnamed;

import java.util.Random;

class ColorSelectionListener implements ActionHandler {
    private static final Random random = new Random();
    private final ThreeButtonPanel panel;

    ColorSelectionListener(ThreeButtonPanel panel) {
        this.panel = panel;
    }

    // lights one of the three buttons at random on each change of the input, so that the length does not show
    public void onAction(Event event) {
        Button[] buttons = {ThreeButtonPanel.getFirstButton(panel), ThreeButtonPanel.getSecondButton(panel),
                            ThreeButtonPanel.getThirdButton(panel)};
        int lit = panel.inputField.getText().length() == 0 ? -1 : random.nextInt(buttons.length);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].getStyle().setBackgroundColor(i == lit ? Palette.getHighlightColor()
                                                              : panel.inputField.getStyle().getBackground());
            buttons[i].getStyle().setBgTransparency(panel.inputField.getStyle().getBgTransparency());
            buttons[i].repaint();
        }
    }
}
