package unnamed;

class UpdatesConfirm extends ConfirmDialog {
}
