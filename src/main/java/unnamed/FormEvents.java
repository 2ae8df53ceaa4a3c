package unnamed;

class FormEvents {
}
