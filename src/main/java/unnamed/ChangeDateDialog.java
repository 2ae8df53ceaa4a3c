package unnamed;

class ChangeDateDialog extends ConfirmDialog {
}
