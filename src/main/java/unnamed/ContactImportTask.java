package unnamed;

class ContactImportTask extends SelectionDialog {
}
