package unnamed;

class EmailConfirmDialog extends ConfirmDialog {
}
